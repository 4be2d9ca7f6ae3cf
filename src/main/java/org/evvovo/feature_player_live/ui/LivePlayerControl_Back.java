/*
 * Builds a right-hand panel with two lists, a column of dates and the program schedule for one
 * date, and tracks which date and program the user has touched and which are playing. The host
 * sets two click listeners, calls getView to inflate the panel, then passes each schedule in
 * through setProgramItems. Taps on dates and programs update the highlight state before they are
 * forwarded to those listeners. Exclusive flags come from channel limits stored in MMKV, and
 * tapping an exclusive program with no stored unlock record opens ExclusiveDialog first. Order
 * marks come from the stored "orderData" list, and changeGoLive moves the selection back to
 * today's live program.
 */
package org.evvovo.feature_player_live.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.base.OnItemClickListener;
import org.evvovo.common_core.bean.ExclusiveConfigBean;
import org.evvovo.common_core.rx.RxAsync;
import org.evvovo.common_core.rx.RxAsyncCallback;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.common_network.bean.ProgramItem;
import org.evvovo.common_network.bean.ProgramLimit;
import org.evvovo.feature_app_main.bean.ProgramChannelExclusiveBean;
import org.evvovo.feature_app_main.dialog.ExclusiveDialog;
import org.evvovo.feature_base.account.BlockHelper;
import org.evvovo.feature_player_live.R;
import org.evvovo.feature_player_live.base.BasePlayerContent;
import org.evvovo.feature_player_live.bean.BackInfoBean;
import org.evvovo.feature_player_live.bean.DateNaviItem;
import org.evvovo.feature_player_live.ui.adapter.PlayerControlBackInfoAdapter;
import org.evvovo.feature_player_live.ui.adapter.PlayerControlBackWeekDelegate;
import org.evvovo.feature_player_live.utils.Utils_Live;

import timber.log.Timber;

public class LivePlayerControl_Back extends BasePlayerContent {
    private TextView tvTitle;
    private RecyclerView recycleViewWeek;
    private RecyclerView recycleViewInfo;
    private TextView mTvLoading;
    private Activity activity;

    /**
     * Holds the rows of the date column. weekAdapter is built on this same list, so it must be
     * changed in place and not replaced.
     */
    private List<MultiItemEntity> weekShowData = new ArrayList<>();
    /**
     * Holds one BackInfoBean per ProgramItem, in the order received, so a position here is also
     * the program's position in the schedule. infoAdapter is built on this list.
     */
    private List<BackInfoBean> infoShowData = new ArrayList<>();
    /**
     * Keeps the schedule that contained a live-type program, so changeGoLive can rebuild the list
     * without new data.
     */
    private List<MultiItemEntity> currentDayData = new ArrayList<>();
    private MultiItemTypeAdapter weekAdapter;
    private PlayerControlBackInfoAdapter infoAdapter;
    private PlayerControlBackWeekDelegate playerControlBackWeekDelegate;
    /**
     * Without the week listener, date taps are ignored. Without the info listener, program taps
     * are ignored.
     */
    private OnItemClickListener onItemClickListener_week, onItemClickListener_info;
    private DateNaviItem initDate;

    // 表示已经选中的日期
    private int currentTouchPosition_info = -1, currentTouchPosition_week = -1, today = -1;
    // 表示当前播放的位置
    private int currentPlayPosition_week = -1, currentPlayPosition_info = -1;
    /**
     * Set by setProgramItems and matched against limit and unlock records, so program taps rely on
     * a schedule having been loaded first.
     */
    private String tvIdStr;

    /**
     * Filled from MMKV by refreshProgramLimit. It is read by setProgramItems and exclusive().
     */
    private final List<ProgramLimit> programLimitList = new ArrayList<>();
    /**
     * Becomes true once a loaded channel id appears in programLimitList. exclusive() returns false
     * while it is false.
     */
    private boolean isExclusive = false;
    /**
     * Kept so that a new tap can dismiss the dialog still open before showing another.
     */
    private ExclusiveDialog exclusiveDialog;

