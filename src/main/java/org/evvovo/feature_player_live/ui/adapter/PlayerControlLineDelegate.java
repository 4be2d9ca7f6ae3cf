/*
 * Binds one row in the list of live-stream source lines. The title shows a 1-based number, the
 * source label and a trailing icon chosen by status, and the cast icon is hidden when the source
 * lacks TV casting. The title color depends on whether the row equals currentTouchPosition.
 * Callers change that field through the setter, but colors only change when convert runs again for
 * the affected rows.
 */
package org.evvovo.feature_player_live.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.common_core.AppCore;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.feature_player_live.R;
import org.evvovo.feature_player_live.ui.LivePlayerControl_Line;

/**
 * Delegate that accepts every item it is offered and assumes each one is a
 * LivePlayerControl_Line.SourceBean.
 */
public class PlayerControlLineDelegate implements ItemViewDelegate<MultiItemEntity> {

    /**
     * Status codes compared against bean.getStatus(); any other value leaves the row without a
     * status icon.
     */
    private static final int P_LIVE_STATUS_HD = 0;
    private static final int P_LIVE_STATUS_TOPSPEED = 1;
    private static final int P_LIVE_STATUS_P2P = 2;

    // 选中时标题字体颜色
    private static final int selectColor = Color.parseColor("#FF7266");

    // 通用标题字体颜色
    private static final int normalColor = Color.parseColor("#FFFFFF");

    // 列表当前选中的item位置
    private int currentTouchPosition = 0;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.live_player_adapter_line;
    }

    @Override
    public boolean isForViewType(MultiItemEntity item, int position) {
        // Returns true for any item and position, so this delegate claims every row it is asked
        // about.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, MultiItemEntity item, int position) {
        try {
            // If the item is not a SourceBean, the ClassCastException is caught below and the
            // recycled row keeps whatever it showed before.
            LivePlayerControl_Line.SourceBean bean = (LivePlayerControl_Line.SourceBean) item;

            TextView tv_title = holder.getView(R.id.tv_title);
            // Prefixes the 1-based position, so position 0 with label "A" shows "1.A".
            tv_title.setText((position + 1) + "." + bean.getLeable());

            // 高清/原画/p2p图标设置
            Context context = AppCore.getApplication();
            int status = bean.getStatus();

            Drawable drawable = null;
            // For an unknown status the drawable stays null, and the call below clears any
            // right-side drawable left on a recycled view.
            switch (status) {
                case P_LIVE_STATUS_HD:
                    drawable = context.getResources().getDrawable(R.drawable.live_player_img_screen_hd);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                    break;
                case P_LIVE_STATUS_TOPSPEED:
                    drawable = context.getResources().getDrawable(R.drawable.live_player_img_screen_topspeed);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                    break;
                case P_LIVE_STATUS_P2P:
                    drawable = context.getResources().getDrawable(R.drawable.live_player_img_screen_p2p);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                    break;
            }
            // Places the icon at the right of the title text; the bounds set above give it a size.
            tv_title.setCompoundDrawables(null, null, drawable, null);

            // 不支持投屏时隐藏图标
            ImageView iv_icon = holder.getView(R.id.iv_icon);
            // INVISIBLE keeps the icon's space, so the row layout does not shift when the icon is
            // hidden.
            if (iv_icon != null && !bean.isSupportScreenTV()) {
                iv_icon.setVisibility(View.INVISIBLE);
            }

            // Only the title color marks the selected row; both branches set the same background.
            if (currentTouchPosition == position) {
                tv_title.setTextColor(selectColor);
                holder.itemView.setBackgroundColor(0xcc000000);
            } else {
                tv_title.setTextColor(normalColor);
                holder.itemView.setBackgroundColor(0xcc000000);
            }
        } catch (Exception e) {
            // Any failure while binding is printed and swallowed, leaving the row partly bound.
            e.printStackTrace();
        }
    }

    public int getCurrentTouchPosition() {
        return currentTouchPosition;
    }

    /**
     * Only stores the index; the caller has to rebind rows for the colors to update.
     */
    public void setCurrentTouchPosition(int currentTouchPosition) {
        this.currentTouchPosition = currentTouchPosition;
    }
}
