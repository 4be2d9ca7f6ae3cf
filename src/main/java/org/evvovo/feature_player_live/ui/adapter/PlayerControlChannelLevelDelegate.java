/*
 * Binds category rows and highlights the current one. While currentTouchPosition is -1, any row
 * whose title equals the first tag passed to setCurrentTags is highlighted. Once a touch position
 * is set, only that row is. Items that are not CateListBean leave the holder untouched.
 */
package org.evvovo.feature_player_live.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.common_network.bean.user.HomeTabsEntity;
import org.evvovo.feature_player_live.R;

import timber.log.Timber;

/**
 * 频道分类列表
 */
public class PlayerControlChannelLevelDelegate implements ItemViewDelegate<MultiItemEntity> {

    private static final int selectColor = Color.parseColor("#FF7266");
    private static final int normalColor = Color.parseColor("#FFFFFF");


    /**
     * 用来控制item选中状态
     **/
    private int currentTouchPosition = -1;

    private int currentCheckPosition = -1;

    private List<String> currentTag;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.live_player_adapter_level;
    }

    @Override
    public boolean isForViewType(MultiItemEntity item, int position) {
        // Accepts every item; convert itself skips items of other types.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, MultiItemEntity entity, int position) {
        HomeTabsEntity.DataBean.CateListBean item = null;
        // Because of the instanceof check, a wrong item type binds nothing instead of throwing,
        // and the holder keeps its old content.
        if (entity instanceof HomeTabsEntity.DataBean.CateListBean) {
            item = (HomeTabsEntity.DataBean.CateListBean) entity;
        }
        if (item != null) {
            TextView textView = holder.getView(R.id.tv_title);
            Timber.tag("rvtt: 3").e(item.title);

            textView.setText(item.title);
            String title = item.title;
            // Tag matching applies only before a touch. Tags ["News", "Sports"] keep only "News",
            // so just the row titled News lights up; after a touch, the position wins.
            if (currentTouchPosition == -1 && currentTag != null && currentTag.contains(title)) {
                //设置当前进入播放器的title选中
                textView.setTextColor(selectColor);
                textView.setBackgroundColor(0xCC000000);
            } else if (currentTouchPosition == position) {
                textView.setTextColor(selectColor);
                textView.setBackgroundColor(0xcc000000);
            } else {
                textView.setTextColor(normalColor);
                // Unselected rows get a transparent background, which clears any highlight left on
                // a recycled view.
                textView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    public int getCurrentTouchPosition() {
        return currentTouchPosition;
    }

    public void setCurrentTouchPosition(int touchPosition) {
        currentTouchPosition = touchPosition;
    }

    public void setCurrentCheckPosition(int position) {
        this.currentCheckPosition = position;
    }

    public int getCurrentCheckPosition() {
        return currentCheckPosition;
    }

    /**
     * The list is created once and reused; null or empty input leaves it empty, so no row matches
     * by tag.
     */
    public void setCurrentTags(List<String> tags) {
        if (currentTag == null) {
            currentTag = new ArrayList<>();
        }
        currentTag.clear();
        if (tags != null && tags.size() > 0) {
            currentTag.add(tags.get(0));
        }
    }

}