    /**
     * The limits and the date list are loaded here, before any view exists, so the date selection
     * is known when getView first scrolls.
     */
    public LivePlayerControl_Back(Activity activity) {
        this.activity = activity;
        refreshProgramLimit();
        List<DateNaviItem> dateNaviList = Utils_Live.getDateNaviList();
        weekShowData.clear();
        weekShowData.addAll(dateNaviList);
        // 默认定位到今天  设置initDate 为今天
        for (int i = dateNaviList.size() - 1; i >= 0; i--) {
            DateNaviItem dateNaviItem = dateNaviList.get(i);
            if (dateNaviItem.getDaytype() == DateNaviItem.PROGRAM_YESTODAY) {
                // The entry after the last yesterday-type item becomes both the touched date and
                // today. For example, yesterday at index 6 gives 7. If no such item exists, both
                // stay -1.
                currentTouchPosition_week = i + 1;
                today = currentTouchPosition_week;
                initDate = dateNaviItem;
                break;
            }
        }
        // A new instance always has -1 here, so the playing date starts as today.
        if (currentPlayPosition_week == -1) {
            currentPlayPosition_week = today;
        }
    }

    public void setOnItemClickListener_week(OnItemClickListener onItemClickListener_week) {
        this.onItemClickListener_week = onItemClickListener_week;
    }

    public void setOnItemClickListener_info(OnItemClickListener onItemClickListener_info) {
        this.onItemClickListener_info = onItemClickListener_info;
    }

