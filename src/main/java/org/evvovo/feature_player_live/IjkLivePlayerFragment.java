/*
 * Takes its player presenter from the hosting EvvovoLivePlayerActivity and the splash-ad state
 * from the activity-scoped EvvovoPlayerViewModel, hands its video container to the presenter, then
 * builds five overlay controls and observes the repositories' LiveData. changeChannel resets the
 * per-channel state and either hands known lines to the line control or asks the EPG repository
 * for them. Each chosen line URL goes to the presenter's parser, the parsed URL starts the player,
 * and the player's info events drive the progress bar, the error view and the fallback to the next
 * line. Watch time is recorded whenever a channel ends and when the view is destroyed.
 */
package org.evvovo.feature_player_live;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.evvovo.common_core.BaseConstants;
import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.base.BaseFragment;
import org.evvovo.common_core.utils.DateUtil;
import org.evvovo.common_core.utils.JSONUtils;
import org.evvovo.common_core.utils.StringUtils;
import org.evvovo.common_core.utils.ToastUtils;
import org.evvovo.common_network.HttpUtils;
import org.evvovo.common_network.NetworkHelper;
import org.evvovo.common_network.api.UserApiService;
import org.evvovo.common_network.bean.ContiesItem;
import org.evvovo.common_network.bean.EPGItem;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.common_network.bean.ProgramItem;
import org.evvovo.common_network.bean.ProvinceItem;
import org.evvovo.common_network.bean.SourceItem;
import org.evvovo.common_network.bean.user.HomeTabsEntity;
import org.evvovo.feature_app_main.presenter.repository.GetEpgDataRepository;
import org.evvovo.feature_app_main.utils.ExclusiveManager;
import org.evvovo.feature_app_main.utils.ScreenshotManager;
import org.evvovo.feature_base.bean.DiyServerBean;
import org.evvovo.feature_base.dialog.YesOrNoDialog;
import org.evvovo.feature_base.mvvm.RxObserver;
import org.evvovo.feature_player_live.activity.ReportActivity;
import org.evvovo.feature_player_live.base.BasePlayerContent;
import org.evvovo.feature_player_live.bean.DateNaviItem;
import org.evvovo.feature_player_live.bean.PlayerBundleData;
import org.evvovo.feature_player_live.bean.RecommendVideoData;
import org.evvovo.feature_player_live.databinding.LivePlayerFragmentIjkLiveBinding;
import org.evvovo.feature_player_live.dialog.PausePlayAdDialog;
import org.evvovo.feature_player_live.persenter.EvvovoPlayerViewModel;
import org.evvovo.feature_player_live.persenter.IjkLivePlayerViewModel;
import org.evvovo.feature_player_live.persenter.repository.FavRepository;
import org.evvovo.feature_player_live.persenter.repository.IjkPlayerRepository;
import org.evvovo.feature_player_live.task.TaskSp;
import org.evvovo.feature_player_live.ui.LivePlayerControl_Back;
import org.evvovo.feature_player_live.ui.LivePlayerControl_Channel;
import org.evvovo.feature_player_live.ui.LivePlayerControl_Line;
import org.evvovo.feature_player_live.ui.LivePlayerControl_Main;
import org.evvovo.feature_player_live.ui.LivePlayerControl_Vbs;
import org.evvovo.feature_player_live.util.Constant;

import timber.log.Timber;

/**
 * @Title: 直播播放器
 * Plays a channel (argument "data", PlayerBundleData): its lines (the first at once, the next one
 * after a play error, any one by hand), the channel panel, the catch-up panel (a past programme
 * plays from the channel's back URL, a coming one can be ordered), the recommended channels, and
 * the volume / brightness drags over the picture. Around it: the float button of the channel (once
 * the pre-roll ad is over), the pause ad, share, report, the 4G prompt (RxBus "show_4g_dialog"),
 * the line probe report and the task counters.
 */
public class IjkLivePlayerFragment extends BaseFragment {

    private static final String TAG = "IjkLivePlayerFragment";

