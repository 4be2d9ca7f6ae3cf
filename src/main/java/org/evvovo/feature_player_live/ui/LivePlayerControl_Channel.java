/*
 * Side panel for choosing a live channel, with a category list on one side and a channel list that
 * can hold EPG channels, province entries or county-level places. Category data comes in through
 * updateShowDataLevel, and channel data through setEgpItems, setPlace, setProvince or setFavData,
 * each of which refills the single showData_channel list that channelAdapter draws. getView must
 * run before those setters, because it inflates the layout, binds topLayout and builds the
 * delegates and adapters they use. Selection state lives in the delegates: touch and check
 * positions, the current tv id and the tags. Clicks go to the level and channel listeners, and
 * channel clicks pass an exclusivity check first.
 */
package org.evvovo.feature_player_live.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_core.AppCore;
import org.evvovo.common_core.base.OnItemClickListener;
import org.evvovo.common_core.utils.DensityUtil;
import org.evvovo.common_network.bean.ContiesItem;
import org.evvovo.common_network.bean.EPGItem;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.common_network.bean.ProvinceItem;
import org.evvovo.common_network.bean.user.HomeTabsEntity;
import org.evvovo.feature_app_main.utils.ExclusiveManager;
import org.evvovo.feature_player_live.R;
import org.evvovo.feature_player_live.base.BasePlayerContent;
import org.evvovo.feature_player_live.ui.adapter.PlayerControlChannelDelegate;
import org.evvovo.feature_player_live.ui.adapter.PlayerControlChannelLevelDelegate;
import org.evvovo.feature_player_live.ui.adapter.PlayerControlChannelPlaceDelegate;
import org.evvovo.feature_player_live.ui.adapter.PlayerControlChannelProvinceDelegate;

/**
 * 选择频道控制层
 */

public class LivePlayerControl_Channel extends BasePlayerContent {

    private RecyclerView recycleViewLevel;
    private RecyclerView recycleViewChannel;
    private RelativeLayout topLayout;

    private PlayerControlChannelDelegate playerControlChannelDelegate;
    private PlayerControlChannelLevelDelegate playerControlChannelLevelDelegate;
    private PlayerControlChannelProvinceDelegate playerControlChannelProvinceDelegate;
    private PlayerControlChannelPlaceDelegate playerControlChannelPlaceDelegate;

    private MultiItemTypeAdapter channelAdapter;
    private MultiItemTypeAdapter levelAdapter;

    /**
     * Held here so a tv id given before getView still reaches the channel delegate when initView
     * creates it.
     */
    private String mTvId;

    private ImageView btnBack;//返回
    private TextView tvPlace;//省级地区

    /**
     * This same list instance is handed to levelAdapter, so it is cleared and refilled in place
     * and never reassigned.
     */
    private List<HomeTabsEntity.DataBean.CateListBean> showData_level = new ArrayList<>();
    /**
     * Shared in the same way with channelAdapter; every channel setter rewrites its contents.
     */
    private List<MultiItemEntity> showData_channel = new ArrayList<>();
    /**
     * Kept for the same reason as mTvId and applied to the level delegate in initView.
     */
    private List<String> tags;

    private OnItemClickListener onItemClickListener_level;
    private OnCheckChannelListener onItemClickListener_channel;
    /**
     * Replaced on each delayed scroll; startSmoothScroll reads whatever instance is current when
     * it runs.
     */
    private TopSmoothScroller topSmoothScroller = null;

    public LivePlayerControl_Channel() {
        showData_level.clear();
    }

    /**
     * Removes matching titles from the caller's own list, walking backwards so a removal never
     * shifts an index not yet visited; for [A, X, B] with X matching, i=2 keeps B, i=1 drops X,
     * and i=0 still reads A. No adapter is notified here; the list is drawn on the next refresh,
     * such as the one in initView.
     */
    public void updateShowDataLevel(List<HomeTabsEntity.DataBean.CateListBean> data) {
        //数据清洗
        for (int i = data.size() - 1; i >= 0; i--) {
            if ("推荐".equals(data.get(i).title)) {
                data.remove(i);
            }
        }

        showData_level.clear();
        showData_level.addAll(data);
    }

    public void setOnItemClickListener_level(OnItemClickListener onItemClickListener_level) {
        this.onItemClickListener_level = onItemClickListener_level;
    }

    public void setOnItemClickListener_channel(OnCheckChannelListener onItemClickListener_channel) {
        this.onItemClickListener_channel = onItemClickListener_channel;
    }