    /**
     * The list is cleared first, so an empty store or a parse failure leaves no limits at all.
     */
    private void refreshProgramLimit() {
        // 更新本地store 中的限制信息

        String programLimitStore = MMKVUtils.getInstance().getString("programLimit", "");
        programLimitList.clear();
        if (!TextUtils.isEmpty(programLimitStore)) {
            try {
                // If the parse fails, the error is logged and the list stays empty.
                List<ProgramLimit> programLimits = new Gson().fromJson(programLimitStore, new TypeToken<List<ProgramLimit>>() {
                }.getType());
                programLimitList.addAll(programLimits);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    public String getInitDateStr() {
        // getSelectWeek may move the touched date back to the playing date, and it can return
        // null.
        return getSelectWeek().getLbkDate();
    }


    @Override
    public int getControlViewType() {
        // The same value is written as the root view's tag in getView.
        return 2;
    }

    @Override
    public View getView() {
        // A new root is inflated on each call. The adapters below are kept, so the data and
        // selection carry over to the new views.
        mRootView = LayoutInflater.from(getContent()).inflate(R.layout.live_player_layout_live_player_back, null);
        initView(mRootView);
        mRootView.setTag(getControlViewType());
        return mRootView;
    }

    private void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        recycleViewWeek = view.findViewById(R.id.recycleView_week);
        recycleViewInfo = view.findViewById(R.id.recycleView_info);
        mTvLoading = view.findViewById(R.id.tv_loading);
        // init week
        if (playerControlBackWeekDelegate == null) {
            playerControlBackWeekDelegate = new PlayerControlBackWeekDelegate();
        }
        // The adapter is created only once. Later calls to getView just attach it to the newly
        // inflated RecyclerView.
        if (weekAdapter == null) {
            weekAdapter = new MultiItemTypeAdapter(getContent(), weekShowData);
            weekAdapter.addItemViewDelegate(playerControlBackWeekDelegate);
            weekAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The tap is ignored if the listener is missing or the position is outside the
                    // date list.
                    if (onItemClickListener_week != null && position >= 0 && position < weekShowData.size()) {
                        currentTouchPosition_week = position;
                        playerControlBackWeekDelegate.setCurrentTouchPosition(currentTouchPosition_week);
                        weekAdapter.notifyDataSetChanged(); // item 高亮
                        // Choosing a date clears the touched program, so the old program highlight
                        // does not carry over to another day.
                        currentTouchPosition_info = -1;
                        onItemClickListener_week.onItemClickListener(position, weekShowData.get(position));
                        // If the touched date is the playing date, the playing program is marked
                        // again. Otherwise every marker is cleared. For example, with date 7 and
                        // program 3 playing, tapping date 5 clears the marker, and tapping 7
                        // restores program 3.
                        if (currentTouchPosition_week == currentPlayPosition_week) {
                            changeCurrentPlaying(currentPlayPosition_info);
                        } else {
                            if (currentPlayPosition_info != -1) {
                                currentTouchPosition_info = -1;
                            }
                            changeCurrentPlaying(currentTouchPosition_info);
                        }
                        // infoAdapter is created further down in this method, so it already exists
                        // when a tap arrives.
                        infoAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
        recycleViewWeek.setAdapter(weekAdapter);
        recycleViewWeek.setLayoutManager(new LinearLayoutManager(getContent())); // 布局管理器。
        // The scroll happens only if the date list is not empty and a date is touched.
        if (currentTouchPosition_week != -1 && weekShowData.size() > 0) {
            recycleViewWeek.scrollToPosition(currentTouchPosition_week);
        }

        // init info
        if (infoAdapter == null) {
            infoAdapter = new PlayerControlBackInfoAdapter(infoShowData);
            infoAdapter.setOnItemClickListener((adapter, view1, position) -> {
                if (null != onItemClickListener_info) {
                    ProgramItem finalProgramItem;
                    try {
                        // Any failure here, such as a position out of range or a row that is not a
                        // ProgramItem, drops the tap without a message.
                        BackInfoBean item = infoShowData.get(position);
                        finalProgramItem = (ProgramItem) item.getMultiItemEntity();
                        if (null == finalProgramItem) {
                            return;
                        }
                    } catch (Exception e) {
                        e.getMessage();
                        return;
                    }
                    // Order-type programs skip the exclusive gate even when flagged exclusive.
                    if (finalProgramItem.isExclusive() && finalProgramItem.getTimeby() != ProgramItem.ITEM_ORDER_TYPE) {
                        String programExclusive = MMKVUtils.getInstance().getString("programExclusive", "");
                        // Gson returns null for an empty stored string, so an empty holder takes
                        // its place.
                        ProgramChannelExclusiveBean finalProgramChannelExclusiveBean = new Gson().fromJson(programExclusive, ProgramChannelExclusiveBean.class);
                        if (finalProgramChannelExclusiveBean == null) {
                            finalProgramChannelExclusiveBean = new ProgramChannelExclusiveBean();
                        }
                        List<ProgramChannelExclusiveBean.ProgramChannelExclusive> programExclusives = finalProgramChannelExclusiveBean.getProgramExclusives();
                        if (programExclusives != null) {
                            for (int i = 0; i < programExclusives.size(); i++) {
                                ProgramChannelExclusiveBean.ProgramChannelExclusive programChannelExclusive = programExclusives.get(i);
                                // A stored record with the same channel id, start and end means
                                // the program is already unlocked, so the tap goes through without
                                // a dialog.
                                if (tvIdStr.equals(programChannelExclusive.getTvId())
                                        && programChannelExclusive.getSt().equals(finalProgramItem.getSt())
                                        && programChannelExclusive.getEt().equals(finalProgramItem.getEt())) {
                                    processItemClick(position, finalProgramItem);
                                    return;
                                }
                            }
                        }

                        // Only one dialog is shown at a time.
                        if (exclusiveDialog != null) {
                            exclusiveDialog.dismiss();
                        }
                        // This copy is effectively final, which the anonymous callback requires,
                        // because the original variable was reassigned above.
                        ProgramChannelExclusiveBean finalProgramChannelExclusiveBean1 = finalProgramChannelExclusiveBean;
                        exclusiveDialog = new ExclusiveDialog(activity, "program", new ExclusiveDialog.ExclusiveCallBack() {
                            @Override
                            public void watchVideo() {
                                // Once the dialog reports watchVideo, an unlock record for this
                                // channel and time range is added and the whole holder is saved
                                // back. Later taps on this program then pass the check above.
                                // cancelClick does nothing, so a cancelled tap is never forwarded.
                                exclusiveDialog = null;
                                if (finalProgramChannelExclusiveBean1.getProgramExclusives() == null) {
                                    finalProgramChannelExclusiveBean1.setProgramExclusives(new ArrayList());
                                }
                                ProgramChannelExclusiveBean.ProgramChannelExclusive exclusive = new ProgramChannelExclusiveBean.ProgramChannelExclusive();
                                exclusive.setTvId(tvIdStr);
                                exclusive.setSt(finalProgramItem.getSt());
                                exclusive.setEt(finalProgramItem.getEt());
                                finalProgramChannelExclusiveBean1.getProgramExclusives().add(exclusive);
                                MMKVUtils.getInstance().putString("programExclusive", new Gson().toJson(finalProgramChannelExclusiveBean1));
                                processItemClick(position, finalProgramItem);
                            }

                            @Override
                            public void cancelClick() {

                            }
                        });
                        exclusiveDialog.showPopupWindow();
                    } else {
                        processItemClick(position, finalProgramItem);
                    }
                }
            });
        }
        recycleViewInfo.setAdapter(infoAdapter);
        recycleViewInfo.setLayoutManager(new LinearLayoutManager(getContent())); // 布局管理器。
    }

    public void hideInfo() {
        if (recycleViewInfo != null) {
            recycleViewInfo.setVisibility(View.GONE);
        }
    }

    public void showInfo() {
        if (recycleViewInfo != null) {
            recycleViewInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The listener is always called, but for ITEM_LBK_TYPE and ITEM_LIVE_TYPE the touched and
     * playing positions move only while infoAdapter allows playback. The playing date is taken
     * from the touched date.
     */
    private void processItemClick(int position, ProgramItem finalProgramItem) {
        int timeby = finalProgramItem.getTimeby();
        if (timeby == ProgramItem.ITEM_LBK_TYPE || timeby == ProgramItem.ITEM_LIVE_TYPE) {
            if (infoAdapter.isEnablePlayBack()) {
                currentTouchPosition_info = position;
                currentPlayPosition_info = currentTouchPosition_info;
                currentPlayPosition_week = currentTouchPosition_week;
                changeCurrentPlaying(position);
                infoAdapter.notifyDataSetChanged(); // item 高亮
            }
        } else {
            // An order-type tap only redraws the list, so it shows the order state after the
            // listener has run.
            if (timeby == ProgramItem.ITEM_ORDER_TYPE) {
                infoAdapter.notifyDataSetChanged();
            }
        }
        onItemClickListener_info.onItemClickListener(position, finalProgramItem);
    }

    /**
     * Resets the selection to today, reports today's date entry to the week listener, and rebuilds
     * the list from currentDayData.
     */
    public void changeGoLive() {
        Timber.tag("changeGoLive: ").e("true");
        cleanSelectPosition();
        if (weekShowData != null && weekShowData.size() > 0) {
            // This passes the entry at today's position, because cleanSelectPosition has just set
            // the touched date to today.
            onItemClickListener_week.onItemClickListener(currentTouchPosition_week, weekShowData.get(currentTouchPosition_week));
        }
        if (currentDayData.size() > 0) {
            infoShowData.clear();
            for (MultiItemEntity multiItemEntity : currentDayData) {
                BackInfoBean infoBean = new BackInfoBean();
                // Every row is rebuilt as exclusive or not playing, which drops the previous
                // playing marker.
                infoBean.setItemType(((ProgramItem) multiItemEntity).isExclusive() ? BackInfoBean.TYPE_EXCLUSIVE : BackInfoBean.TYPE_NOT_PLAYING);
                infoBean.setMultiItemEntity(multiItemEntity);
                infoShowData.add(infoBean);
            }
            // The first live-type program becomes both touched and playing, and it is reported to
            // the info listener. The return skips refreshInfoRv, so order marks are refreshed only
            // when no live program is found.
            for (int i = 0; i < infoShowData.size(); i++) {
                ProgramItem programItem = (ProgramItem) infoShowData.get(i).getMultiItemEntity();
                if (ProgramItem.ITEM_LIVE_TYPE == programItem.getTimeby()) {
                    currentTouchPosition_info = i;
                    currentPlayPosition_info = currentTouchPosition_info;
                    currentPlayPosition_week = currentTouchPosition_week;
                    changeCurrentPlaying(currentTouchPosition_info);
                    infoAdapter.notifyDataSetChanged(); // item 高亮
                    onItemClickListener_info.onItemClickListener(currentTouchPosition_info, programItem);
                    return;
                }
            }
            refreshInfoRv();
        }
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        // The params are cached in the base-class field. The width is 60% of the app screen width,
        // for example 1152 for a width of 1920.
        if (null == layoutParams) {
            layoutParams = new FrameLayout.LayoutParams((int) (ScreenUtils.getAppScreenWidth() * 0.60), ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Gravity is set again on each call, so the panel always sits at the right edge.
        layoutParams.gravity = Gravity.RIGHT;
        return layoutParams;
    }

    public void showLoading() {
        if (mTvLoading != null) {
            mTvLoading.setText("节目单数据加载中...");
            mTvLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads one date's schedule for channel tvId. Titles are replaced in the background, and the
     * rows are then rebuilt, flagged and highlighted.
     */
    public void setProgramItems(List<ProgramItem> programItems, String tvId) {
        if (programItems != null) {
            Timber.tag("setProgramItems: ").e(programItems.size() + " ");
        }

        // Until getView has run, the call does nothing, and that includes not storing tvId.
        if (null == mTvLoading) {
            return;
        }
        this.tvIdStr = tvId;

        for (ProgramLimit programLimit : programLimitList) {
            if (programLimit.getTvId().equals(tvIdStr)) {
                isExclusive = true;
                break;
            }
        }

        // With no programs, a failure text is shown and the old rows stay in infoShowData.
        if (programItems == null || programItems.size() == 0) {
            mTvLoading.setVisibility(View.VISIBLE);
            mTvLoading.setText("节目单加载失败");
            // 数据刷新（数组显示）
            infoAdapter.notifyDataSetChanged();
            return;
        }

        RxAsync.run(new RxAsyncCallback<Integer>() {
            @Override
            public Integer doInBackgroud() {
                for (ProgramItem programItem : programItems) {
                    // A non-empty blocked title from BlockHelper replaces the program's own title.
                    // An empty one keeps the original.
                    String title = BlockHelper.getInstance().getBlockBackChannelTitle(tvId, programItem.getT());
                    if (!TextUtils.isEmpty(title)) {
                        programItem.setT(title);
                    }
                }
                return 0;
            }

            @Override
            public void onPost(Integer integer) {
                // The old rows are cleared here, in onPost, not before the background work.
                infoShowData.clear();

                String programExclusive = MMKVUtils.getInstance().getString("programExclusive", "");
                ProgramChannelExclusiveBean finalProgramChannelExclusiveBean = new Gson().fromJson(programExclusive, ProgramChannelExclusiveBean.class);
                if (finalProgramChannelExclusiveBean == null) {
                    finalProgramChannelExclusiveBean = new ProgramChannelExclusiveBean();
                }

                // Two unlock records are read. The "liveProgramExclusive" one is checked for a
                // program only when "programExclusive" has no match for it.
                String programExclusiveLive = MMKVUtils.getInstance().getString("liveProgramExclusive", "");
                ProgramChannelExclusiveBean finalProgramChannelExclusiveBeanLive = new Gson().fromJson(programExclusiveLive, ProgramChannelExclusiveBean.class);
                if (finalProgramChannelExclusiveBeanLive == null) {
                    finalProgramChannelExclusiveBeanLive = new ProgramChannelExclusiveBean();
                }

                for (ProgramItem programItem : programItems) {
                    programItem.setTvId(tvIdStr);
                    // The channel id is set just before exclusive() runs.
                    programItem.setExclusive(exclusive(programItem));
                    boolean watchedAd = false;
                    List<ProgramChannelExclusiveBean.ProgramChannelExclusive> programExclusives = finalProgramChannelExclusiveBean.getProgramExclusives();
                    if (programExclusives != null) {
                        for (int i = 0; i < programExclusives.size(); i++) {
                            ProgramChannelExclusiveBean.ProgramChannelExclusive programChannelExclusive = programExclusives.get(i);
                            if (tvIdStr.equals(programChannelExclusive.getTvId())
                                    && programChannelExclusive.getSt().equals(programItem.getSt())
                                    && programChannelExclusive.getEt().equals(programItem.getEt())) {
                                watchedAd = true;
                                break;
                            }
                        }
                    }

                    if (!watchedAd) {
                        List<ProgramChannelExclusiveBean.ProgramChannelExclusive> programExclusivesLive = finalProgramChannelExclusiveBeanLive.getProgramExclusives();
                        if (programExclusivesLive != null) {
                            for (int i = 0; i < programExclusivesLive.size(); i++) {
                                ProgramChannelExclusiveBean.ProgramChannelExclusive programChannelExclusive = programExclusivesLive.get(i);
                                if (tvIdStr.equals(programChannelExclusive.getTvId())
                                        && programChannelExclusive.getSt().equals(programItem.getSt())
                                        && programChannelExclusive.getEt().equals(programItem.getEt())) {
                                    watchedAd = true;
                                    break;
                                }
                            }
                        }
                    }
                    BackInfoBean infoBean = new BackInfoBean();
                    // watchedAd is stored on the program so the adapter can tell unlocked
                    // exclusive items apart.
                    programItem.setWatchedAd(watchedAd);
                    infoBean.setItemType(programItem.isExclusive() ? BackInfoBean.TYPE_EXCLUSIVE : BackInfoBean.TYPE_NOT_PLAYING);
                    infoBean.setMultiItemEntity(programItem);
                    infoShowData.add(infoBean);
                }
                // This runs only when no program is touched. The first live-type program is
                // chosen, and the whole schedule is copied into currentDayData for changeGoLive.
                if (currentTouchPosition_info == -1) {
                    for (int i = 0; i < programItems.size(); i++) {
                        ProgramItem programItem = programItems.get(i);
                        Timber.tag("pids； ").e(programItem.getPid() + " " + programItem.getTvName());
                        if (programItem.getTimeby() == ProgramItem.ITEM_LIVE_TYPE) {
                            currentTouchPosition_info = i;
                            currentDayData.clear();
                            currentDayData.addAll(programItems);
                            break;
                        }
                    }
                }

                // After this step, a playing program of -1 means the touched program is also -1.
                if (currentPlayPosition_info == -1) {
                    currentPlayPosition_info = currentTouchPosition_info;
                }

                playerControlBackWeekDelegate.setCurrentTouchPosition(currentTouchPosition_week);
                weekAdapter.notifyDataSetChanged(); // item 高亮
                // This is the same rule used for date taps. The playing program is marked and
                // scrolled to only when the touched date is the playing date.
                if (currentTouchPosition_week == currentPlayPosition_week) {
                    changeCurrentPlaying(currentPlayPosition_info);
                    recycleViewInfo.scrollToPosition(currentPlayPosition_info);
                } else {
                    if (currentPlayPosition_info != -1) {
                        currentTouchPosition_info = -1;
                    }
                    changeCurrentPlaying(currentTouchPosition_info);
                    if (currentTouchPosition_info != -1) {
                        recycleViewInfo.scrollToPosition(currentTouchPosition_info);
                    }
                }
                // Order marks are applied and the list is redrawn before the loading text is
                // hidden.
                refreshInfoRv();
                mTvLoading.setVisibility(View.GONE);
                showInfo();
            }
        });
    }

    // 标记当前播放的节目，其余非独家节目恢复为普通类型
    private void changeCurrentPlaying(int position) {
        // Exclusive rows are always reset to TYPE_EXCLUSIVE, and playing non-exclusive rows are
        // reset to TYPE_NOT_PLAYING. Then only the given row is set to playing. A position of -1
        // or one out of range just clears the marker. For example, position 2 of 5 marks row 2.
        for (BackInfoBean backInfoBean : infoShowData) {
            ProgramItem programItem = (ProgramItem) backInfoBean.getMultiItemEntity();
            if (programItem.isExclusive()) {
                backInfoBean.setItemType(BackInfoBean.TYPE_EXCLUSIVE);
            } else {
                if (BackInfoBean.TYPE_PLAYING == backInfoBean.getItemType()) {
                    backInfoBean.setItemType(BackInfoBean.TYPE_NOT_PLAYING);
                }
            }
        }
        if (-1 < position && position < infoShowData.size()) {
            infoShowData.get(position).setItemType(BackInfoBean.TYPE_PLAYING);
        }
    }


    /**
     * Returns true only if the config requires exclusivity, the loaded channel is limited, and a
     * matching limit with "video" for either field lists this program's start and end.
     */
    private boolean exclusive(ProgramItem programItem) {
        ExclusiveConfigBean configBean = CommonCache.getExclusiveConfigBean();
        // A missing config does not skip the check. Only a config that says it is not needed
        // returns false here.
        if (configBean != null && !configBean.needExclusiveForExp()) {
            return false;
        }
        if (!isExclusive) {
            return false;
        }
        for (ProgramLimit programLimit : programLimitList) {
            if (tvIdStr.equals(programLimit.getTvId())) {
                List<ProgramLimit.Program> programs = programLimit.getPrograms();
                for (ProgramLimit.Program program : programs) {
                    // Start and end are compared as strings. For example, a numeric start of 3600
                    // matches only an item start of "3600".
                    if ("video".equals(programLimit.getLimitBack()) && String.valueOf(program.getSt()).equals(programItem.getSt()) && String.valueOf(program.getEt()).equals(programItem.getEt())) {
                        return true;
                    } else if ("video".equals(programLimit.getLimitLive()) && String.valueOf(program.getSt()).equals(programItem.getSt()) && String.valueOf(program.getEt()).equals(programItem.getEt())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The call does nothing before getView has created infoAdapter. processItemClick reads this
     * flag.
     */
    public void setEnablePlayBack(boolean enable) {
        if (infoAdapter != null) {
            infoAdapter.setEnablePlayBack(enable);
        }
    }

    /**
     * Today can be -1 when the date list had no yesterday-type entry.
     */
    public void cleanSelectPosition() {
        currentTouchPosition_info = -1;
        currentPlayPosition_info = -1;

        currentTouchPosition_week = today;
        currentPlayPosition_week = today;
    }

    /**
     * Every row's order flag is cleared first. Then, for each stored ordered program with a
     * non-empty pid, the first row with the same pid is marked. If parsing fails, no row is
     * marked.
     */
    public void refreshInfoRv() {
        // The key is read without a default, and the isEmpty check below handles a missing value.
        String orderProgramStore = MMKVUtils.getInstance().getString("orderData");
        List<ProgramItem> orderedPrograms = new ArrayList<>();
        if (!TextUtils.isEmpty(orderProgramStore)) {
            try {
                orderedPrograms = new Gson().fromJson(orderProgramStore, new TypeToken<List<ProgramItem>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (BackInfoBean bean : infoShowData) {
            ((ProgramItem) bean.getMultiItemEntity()).setHasOrdered(false);
        }
        for (ProgramItem ordered : orderedPrograms) {
            for (BackInfoBean item : infoShowData) {
                MultiItemEntity entity = item.getMultiItemEntity();
                if (entity instanceof ProgramItem) {
                    if (!TextUtils.isEmpty(ordered.getPid()) && ordered.getPid().equals(((ProgramItem) entity).getPid())) {
                        ((ProgramItem) entity).setHasOrdered(true);
                        break;
                    }
                }
            }
        }
        infoAdapter.notifyDataSetChanged();
    }

    /**
     * This is not a pure getter. A touched date that differs from the playing date is moved back
     * to the playing one. For example, touched 5 and playing 7 returns entry 7 and leaves 7
     * touched.
     */
    public DateNaviItem getSelectWeek() {
        try {
            if (currentTouchPosition_week != -1 && currentTouchPosition_week < weekShowData.size()) {
                if (currentPlayPosition_week != -1) {
                    if (currentPlayPosition_week != currentTouchPosition_week) {
                        currentTouchPosition_week = currentPlayPosition_week;
                    }
                } else {
                    // If no date is playing, the result is null even when a date is touched.
                    return null;
                }

                Timber.tag("getSelectWeek: ").e(currentPlayPosition_week + " ");
                return (DateNaviItem) weekShowData.get(currentTouchPosition_week);
            }
        } catch (Exception e) {
            // An exception, such as a playing position past the end of the list, is printed, and
            // the method returns null.
            e.printStackTrace();
        }
        return null;
    }
}
