/*
 * Binds weekday labels for the replay date list and highlights one row with accent text on a
 * darker backdrop. The highlighted row is currentTouchPosition. While it is -1, the first row
 * bound whose daytype is PROGRAM_TODAY claims it, and after that only setCurrentTouchPosition
 * changes it.
 */
package org.evvovo.feature_player_live.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.common_core.utils.DateUtil;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.feature_player_live.R;
import org.evvovo.feature_player_live.bean.DateNaviItem;

/**
 * 进入回看时的星期列表
 *
 */
public class PlayerControlBackWeekDelegate implements ItemViewDelegate<MultiItemEntity> {

    private static final int selectColor = Color.parseColor("#FF7266");
    private static final int normalColor = Color.parseColor("#FFFFFF");

    /**
     * 用来控制item选中状态
     **/
    private int currentTouchPosition = -1;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.live_player_adapter_back_week;
    }

    @Override
    public boolean isForViewType(MultiItemEntity item, int position) {
        // Accepts every item, so this delegate handles any item type it is given.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, MultiItemEntity entity, int position) {
        try {
            DateNaviItem item = (DateNaviItem) entity;
            if (item == null) return;

            TextView textView = holder.getView(R.id.tv_title);
            // getWeek() is an index into DateUtil.weekFormat1; a failed cast or an out-of-range
            // index is caught below, leaving the row as it was.
            textView.setText(DateUtil.weekFormat1[item.getWeek()]);

            //默认选中 daytype 为 0 的项
            if (currentTouchPosition == -1 && item.getDaytype() == DateNaviItem.PROGRAM_TODAY) {
                currentTouchPosition = position;
            }

            if (currentTouchPosition == position) {
                textView.setTextColor(selectColor);
                // Selected rows get a more opaque black (0xcc) than the other rows (0xaa).
                textView.setBackgroundColor(0xcc000000);
            } else {
                textView.setTextColor(normalColor);
                textView.setBackgroundColor(0xaa000000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getCurrentTouchPosition() {
        return currentTouchPosition;
    }

    /**
     * Affects only rows bound afterwards; visible rows keep their colours until they are rebound.
     */
    public void setCurrentTouchPosition(int touchPosition) {
        currentTouchPosition = touchPosition;
    }

}