    /**
     * Inflates a fresh root on every call, but the delegates and adapters are only built the first
     * time and then reattached, so selection state survives re-inflation.
     */
    public View getView() {
        mRootView = LayoutInflater.from(getContent()).inflate(R.layout.live_player_layout_live_player_channel, null);
        initView(mRootView);
        mRootView.setTag(getControlViewType());
        return mRootView;
    }

    private void initView(View view) {
        recycleViewLevel = view.findViewById(R.id.recycleView_level);
        btnBack = view.findViewById(R.id.btn_back);
        tvPlace = view.findViewById(R.id.tv_place);
        topLayout = view.findViewById(R.id.top_layout);
        recycleViewChannel = view.findViewById(R.id.recycleView_channel);
        topLayout.setVisibility(View.GONE);
        // The top bar re-sends the category at the current touch position to the level listener so
        // the caller can reload it; setPlace is the only method that makes this bar visible.
        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int position = playerControlChannelLevelDelegate.getCurrentTouchPosition();
                    if (onItemClickListener_level != null) {
                        HomeTabsEntity.DataBean.CateListBean data = null;
                        try {
                            // If the position is out of range, data stays null and the finally
                            // block still calls the listener with null.
                            data = showData_level.get(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            onItemClickListener_level.onItemClickListener(position, data);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        if (null == playerControlChannelLevelDelegate) {
            playerControlChannelLevelDelegate = new PlayerControlChannelLevelDelegate();
        }
        // Tags are applied only when there is at least one.
        if (tags != null && tags.size() > 0) {
            playerControlChannelLevelDelegate.setCurrentTags(tags);
        }
        if (null == levelAdapter) {
            levelAdapter = new MultiItemTypeAdapter(AppCore.getApplication(), showData_level);
            levelAdapter.addItemViewDelegate(playerControlChannelLevelDelegate);
        }
        recycleViewLevel.setAdapter(levelAdapter);
        recycleViewLevel.setLayoutManager(new LinearLayoutManager(AppCore.getApplication()));
        levelAdapter.notifyDataSetChanged();

        // Touch position moves on every category click, while check position only changes after a
        // channel in that category is actually chosen; resetLevelPosition copies check back into
        // touch.
        levelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (onItemClickListener_level != null) {
                    try {
                        HomeTabsEntity.DataBean.CateListBean data = showData_level.get(position);
                        onItemClickListener_level.onItemClickListener(position, data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // An out-of-range position still notifies the listener, with null data.
                        onItemClickListener_level.onItemClickListener(position, null);
                    }
                }
                //记录选中的位置
                playerControlChannelLevelDelegate.setCurrentTouchPosition(position);
                levelAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        if (null == playerControlChannelDelegate) {
            playerControlChannelDelegate = new PlayerControlChannelDelegate();
        }
        if (!TextUtils.isEmpty(mTvId))
            playerControlChannelDelegate.setCurrentTvId(mTvId);

        if (null == playerControlChannelProvinceDelegate) {
            playerControlChannelProvinceDelegate = new PlayerControlChannelProvinceDelegate();
        }
        if (null == playerControlChannelPlaceDelegate) {
            playerControlChannelPlaceDelegate = new PlayerControlChannelPlaceDelegate();
        }
        // One adapter with three delegates; the adapter chooses the delegate for each entry by its
        // item type.
        if (null == channelAdapter) {
            channelAdapter = new MultiItemTypeAdapter(AppCore.getApplication(), showData_channel);
            channelAdapter.addItemViewDelegate(playerControlChannelDelegate);
            channelAdapter.addItemViewDelegate(playerControlChannelPlaceDelegate);
            channelAdapter.addItemViewDelegate(playerControlChannelProvinceDelegate);
        }
        recycleViewChannel.setAdapter(channelAdapter);
        recycleViewChannel.setLayoutManager(new LinearLayoutManager(AppCore.getApplication()));

        channelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                try {
                    // A null entry ends the click with no callback and no change of selection.
                    final MultiItemEntity multiItemEntity = showData_channel.get(position);
                    if (multiItemEntity == null)
                        return;

                    // The id passed to the exclusivity check comes from tv_id for EPG entries and
                    // channel_id for county entries, while province entries keep the empty string;
                    // an EPG entry with tv_id 12 gives "12".
                    String channelId = "";
                    //直播
                    if (multiItemEntity.getItemType() == MultiItemEntity.Item_Type_Epg) {
                        channelId = "" + ((EPGItem) multiItemEntity).getTv_id();
                    } else if (multiItemEntity.getItemType() == MultiItemEntity.Item_Type_Province) {
                    } else if (multiItemEntity.getItemType() == MultiItemEntity.Item_Type_conties) {
                        channelId = "" + ((ContiesItem) multiItemEntity).getChannel_id();
                    }

                    // When playback goes ahead, the listener is told, the clicked row becomes the
                    // highlighted channel, and the current category touch position is committed as
                    // the check position so the category that produced this list becomes the
                    // selected one.
                    ExclusiveManager.OnCheckExclusiveCallBack callBack = new ExclusiveManager.OnCheckExclusiveCallBack() {

                        @Override
                        public void watchVideo(boolean isExclusive) {
                            if (isExclusive) {
                                onItemClickListener_channel.onCheckExclusiveConfirm();
                            }
                            if (onItemClickListener_channel != null) {
                                onItemClickListener_channel.onItemClickListener(position, multiItemEntity);
                            }
                            //记录选中的位置
                            playerControlChannelDelegate.setCurrentTouchPosition(position);

                            if (playerControlChannelLevelDelegate != null)
                                playerControlChannelLevelDelegate.setCurrentCheckPosition(playerControlChannelLevelDelegate.getCurrentTouchPosition());
                            channelAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void cancelClick() {

                        }

                    };
                    // With no id (provinces and any other type) the check is skipped and the click
                    // proceeds as non-exclusive.
                    if (TextUtils.isEmpty(channelId)) {
                        callBack.watchVideo(false);
                    } else {
                        // Otherwise ExclusiveManager decides against the top activity and answers
                        // through the callback.
                        ExclusiveManager.INSTANCE.checkChannelLimit(ActivityUtils.getTopActivity(), channelId, callBack);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Right-aligned, 250 dp wide and full height, created once in the inherited layoutParams
     * field.
     */
    public FrameLayout.LayoutParams getLayoutParams() {
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(DensityUtil.dip2px(getContent(), 250.0), ViewGroup.LayoutParams.MATCH_PARENT);
        }
        layoutParams.gravity = Gravity.RIGHT;
        return layoutParams;
    }

    /**
     * Asks for 55% of the app screen width (1056 px on a 1920 px screen), but it shares
     * layoutParams with getLayoutParams, so whichever of the two runs first fixes the width and
     * later calls only reset the gravity.
     */
    public FrameLayout.LayoutParams getChangeChannelLayoutParams() {
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams((int) (ScreenUtils.getAppScreenWidth() * 0.55), ViewGroup.LayoutParams.MATCH_PARENT);
        }
        layoutParams.gravity = Gravity.RIGHT;
        return layoutParams;
    }

    /**
     * A null or empty list leaves the panel empty; the finally block hides the top bar and
     * refreshes even if copying fails.
     */
    public void setEgpItems(List<EPGItem> egpItems) {
        try {
            showData_channel.clear();
            if (egpItems != null && egpItems.size() > 0) {
                showData_channel.addAll(egpItems);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            topLayout.setVisibility(View.GONE);
            channelNotify();
        }
    }

    /**
     * Clears the channel highlight, redraws, then scrolls to the entry whose id matches the
     * current tv id. The loop keeps the last match, ignores ids of 0 or below, and falls back to
     * position 0 when nothing matches.
     */
    private void channelNotify() {
        if (showData_channel != null && channelAdapter != null) {
            if (playerControlChannelDelegate != null) {

                playerControlChannelDelegate.setCurrentTouchPosition(-1);
                channelAdapter.notifyDataSetChanged();

                int position = 0;
                //滑动到指定的频道
                if (!TextUtils.isEmpty(playerControlChannelDelegate.getCurrentTvId())) {
                    for (int i = 0; i < showData_channel.size(); i++) {
                        int tvId = -1;
                        MultiItemEntity entity = showData_channel.get(i);
                        if (entity instanceof EPGItem) {
                            tvId = ((EPGItem) entity).getTv_id();
                        } else if (entity instanceof ContiesItem) {
                            tvId = ((ContiesItem) entity).getChannel_id();
                        }
                        if (tvId > 0 && playerControlChannelDelegate.getCurrentTvId().equals("" + tvId)) {
                            position = i;
                        }
                    }
                }

                if (showData_channel.size() > 0) {
                    // Position 0 jumps straight to the top; otherwise any pending scroll is
                    // cancelled first, so only the newest target is scrolled to after the 500 ms
                    // delay.
                    if (position == 0) {
                        recycleViewChannel.scrollToPosition(0);
                    } else {
                        recycleViewChannel.removeCallbacks(startSmoothScroll);
                        topSmoothScroller = new TopSmoothScroller(recycleViewChannel.getContext());
                        topSmoothScroller.setTargetPosition(position);
                        recycleViewChannel.postDelayed(startSmoothScroll, 500);
                    }
                }
            }
        }
    }

    private Runnable startSmoothScroll = new Runnable() {
        @Override
        public void run() {
            recycleViewChannel.getLayoutManager().startSmoothScroll(topSmoothScroller);
        }
    };

    /**
     * Snapping to the start puts the target row at the top of the list instead of just bringing it
     * into view.
     */
    private class TopSmoothScroller extends LinearSmoothScroller {

        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    /**
     * Same refill-and-scroll flow as setEgpItems, but it shows the top bar so the user can go back
     * to the category.
     */
    public void setPlace(List<ContiesItem> contiesItems) {
        try {
            showData_channel.clear();
            if (contiesItems != null && contiesItems.size() > 0) {
                showData_channel.addAll(contiesItems);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            topLayout.setVisibility(View.VISIBLE);
            channelNotify();
        }
    }

    /**
     * A null or empty list returns early and leaves the current entries shown; unlike setEgpItems
     * and setPlace it never scrolls to the current channel.
     */
    public void setProvince(List<ProvinceItem> provinceItems) {
        if (provinceItems == null || provinceItems.size() == 0)
            return;
        topLayout.setVisibility(View.GONE);
        showData_channel.clear();
        showData_channel.addAll(provinceItems);
        playerControlChannelDelegate.setCurrentTouchPosition(-1);
        channelAdapter.notifyDataSetChanged();
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
        if (null != playerControlChannelLevelDelegate) {
            playerControlChannelLevelDelegate.setCurrentTags(tags);
        }
    }

    public void setTvId(String mTvId) {
        this.mTvId = mTvId;
        if (null != playerControlChannelDelegate) {
            playerControlChannelDelegate.setCurrentTvId(mTvId);
        }
    }

    /**
     * Restores the touch position to the last committed check position, for example after the user
     * browsed categories without picking a channel; no redraw is triggered here.
     */
    public void resetLevelPosition() {
        if (null != playerControlChannelLevelDelegate) {
            playerControlChannelLevelDelegate.setCurrentTouchPosition(playerControlChannelLevelDelegate.getCurrentCheckPosition());
        }
    }

    /**
     * Like setEgpItems but without scrolling to the current channel, and the highlight is cleared
     * and redrawn even if copying fails.
     */
    public void setFavData(List<MultiItemEntity> entities) {
        try {
            showData_channel.clear();
            if (entities != null && entities.size() > 0) {
                showData_channel.addAll(entities);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            topLayout.setVisibility(View.GONE);
            playerControlChannelDelegate.setCurrentTouchPosition(-1);
            channelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据选中的value，获取对应的title
     */
    public String getCurrentShortName() {

        try {
            // A valid touch position returns that category's title; with five categories and touch
            // position 2 it returns the title at index 2.
            int currentPosition = playerControlChannelLevelDelegate.getCurrentTouchPosition();
            if (currentPosition >= 0 && currentPosition < showData_level.size()) {
                return showData_level.get(currentPosition).title;

            } else if (-1 == currentPosition && showData_level != null && !showData_level.isEmpty()) {
                // With nothing touched (-1), the first category whose title equals the literal
                // becomes both touch and check position and is returned; any other case, or any
                // exception, yields null.
                for (int i = 0; i < showData_level.size(); i++) {
                    HomeTabsEntity.DataBean.CateListBean level = showData_level.get(i);
                    if ("央视".equals(level.title)) {
                        playerControlChannelLevelDelegate.setCurrentTouchPosition(i);
                        playerControlChannelLevelDelegate.setCurrentCheckPosition(i);
                        return level.title;
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Used as the root view's tag in getView.
     */
    @Override
    public int getControlViewType() {
        return 3;
    }

    /**
     * Adds exclusivity callbacks to the plain item listener; on an exclusive channel,
     * onCheckExclusiveConfirm is called before onItemClickListener.
     */
    public interface OnCheckChannelListener extends OnItemClickListener {
        void onExclusiveDialogShow();

        void onCheckExclusiveConfirm();
    }
}
