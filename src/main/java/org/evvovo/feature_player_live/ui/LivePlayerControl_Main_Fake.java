/*
 * Shows a programme guide overlay. It has a list of days, filled once from Utils_Live when the
 * object is made, and a list of programmes the caller supplies through setProgramItems. Both lists
 * are the field lists the adapters hold, so changing them in place and notifying redraws the
 * screen. The loading text, the programme list and the scroll position are switched only once
 * getView has built the views; before that, setProgramItems still keeps the data.
 */
package org.evvovo.feature_player_live.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_core.base.OnButtonClickListener;
import org.evvovo.common_core.base.OnItemClickListener;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.common_network.bean.ProgramItem;
import org.evvovo.feature_base.account.BlockHelper;
import org.evvovo.feature_player_live.R;
import org.evvovo.feature_player_live.base.BasePlayerContent;
import org.evvovo.feature_player_live.bean.BackInfoBean;
import org.evvovo.feature_player_live.bean.DateNaviItem;
import org.evvovo.feature_player_live.ui.adapter.PlayerControlBackInfoAdapter;
import org.evvovo.feature_player_live.ui.adapter.PlayerControlBackWeekDelegate;
import org.evvovo.feature_player_live.utils.Utils_Live;

/**
 * 伪播放器主UI: exit (button id 0), the days of LivePlayerControl_Back (7 back to 3 ahead, today
 * first chosen) and the programmes of the chosen day, the one on air marked.
 */
public class LivePlayerControl_Main_Fake extends BasePlayerContent {

    private final List<MultiItemEntity> weekShowData = new ArrayList<>();
    private final List<BackInfoBean> infoShowData = new ArrayList<>();
    /**
     * This one delegate instance receives the tapped day index in getView before the week list is
     * redrawn.
     */
    private final PlayerControlBackWeekDelegate weekDelegate = new PlayerControlBackWeekDelegate();
    private MultiItemTypeAdapter weekAdapter;
    /**
     * Built over infoShowData, so setProgramItems refills that list in place and then notifies.
     */
    private final PlayerControlBackInfoAdapter infoAdapter = new PlayerControlBackInfoAdapter(infoShowData);
    private OnButtonClickListener onButtonClickListener;
    private OnItemClickListener onItemClickListener_week;
    private RecyclerView recycleViewInfo;
    private TextView tvLoading;

    /**
     * The channel's programmes come with setProgramItems.
     */
    public LivePlayerControl_Main_Fake(Activity activity, String tvId) {
        weekShowData.addAll(Utils_Live.getDateNaviList());
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public void setOnItemClickListener_week(OnItemClickListener onItemClickListener_week) {
        this.onItemClickListener_week = onItemClickListener_week;
    }

    @Override
    public View getView() {
        if (mRootView != null) {
            return mRootView;
        }
        mRootView = LayoutInflater.from(getContent()).inflate(R.layout.live_player_layout_live_player_main_fake, null);
        ((TextView) mRootView.findViewById(R.id.tv_title)).setText("节目单");
        mRootView.findViewById(R.id.btn_exit).setOnClickListener(v -> {
            if (onButtonClickListener != null) {
                // Reports 0, the value LivePlayerControl_Main uses for Button_Exit, with no data.
                onButtonClickListener.onButtonClickListener(0, null);
            }
        });
        tvLoading = mRootView.findViewById(R.id.tv_loading);

        RecyclerView recycleViewWeek = mRootView.findViewById(R.id.recycleView_week);
        weekAdapter = new MultiItemTypeAdapter<>(getContent(), weekShowData);
        weekAdapter.addItemViewDelegate(weekDelegate);
        weekAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Out-of-range taps are dropped. A valid tap updates the delegate and redraws even
                // without a listener; the listener only hears the day when one is set.
                if (position >= 0 && position < weekShowData.size()) {
                    weekDelegate.setCurrentTouchPosition(position);
                    weekAdapter.notifyDataSetChanged();
                    if (onItemClickListener_week != null) {
                        onItemClickListener_week.onItemClickListener(position, weekShowData.get(position));
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recycleViewWeek.setLayoutManager(new LinearLayoutManager(getContent()));
        recycleViewWeek.setAdapter(weekAdapter);
        // Every entry is cast to DateNaviItem, so the list must hold only those. The view scrolls
        // to each today entry it finds, and the last one wins.
        for (int i = 0; i < weekShowData.size(); i++) {
            if (((DateNaviItem) weekShowData.get(i)).getDaytype() == DateNaviItem.PROGRAM_TODAY) {
                recycleViewWeek.scrollToPosition(i);
            }
        }

        recycleViewInfo = mRootView.findViewById(R.id.recycleView_info);
        recycleViewInfo.setLayoutManager(new LinearLayoutManager(getContent()));
        recycleViewInfo.setAdapter(infoAdapter);
        mRootView.setTag(getControlViewType());
        return mRootView;
    }

    public void hideInfo() {
        if (recycleViewInfo != null) {
            recycleViewInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Only the text is shown; the programme list stays as it was until setProgramItems or
     * hideInfo.
     */
    public void showLoading() {
        if (tvLoading != null) {
            tvLoading.setText("节目单数据加载中...");
            tvLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter redraws all rows, so past programmes gain or lose their 回看 label at once.
     */
    public void setEnablePlayBack(boolean enable) {
        infoAdapter.setEnablePlayBack(enable);
    }

    public void setProgramItems(List<ProgramItem> programItems, String tvId) {
        // The old programmes go first, so null or empty input leaves a blank list and the failure
        // text; the list view itself is not hidden.
        infoShowData.clear();
        if (programItems == null || programItems.isEmpty()) {
            if (tvLoading != null) {
                tvLoading.setText("节目单加载失败");
                tvLoading.setVisibility(View.VISIBLE);
            }
            infoAdapter.notifyDataSetChanged();
            return;
        }
        int playing = -1;
        for (ProgramItem programItem : programItems) {
            // A non-empty title from BlockHelper for this channel replaces the programme's own,
            // and this changes the caller's ProgramItem itself.
            String title = BlockHelper.getInstance().getBlockBackChannelTitle(tvId, programItem.getT());
            if (!TextUtils.isEmpty(title)) {
                programItem.setT(title);
            }
            BackInfoBean bean = new BackInfoBean();
            bean.setMultiItemEntity(programItem);
            if (programItem.getTimeby() == ProgramItem.ITEM_LIVE_TYPE) {
                bean.setItemType(BackInfoBean.TYPE_PLAYING);
                // The size before the add is the new row's index; with several live items, the
                // last one is kept.
                playing = infoShowData.size();
            } else {
                bean.setItemType(BackInfoBean.TYPE_NOT_PLAYING);
            }
            infoShowData.add(bean);
        }
        infoAdapter.notifyDataSetChanged();
        // tvLoading is null until getView, so before that the data is stored but nothing is shown
        // or scrolled.
        if (tvLoading != null) {
            tvLoading.setVisibility(View.GONE);
            recycleViewInfo.setVisibility(View.VISIBLE);
            // Scrolls to the live programme, or to the top when none is live: -1 becomes 0.
            recycleViewInfo.scrollToPosition(Math.max(playing, 0));
        }
    }

    @Override
    public int getControlViewType() {
        return 4;
    }
}
