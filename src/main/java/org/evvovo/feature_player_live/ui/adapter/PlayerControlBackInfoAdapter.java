/*
 * Draws each BackInfoBean through the layout registered for its item type and shows the wrapped
 * ProgramItem's time and title. It then sets one label that depends on the type and on the
 * programme's timeby.
 */
package org.evvovo.feature_player_live.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

import org.evvovo.common_core.utils.DateUtil;
import org.evvovo.common_network.bean.ProgramItem;
import org.evvovo.feature_player_live.R;
import org.evvovo.feature_player_live.bean.BackInfoBean;

/**
 * The programmes of one day: an exclusive one, the one playing, and the others with what a tap does
 * (回看 for a past one while catch-up is on, 预约 / 已预约 for a coming one).
 */
public class PlayerControlBackInfoAdapter extends BaseMultiItemQuickAdapter<BackInfoBean, BaseViewHolder> {

    /**
     * On by default; setEnablePlayBack redraws every row when it changes.
     */
    private boolean enablePlayBack = true;

    public PlayerControlBackInfoAdapter(List<BackInfoBean> data) {
        super(data);
        addItemType(BackInfoBean.TYPE_EXCLUSIVE, R.layout.live_player_adapter_back_info_exclusive);
        addItemType(BackInfoBean.TYPE_PLAYING, R.layout.live_player_adapter_back_info_playing);
        addItemType(BackInfoBean.TYPE_NOT_PLAYING, R.layout.live_player_adapter_back_info_not_playing);
    }

    @Override
    protected void convert(BaseViewHolder helper, BackInfoBean item) {
        ProgramItem programItem = (ProgramItem) item.getMultiItemEntity();
        String time = programItem.getShowTime();
        // Without a show time, the start is read from st as seconds and turned into milliseconds:
        // st "60" gives a Date 60000 ms after the epoch. A missing or non-numeric st leaves the
        // time blank.
        if (TextUtils.isEmpty(time)) {
            try {
                time = DateUtil.simpleTime.format(new Date(Long.parseLong(programItem.getSt()) * 1000));
            } catch (Exception e) {
                time = "";
            }
        }
        helper.setText(R.id.tv_date, time);
        helper.setText(R.id.tv_title, programItem.getT());
        int timeby = programItem.getTimeby();
        switch (item.getItemType()) {
            case BackInfoBean.TYPE_EXCLUSIVE:
                // The exclusive row's label depends on whether the programme's ad has been
                // watched.
                helper.setText(R.id.tv_exclusive, programItem.isWatchedAd() ? "已解锁" : "看视频解锁");
                break;
            case BackInfoBean.TYPE_PLAYING:
                // The playing row shows 直播中 for a live programme and 回看中 for any other.
                helper.setText(R.id.tv_playing, timeby == ProgramItem.ITEM_LIVE_TYPE ? "直播中" : "回看中");
                break;
            default:
                String state = "";
                // Booking state comes first for a coming programme, then live. Any other programme
                // is labelled 回看 only while catch-up is enabled, and is otherwise left blank.
                if (timeby == ProgramItem.ITEM_ORDER_TYPE) {
                    state = programItem.isHasOrdered() ? "已预约" : "预约";
                } else if (timeby == ProgramItem.ITEM_LIVE_TYPE) {
                    state = "直播";
                } else if (enablePlayBack) {
                    state = "回看";
                }
                helper.setText(R.id.tv_not_playing, state);
                break;
        }
    }

    public boolean isEnablePlayBack() {
        return enablePlayBack;
    }

    public void setEnablePlayBack(boolean enablePlayBack) {
        this.enablePlayBack = enablePlayBack;
        notifyDataSetChanged();
    }
}