    private LivePlayerFragmentIjkLiveBinding binding;
    /**
     * Shared with the host activity; it is not created here.
     */
    private IjkLivePlayerViewModel ijkLivePlayerPresenter;
    private EvvovoLivePlayerActivity.OnEvvovoPlayListener evvovoPlayListener;
    private EvvovoPlayerViewModel evvovoPlayerViewModel;
    private PausePlayAdDialog pausePlayAdDialog;
    private YesOrNoDialog mobileNetDialog;

    private LivePlayerControl_Main livePlayerControl_main;
    private LivePlayerControl_Line livePlayerControl_line;
    private LivePlayerControl_Channel livePlayerControl_channel;
    private LivePlayerControl_Back livePlayerControl_back;
    private LivePlayerControl_Vbs livePlayerControl_vbs;
    /** The panel shown over the picture (line, channel or catch-up), or null. */
    private View currentPanelView;

    /**
     * Empty until the first channel starts, and recordWatch skips recording while it is empty.
     */
    private String mTvId = "";
    private String mTvName = "";
    /**
     * Catch-up base URL of the channel; an empty value turns catch-up off for it.
     */
    private String mBackUrl = "";
    /** The lines of the channel's live stream, to come back to after a catch-up. */
    private SourceItem liveSourceItem;
    /**
     * When set, the lines come from this item and take priority over liveSourceItem.
     */
    private ContiesItem liveContiesItem;
    /**
     * True while a catch-up programme plays. onPlayError then shows the error instead of trying
     * another line, and the success report says "back".
     */
    private boolean isBackPlaying = false;
    /** The watch of the current channel, recorded when it ends. */
    private String watchId;
    /**
     * Taken from elapsedRealtime, so changes to the wall clock do not skew watch time.
     */
    private long watchStart;

    /**
     * Set by the host. A recommendation click notifies it before the channel switches.
     */
    public void setEvvovoPlayListener(EvvovoLivePlayerActivity.OnEvvovoPlayListener evvovoPlayListener) {
        this.evvovoPlayListener = evvovoPlayListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LivePlayerFragmentIjkLiveBinding.inflate(inflater, container, false);
        // The host must be EvvovoLivePlayerActivity, as the cast requires; the presenter and its
        // player live longer than this view.
        ijkLivePlayerPresenter = ((EvvovoLivePlayerActivity) requireActivity()).getIjkLivePlayerPresenter();
        ijkLivePlayerPresenter.setIjkVideoContent(binding.layoutVideo);
        evvovoPlayerViewModel = new ViewModelProvider(requireActivity()).get(EvvovoPlayerViewModel.class);
        pausePlayAdDialog = new PausePlayAdDialog(getViewLifecycleOwner(), null);
        // Controls and observers are built before the first changeChannel, which uses all of them,
        // so early LiveData values and clicks find everything in place.
        initControls();
        addObservers();
        // Registered here and unregistered in onDestroyView, so show4gDialog only runs while the
        // view exists.
        RxBus.get().register(this);
        // Retry replays the line the line control has selected now, not the next one.
        binding.tvRetry.setOnClickListener(v -> playSource(livePlayerControl_line.getCurrentSource()));

        PlayerBundleData data = getArguments() == null ? null : (PlayerBundleData) getArguments().getSerializable("data");
        // Without an argument the view is returned with nothing playing.
        if (data == null) {
            ToastUtils.show("参数传递错误");
            return binding.getRoot();
        }
        switch (data.getPlayerType()) {
            case PlayerBundleData.Player_Type_Epg:
                EPGItem epgItem = data.getEpgItem();
                livePlayerControl_channel.setTags(parseTags(epgItem.tags));
                // For an EPG entry, any DIY lines are turned into a SourceItem so they play
                // without a source request; without them, playLive asks the repository by id.
                changeChannel(String.valueOf(epgItem.getTv_id()), epgItem.getTv_name(), epgItem.getTitle(), epgItem.back_url, null, diySources(epgItem, data.sourcesList));
                break;
            case PlayerBundleData.Player_Type_TvId:
                livePlayerControl_channel.setTags(parseTags(data.getTag()));
                changeChannel(data.getmTvId(), data.getmTvName(), "", data.getBackUrl(), null, null);
                break;
            case PlayerBundleData.Player_Type_Conties:
                ContiesItem contiesItem = data.getContiesItem();
                // A Conties item goes in as its own line source, which playLive prefers over any
                // SourceItem.
                changeChannel(String.valueOf(contiesItem.getChannel_id()), contiesItem.getChannel_name(), "", contiesItem.getAndroidBackUrl(), contiesItem, null);
                break;
            default:
                ToastUtils.show("参数传递错误");
                break;
        }
        // The category tabs load once per view, whichever channel plays.
        loadLevels();
        return binding.getRoot();
    }

    /**
     * The order of addView sets the stacking: the volume and brightness layer first, then the main
     * bars. showPanel later puts a panel above both.
     */
    private void initControls() {
        livePlayerControl_vbs = new LivePlayerControl_Vbs(requireActivity());
        livePlayerControl_vbs.init(requireActivity());
        binding.layoutContent.addView(livePlayerControl_vbs.getView(), livePlayerControl_vbs.getLayoutParams());

        livePlayerControl_main = new LivePlayerControl_Main();
        livePlayerControl_main.init(requireActivity());
        binding.layoutContent.addView(livePlayerControl_main.getView(), livePlayerControl_main.getLayoutParams());
        livePlayerControl_main.setOnButtonClickListener((id, object) -> {
            switch (id) {
                case LivePlayerControl_Main.Button_Exit:
                    requireActivity().onBackPressed();
                    break;
                case LivePlayerControl_Main.Button_Fav:
                    EPGItem channel = new EPGItem();
                    // Builds a minimal EPGItem from the current channel's fields. The repository
                    // toggles it and the callback reports the new state.
                    channel.setTv_id(Integer.parseInt(mTvId));
                    channel.setTvName(mTvName);
                    channel.setBackUrl(mBackUrl);
                    new FavRepository().changeFavorite(channel, isFavorite -> ToastUtils.show(isFavorite ? "已收藏" : "已取消收藏"));
                    break;
                case LivePlayerControl_Main.Button_Pause:
                    IjkPlayerRepository player = ijkLivePlayerPresenter.getIjkPlayerRepository();
                    // Toggles between play and pause, and a pause also opens the pause-ad dialog.
                    if (player.isPlayerPlaying()) {
                        player.pausePlayer();
                        pausePlayAdDialog.show(requireActivity());
                    } else {
                        player.startPlayer();
                    }
                    // The state is read back after the toggle, so the button matches what the
                    // player really does.
                    livePlayerControl_main.setPlaying(player.isPlayerPlaying());
                    break;
                case LivePlayerControl_Main.Button_Share:
                    share();
                    break;
                case LivePlayerControl_Main.Button_Report:
                    startActivity(new Intent(requireActivity(), ReportActivity.class)
                            .putExtra("mTvId", mTvId).putExtra("mTvName", mTvName));
                    break;
                case LivePlayerControl_Main.Button_Last:
                    // Passes the position one before the current line, while the Next button uses
                    // the no-argument playNextSource().
                    livePlayerControl_line.playNextSource(livePlayerControl_line.getCurrentPosition() - 1);
                    break;
                case LivePlayerControl_Main.Button_Next:
                    livePlayerControl_line.playNextSource();
                    break;
                case LivePlayerControl_Main.Button_Line:
                    showPanel(livePlayerControl_line);
                    break;
                case LivePlayerControl_Main.Button_Back:
                    showPanel(livePlayerControl_back);
                    break;
                case LivePlayerControl_Main.Button_Channel:
                    // Each time the panel opens, the level list is reset and the channel list
                    // reloads for the current short name.
                    livePlayerControl_channel.resetLevelPosition();
                    showPanel(livePlayerControl_channel);
                    ijkLivePlayerPresenter.getDataByTag(livePlayerControl_channel.getCurrentShortName());
                    break;
                default:
                    break;
            }
        });
        livePlayerControl_main.setOnItemClickListener((position, object) -> {
            RecommendVideoData.DataBean item = (RecommendVideoData.DataBean) object;
            String tvId = String.valueOf(item.getChannelId());
            // The channel only switches once the exclusive check lets the user watch; cancelling
            // leaves the current channel playing.
            ExclusiveManager.INSTANCE.checkChannelLimit(requireActivity(), tvId, new ExclusiveManager.OnCheckExclusiveCallBack() {
                @Override
                public void watchVideo(boolean isExclusive) {
                    if (evvovoPlayListener != null) {
                        evvovoPlayListener.onBottomClickTv();
                    }
                    // The recommendation's title becomes the channel name and its subtitle the
                    // programme title, with no catch-up URL.
                    changeChannel(tvId, item.getTitle(), item.getSubTitle(), "", null, null);
                }

                @Override
                public void cancelClick() {
                }
            });
        });

        livePlayerControl_line = new LivePlayerControl_Line();
        livePlayerControl_line.init(requireActivity());
        livePlayerControl_line.setOnItemClickListener((position, object) -> {
            hidePanel();
            // The item object is the chosen line's URL, and the panel closes before that line
            // plays.
            playSource((String) object);
        });

        livePlayerControl_channel = new LivePlayerControl_Channel();
        livePlayerControl_channel.init(requireActivity());
        livePlayerControl_channel.getView();
        // A tapped category loads its channels; a null item is ignored.
        livePlayerControl_channel.setOnItemClickListener_level((position, object) -> {
            if (object != null) {
                ijkLivePlayerPresenter.getDataByTag(((HomeTabsEntity.DataBean.CateListBean) object).title);
            }
        });
        livePlayerControl_channel.setOnItemClickListener_channel(new LivePlayerControl_Channel.OnCheckChannelListener() {
            @Override
            public void onExclusiveDialogShow() {
            }

            @Override
            public void onCheckExclusiveConfirm() {
            }

            @Override
            public void onItemClickListener(int position, Object object) {
                // A channel item closes the panel and switches channels. A province item keeps the
                // panel open and asks for that province's places, which come back through the
                // get_data observer.
                if (object instanceof EPGItem) {
                    EPGItem epgItem = (EPGItem) object;
                    hidePanel();
                    changeChannel(String.valueOf(epgItem.getTv_id()), epgItem.getTv_name(), epgItem.getTitle(), epgItem.back_url, null, null);
                } else if (object instanceof ContiesItem) {
                    ContiesItem contiesItem = (ContiesItem) object;
                    hidePanel();
                    changeChannel(String.valueOf(contiesItem.getChannel_id()), contiesItem.getChannel_name(), "", contiesItem.getAndroidBackUrl(), contiesItem, null);
                } else if (object instanceof ProvinceItem) {
                    ijkLivePlayerPresenter.getGetEpgDataRepository().getPlaceByProvince(((ProvinceItem) object).getTitle());
                }
            }
        });

        livePlayerControl_back = new LivePlayerControl_Back(requireActivity());
        livePlayerControl_back.init(requireActivity());
        livePlayerControl_back.getView();
        livePlayerControl_back.setOnItemClickListener_week((position, object) -> {
            livePlayerControl_back.hideInfo();
            livePlayerControl_back.showLoading();
            // Picking a day hides the programme list and shows loading until get_back delivers
            // that day's programmes for the current channel.
            ijkLivePlayerPresenter.getGetEpgDataRepository().getBackData(mTvId, ((DateNaviItem) object).getLbkDate());
        });
        livePlayerControl_back.setOnItemClickListener_info((position, object) -> onProgramClick((ProgramItem) object));

        GestureDetector gestureDetector = new GestureDetector(requireContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // The drag start goes to the volume and brightness layer. Returning true is needed
                // for GestureDetector to deliver the later scroll and tap callbacks.
                livePlayerControl_vbs.onActionDown(e);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A tap first closes an open panel; only when no panel is open does it show or
                // hide the bars.
                if (currentPanelView != null) {
                    hidePanel();
                } else {
                    livePlayerControl_main.toggleBars();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // While the screen is locked the scroll is consumed without reaching the volume
                // and brightness layer, because || stops at the first true.
                return livePlayerControl_main.isLocked() || livePlayerControl_vbs.onActionScroll(e1, e2, distanceX, distanceY);
            }
        });
        binding.layoutContent.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // GestureDetector has no callback for the finger lifting after a scroll, so
                // ACTION_UP goes straight to the volume and brightness layer to end its drag.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    livePlayerControl_vbs.onActionUp(event);
                }
                // Returning true for every event, ACTION_DOWN included, keeps the whole gesture
                // coming to this listener.
                return true;
            }
        });
    }

    private void addObservers() {
        GetEpgDataRepository epgDataRepository = ijkLivePlayerPresenter.getGetEpgDataRepository();
        epgDataRepository.getMutableLiveData_egps_source().observe(getViewLifecycleOwner(), sourceItem -> {
            // An answer with no lines ends in the error view instead of playing.
            if (sourceItem == null || sourceItem.getSource() == null || sourceItem.getSource().isEmpty()) {
                showError("暂无可播放的线路");
                return;
            }
            // Kept so that a later return to live, through playLive after a catch-up, reuses these
            // lines without asking again.
            liveSourceItem = sourceItem;
            livePlayerControl_line.setLiveLineSource(sourceItem);
            playSource(livePlayerControl_line.getCurrentSource());
        });
        ijkLivePlayerPresenter.getSourceParserRepository().getParseSourceLiveData().observe(getViewLifecycleOwner(), urls -> {
            // a parsed entry may carry its label after '#'
            String url = urls == null || urls.isEmpty() ? "" : urls.get(0).split("#")[0];
            // An empty parser result counts as a failed line, so the next one is tried.
            if (TextUtils.isEmpty(url)) {
                onPlayError();
            } else {
                ijkLivePlayerPresenter.getIjkPlayerRepository().startPlay(url);
            }
        });
        ijkLivePlayerPresenter.getIjkPlayerRepository().getVideoInfoLiveData().observe(getViewLifecycleOwner(), videoInfo -> {
            switch (videoInfo.getValue1()) {
                // Buffering also hides the retry view, since a stream that buffers again has not
                // failed.
                case IjkPlayerRepository.MEDIA_INFO_BUFFERING_START:
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.layoutRetry.setVisibility(View.GONE);
                    break;
                case IjkPlayerRepository.MEDIA_INFO_AUDIO_RENDERING_START:
                    binding.progressBar.setVisibility(View.GONE);
                    livePlayerControl_main.setPlaying(true);
                    // Reports the line that actually started, its position, and whether it is live
                    // or catch-up.
                    ijkLivePlayerPresenter.postPlayerSourceNormal(mTvId, ijkLivePlayerPresenter.getIjkPlayerRepository().getCurrentUrl(),
                            livePlayerControl_line.getCurrentPosition(), isBackPlaying ? "back" : "live");
                    break;
                // An IO error moves on to the next line through onPlayError.
                case IjkPlayerRepository.MEDIA_ERROR_IO:
                    onPlayError();
                    break;
                default:
                    break;
            }
        });
        // The programmes are bound to the channel that plays now.
        epgDataRepository.getMutableLiveData_get_back().observe(getViewLifecycleOwner(),
                programItems -> livePlayerControl_back.setProgramItems(programItems, mTvId));
        epgDataRepository.getMutableLiveData_get_data().observe(getViewLifecycleOwner(), myObject -> {
            // Results that are not lists are ignored.
            if (myObject == null || !(myObject.getObject() instanceof List)) {
                return;
            }
            List list = (List) myObject.getObject();
            // The result's tag chooses the list it fills: "省份" and "地方" go to the two place lists,
            // and any other tag goes to the channel list.
            if ("省份".equals(myObject.getTag())) {
                livePlayerControl_channel.setPlace(list);
            } else if ("地方".equals(myObject.getTag())) {
                livePlayerControl_channel.setProvince(list);
            } else {
                livePlayerControl_channel.setEgpItems(list);
            }
        });
        ijkLivePlayerPresenter.getGetFavDataRepository().getMutableLiveData_favorites().observe(getViewLifecycleOwner(),
                entities -> livePlayerControl_channel.setFavData(entities));
        ijkLivePlayerPresenter.getGetRecommendRepository().getMutableLiveData_recommend().observe(getViewLifecycleOwner(),
                data -> livePlayerControl_main.setRecommendData(data == null ? null : data.getData()));
        // the float button rests while the pre-roll ad shows
        evvovoPlayerViewModel.splashAdStatus.observe(getViewLifecycleOwner(), showingAd -> {
            // True hides the float button at once; false shows it after its delay.
            if (showingAd) {
                binding.floaButtonView.hide(false, false);
            } else {
                binding.floaButtonView.showDelayLater();
            }
        });
    }

    /**
     * Plays a channel from its first line.
     */
    private void changeChannel(String tvId, String tvName, String title, String backUrl, ContiesItem contiesItem, SourceItem sourceItem) {
        // The previous channel's watch is recorded first, while mTvId, watchId and watchStart
        // still hold its values.
        recordWatch();
        watchId = String.valueOf(System.currentTimeMillis());
        watchStart = SystemClock.elapsedRealtime();
        mTvId = tvId;
        mTvName = tvName;
        mBackUrl = backUrl == null ? "" : backUrl;
        // Both line sources are taken from the arguments, often null, which drops the last
        // channel's lines. playLive then fetches fresh lines unless some were passed in.
        liveSourceItem = sourceItem;
        liveContiesItem = contiesItem;
        isBackPlaying = false;
        // The channel id is stored in the shared config and also handed to the screenshot report.
        BaseConstants.config.currentPlayTvid = tvId;
        ScreenshotManager.getInstance().setReportTvId(tvId);
        TaskSp.getInstance().addReadChannelCount(StringUtils.parseInt(tvId));
        binding.floaButtonView.treatFloatData(StringUtils.parseInt(tvId));
        // The float button shows now only if the pre-roll ad is not showing, and a null status
        // counts as not showing. Otherwise the splashAdStatus observer shows it when the ad ends.
        if (!Boolean.TRUE.equals(evvovoPlayerViewModel.splashAdStatus.getValue())) {
            binding.floaButtonView.showDelayLater();
        }
        livePlayerControl_main.setInfo(title, tvName, "");
        livePlayerControl_channel.setTvId(tvId);
        livePlayerControl_back.cleanSelectPosition();
        // Catch-up is offered only when the channel has a back URL.
        livePlayerControl_back.setEnablePlayBack(!TextUtils.isEmpty(mBackUrl));
        // Today's programme list is requested up front for the catch-up panel.
        ijkLivePlayerPresenter.getGetEpgDataRepository().getBackData(tvId, DateUtil.year2day.format(new Date()));
        ijkLivePlayerPresenter.getGetRecommendRepository().getRecommendData(tvId, "0");
        // A new channel always starts on its live stream, never on catch-up.
        playLive();
    }

    private void playLive() {
        // Every return to live clears the catch-up flag first.
        isBackPlaying = false;
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.layoutRetry.setVisibility(View.GONE);
        // The order of preference is the Conties lines, then known SourceItem lines, else a
        // request by id whose answer comes back through the egps_source observer.
        if (liveContiesItem != null) {
            livePlayerControl_line.setContiesLineSource(liveContiesItem);
            playSource(livePlayerControl_line.getCurrentSource());
        } else if (liveSourceItem != null) {
            livePlayerControl_line.setLiveLineSource(liveSourceItem);
            playSource(livePlayerControl_line.getCurrentSource());
        } else {
            ijkLivePlayerPresenter.getGetEpgDataRepository().getEpgSourceById(mTvId);
        }
    }

    private void playSource(String url) {
        binding.layoutRetry.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        // The URL goes to the parser, and the parse observer starts the player with the result.
        ijkLivePlayerPresenter.parserUrl(url);
    }

    /**
     * The line failed: the next one plays, and after the last an error shows.
     */
    private void onPlayError() {
        // During catch-up there is only the single back URL, so no other line is tried.
        if (isBackPlaying || !livePlayerControl_line.playNextSource()) {
            showError("播放失败，请切换线路或重试");
        }
    }

    private void showError(String message) {
        binding.progressBar.setVisibility(View.GONE);
        binding.tvErrorInfo.setText(message);
        binding.layoutRetry.setVisibility(View.VISIBLE);
    }

    private void onProgramClick(ProgramItem programItem) {
        switch (programItem.getTimeby()) {
            case ProgramItem.ITEM_LBK_TYPE:
                // Without a back URL the panel stays open and only a toast shows.
                if (TextUtils.isEmpty(mBackUrl)) {
                    ToastUtils.show("该频道暂不支持回看");
                    return;
                }
                hidePanel();
                List<String> backUrls = new ArrayList<>();
                backUrls.add(mBackUrl + (mBackUrl.contains("?") ? "&" : "?") + "st=" + programItem.getSt() + "&et=" + programItem.getEt() + "#回看");
                // The catch-up replaces the line list with this single URL; playLive later
                // restores the live lines.
                livePlayerControl_line.setBackLineSource(backUrls);
                livePlayerControl_main.setInfo(programItem.getT(), mTvName, "回看");
                livePlayerControl_line.playNextSource(0);
                // Read later by onPlayError and by the success report, once the stream answers.
                isBackPlaying = true;
                break;
            case ProgramItem.ITEM_LIVE_TYPE:
                hidePanel();
                livePlayerControl_main.setInfo(programItem.getT(), mTvName, "");
                // Picking the live programme goes back to the channel's live lines.
                playLive();
                break;
            case ProgramItem.ITEM_ORDER_TYPE:
                // An already ordered item only shows a toast, so the same programme is not ordered
                // twice.
                if (programItem.isHasOrdered()) {
                    ToastUtils.show("已预约");
                    return;
                }
                // The callback runs once the order succeeds. It rereads "orderData" from MMKV,
                // appends this programme and writes the list back before refreshing the panel.
                ijkLivePlayerPresenter.orderVideo(requireActivity(), mTvId, mTvName, "player", programItem, () -> {
                    // the list marks what "orderData" holds
                    List<ProgramItem> ordered = new Gson().fromJson(MMKVUtils.getInstance().getString("orderData", "[]"),
                            new TypeToken<List<ProgramItem>>() {
                            }.getType());
                    ordered.add(programItem);
                    MMKVUtils.getInstance().putString("orderData", new Gson().toJson(ordered));
                    livePlayerControl_back.refreshInfoRv();
                    ToastUtils.show("预约成功");
                    // the reminder comes as a notification
                    if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                        new NotificationTipDialog(requireActivity(), true).toShow(false);
                    }
                });
                break;
            default:
                break;
        }
    }

    private void loadLevels() {
        // RxObserver gets no activity here, so a failure is only logged, never shown as a toast.
        NetworkHelper.getInstance().obtainRetrofitService(UserApiService.class).getHomeTabs(HttpUtils.getInstance().getBaseParams())
                .subscribe(new RxObserver<HomeTabsEntity>(null) {
                    @Override
                    public void onNext(HomeTabsEntity homeTabsEntity) {
                        // Missing data or categories leave the level list as it was.
                        if (homeTabsEntity.data != null && homeTabsEntity.data.cateList != null) {
                            livePlayerControl_channel.updateShowDataLevel(homeTabsEntity.data.cateList);
                        }
                    }
                });
    }

    /**
     * The lines a DIY channel comes with, or null.
     */
    private static SourceItem diySources(EPGItem epgItem, List<DiyServerBean.DataBean.SourcesBean> sourcesList) {
        // A null or empty list gives null, which makes playLive request the channel's lines
        // instead.
        if (sourcesList == null || sourcesList.isEmpty()) {
            return null;
        }
        SourceItem sourceItem = new SourceItem();
        sourceItem.setTvid(epgItem.getTv_id());
        List<String> urls = new ArrayList<>();
        List<SourceItem.SourceLabelsBean> labels = new ArrayList<>();
        // URLs and labels are built in step, so label i names URL i; a missing name becomes "".
        for (DiyServerBean.DataBean.SourcesBean source : sourcesList) {
            urls.add(source.getUrl());
            SourceItem.SourceLabelsBean label = new SourceItem.SourceLabelsBean();
            label.setTag(source.getName() == null ? "" : source.getName());
            label.setIsSupportScreenTV(true);
            labels.add(label);
        }
        sourceItem.setSource(urls);
        sourceItem.setSource_labels(labels);
        return sourceItem;
    }

    /**
     * "[\"央视\"]" or "[央视]" to its tags.
     */
    private static List<String> parseTags(String tags) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(tags)) {
            // Example: "[\"央视\", \"卫视\"]" loses its brackets and quotes to become "央视, 卫视", then
            // splits on commas and trims to [央视, 卫视]. "[]" and blank entries give an empty list.
            for (String tag : tags.replaceAll("[\\[\\]\"]", "").split(",")) {
                if (!TextUtils.isEmpty(tag.trim())) {
                    list.add(tag.trim());
                }
            }
        }
        return list;
    }

    private void showPanel(BasePlayerContent panel) {
        // Only one panel shows at a time, so the open one is removed first.
        hidePanel();
        currentPanelView = panel.getView();
        binding.layoutContent.addView(currentPanelView, panel.getLayoutParams());
        // After the add, each child gets Z = index + 1, so the new panel, added last, is on top.
        // With only the two layers from initControls, they get 1 and 2 and the panel gets 3.
        for (int i = 0; i < binding.layoutContent.getChildCount(); i++) {
            ViewCompat.setZ(binding.layoutContent.getChildAt(i), i + 1);
        }
    }

    private void hidePanel() {
        if (currentPanelView != null) {
            binding.layoutContent.removeView(currentPanelView);
            currentPanelView = null;
        }
    }

    private void recordWatch() {
        if (!TextUtils.isEmpty(mTvId)) {
            // Example: 150 s watched sends 150 and passes 2 to setWatchChannelMinute. Under 60 s,
            // only the raw seconds are sent.
            int seconds = (int) ((SystemClock.elapsedRealtime() - watchStart) / 1000);
            ijkLivePlayerPresenter.recordWatchTime(mTvId, watchId, seconds);
            if (seconds >= 60) {
                TaskSp.getInstance().setWatchChannelMinute(seconds / 60);
            }
        }
    }

    /**
     * The share dialog of the app (share_social of the server config).
     */
    private void share() {
        String social = CommonCache.serverConfig.share_social;
        // Url, title, content and image come from keys of the share_social JSON, each "" when
        // missing, and the dialog gets the orientation type TYPE_PLAYER_LAND.
        new LiveShareManager.ShareBuilder(requireActivity(), JSONUtils.getString(social, "social_share_url", ""),
                JSONUtils.getString(social, "social_share_title", ""))
                .setShareContent(JSONUtils.getString(social, "social_share_new", ""))
                .setImageUrl(JSONUtils.getString(social, "social_share_img_url", ""))
                .setShareStatistics(true, "player_share")
                .steOrientationType(LiveShareManager.TYPE_PLAYER_LAND)
                .build()
                .showDialog();
        // Counted when the dialog opens, not when a share completes.
        TaskSp.getInstance().addShareChannelCount();
    }

    /**
     * Wi-Fi was lost while only Wi-Fi may play (NetStateReceiver): the player waits until the user
     * plays on over the mobile network or leaves.
     */
    @Subscribe(tags = {@Tag(Constant.SHOW_4G_DIALOG)})
    public void show4gDialog(Boolean show) {
        // The dialog is built once and reused for later events.
        if (mobileNetDialog == null) {
            mobileNetDialog = new YesOrNoDialog(requireActivity(), false, new YesOrNoDialog.OnClickListener() {
                @Override
                public void onSure() {
                    ijkLivePlayerPresenter.set4gDialogShowing(false);
                    ijkLivePlayerPresenter.getIjkPlayerRepository().startPlayer();
                }

                @Override
                public void onCancel() {
                    ijkLivePlayerPresenter.set4gDialogShowing(false);
                    // Leaving goes through the activity's own back handling.
                    requireActivity().onBackPressed();
                }
            });
            mobileNetDialog.setmContent("当前为非WiFi网络，继续播放将消耗手机流量");
            mobileNetDialog.setmSureContent("继续播放");
            mobileNetDialog.setmCancleContent("退出播放");
        }
        // The flag is set and the player paused before the dialog shows, and either button clears
        // the flag again.
        ijkLivePlayerPresenter.set4gDialogShowing(true);
        ijkLivePlayerPresenter.getIjkPlayerRepository().pausePlayer();
        mobileNetDialog.showDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered first, so no 4G event reaches a view that is gone.
        RxBus.get().unregister(this);
        // The last channel's watch is recorded here, since no further changeChannel will do it.
        recordWatch();
        // Undoes setIjkVideoContent from onCreateView, because the presenter outlives this view.
        ijkLivePlayerPresenter.removePlayerFromContent();
    }

    public interface OrderBackInterface {
        void sucessBack();
    }
}
