/*
 * Hosts a full-screen live TV player and the pre-roll ad shown in front of it. initData reads the
 * play type and channel extras into a PlayerBundleData, derives a channel id and asks
 * ExclusiveManager whether playback may start. Its callback either finishes the activity or runs
 * continueCreate, which mounts a cover-only FakePlayerFragment or an IjkLivePlayerFragment into
 * video_area and then decides whether to load an ad. onAdResult mutes playback, shows a
 * splash-style or in-layout ad and starts an RxJava countdown that drives the skip button. Skip
 * clicks, load timeout, countdown end or error, video completion and splash dismissal all post
 * Msg_Hide_Ad, and handleMsg then removes the ad and restores volume.
 */
package org.evvovo.feature_player_live;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.evvovo.common_core.BaseConstants;
import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.utils.JSONUtils;
import org.evvovo.common_core.utils.ToastUtils;
import org.evvovo.common_core.utils.Utils;
import org.evvovo.common_core.utils.WeakHandler;
import org.evvovo.common_core.widget.ShapeView;
import org.evvovo.common_network.bean.ContiesItem;
import org.evvovo.common_network.bean.EPGItem;
import org.evvovo.common_network.bean.SourceItem;
import org.evvovo.feature_ad.AdConstant;
import org.evvovo.feature_ad.AdsHelper;
import org.evvovo.feature_analytics.AnalyticsCore;
import org.evvovo.feature_app_main.utils.ExclusiveManager;
import org.evvovo.feature_base.account.BlockHelper;
import org.evvovo.feature_base.ad.bean.NativeAds;
import org.evvovo.feature_base.ad.inter.OnAdExposuredListener;
import org.evvovo.feature_base.ad.inter.OnSplashAdListener;
import org.evvovo.feature_player_live.base.BasePlayerActivity;
import org.evvovo.feature_player_live.bean.PlayerBundleData;
import org.evvovo.feature_player_live.databinding.LivePlayerActivityEvvovoLiveBinding;
import org.evvovo.feature_player_live.persenter.EvvovoPlayerViewModel;
import org.evvovo.feature_player_live.persenter.IjkLivePlayerViewModel;
import org.evvovo.feature_player_live.persenter.repository.IjkPlayerRepository;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Acts as its own WeakHandler.IHandler, so messages sent through weakHandler come back to
 * handleMsg.
 */
public class EvvovoLivePlayerActivity extends BasePlayerActivity<LivePlayerActivityEvvovoLiveBinding> implements WeakHandler.IHandler {

    /**
     * The only message code used here. Each sender first removes pending copies, so at most one
     * hide waits in the queue.
     */
    private static final int Msg_Hide_Ad = 0;
    /**
     * Set in onAdResult when an ad is shown and cleared in handleMsg. The audio-start observer and
     * isLoadingOrShowingAd read it.
     */
    private boolean mIsShowingAd = false;

    /**
     * Created only when the server config enables Wi-Fi detection, so it may stay null; both
     * teardown paths check for that.
     */
    private NetStateReceiver mNetStateReceiver;

    private EvvovoPlayerViewModel evvovoPlayerViewModel;
    private IjkLivePlayerViewModel ijkLivePlayerPresenter;

    private FakePlayerFragment fakePlayerFragment;

    /**
     * Read from the "mPlayType" extra in initData. It selects which item holds the channel in
     * initData and createFakePlayer.
     */
    private int playType;
    private PlayerBundleData playerBundleData;

    /**
     * These fields are public so the generated ARouter injector can assign them straight from the
     * extras.
     */
    public String mTvId = ""; // 直播id
    public String mTvName = ""; // 直播流名称
    public String mTag = ""; // 标注类型

    public int mPlayType = 0; // 1为epg类型 7为连续剧
    public ContiesItem mContiesItem;
    public EPGItem mEpgItem;
    public String mBackUrl;

    private IjkLivePlayerFragment mIjkLivePlayerFragment;

    /**
     * The skip delay in seconds from CommonCache.getShowSkipTime(). startEndInterval subtracts the
     * remaining skip seconds from it to get the ticks elapsed.
     */
    private int Ad_Time = 0;
    /**
     * Seconds left before skipping is allowed. It starts equal to Ad_Time, is overwritten on every
     * countdown tick and goes negative after the skip point.
     */
    private long rema_time = 0;
    private WeakHandler weakHandler = new WeakHandler( this );
    /**
     * Set only when the ExclusiveManager callback reports a watch. continueCreate uses it to
     * choose between loading an ad and unmuting at once.
     */
    private boolean hasWatchExclusiveVideo = false;

    @Override
    public void initImmersionBar() {
        // Full screen with the system bars hidden and no insets, so the video can cover the whole
        // display.
        ImmersionBar.with(this)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A black window background keeps any area the player fragment does not cover black.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    protected void initViewModel() {
        super.initViewModel();

        AnalyticsCore.getInstance().onEvent(this, "feature_live_enter");

        // Both view models come from a provider scoped to this activity, so lookups with this
        // activity as owner return the same instances. The IJK view model is also registered as a
        // lifecycle observer of this activity.
        ijkLivePlayerPresenter = new ViewModelProvider(this).get(IjkLivePlayerViewModel.class);
        getLifecycle().addObserver(ijkLivePlayerPresenter);
        evvovoPlayerViewModel = new ViewModelProvider(this).get(EvvovoPlayerViewModel.class);

        ijkLivePlayerPresenter.getIjkPlayerRepository().getVideoInfoLiveData().observe(this, new Observer<IjkPlayerRepository.VideoInfo>() {

            @Override
            public void onChanged(IjkPlayerRepository.VideoInfo videoInfo) {
                if (videoInfo == null) {
                    Timber.e("test videoInfoObserver info == null");
                    return;
                }
                int what = videoInfo.getValue1();
                Timber.e("test VideoInfo what =" + what);

                // setVideoVolume only acts on a player that is already playing, so a mute
                // requested before playback may have no effect. When audio starts while an ad is
                // on screen, the mute is applied again here. The check is skipped while loadingAd
                // is true.
                if ((what == IjkPlayerRepository.MEDIA_INFO_AUDIO_RENDERING_START) && (!loadingAd)) {
                    if (mIsShowingAd) {
                        setVideoVolume(false);
                        //加载广告成功，播放广告时，视频需要静音
                    }
                }
            }
        });

        ijkLivePlayerPresenter.getGetEpgDataRepository().getMutableLiveData_egps_source().observe(this, new Observer<SourceItem>() {
            boolean isFirst = true;
            @Override
            public void onChanged(SourceItem data) {
                if (isFirst){
                    isFirst = !isFirst;
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * Builds the fragment's PlayerBundleData from the extras, then gates playback on the channel
     * limit. Nothing is mounted until the ExclusiveManager callback answers.
     */
    @Override
    protected void initData() {
        super.initData();
        playerBundleData = new PlayerBundleData();
        // A missing or unknown type gives 0 and falls to the default branches, so the item fields
        // stay unset and tvId stays empty.
        playType = this.getIntent().getIntExtra("mPlayType", 0);
        Timber.e("playType= " + playType);

        switch (playType) {
            // EPG playback may come with an optional "sourcesList" extra, stored as-is when
            // present.
            case PlayerBundleData.Player_Type_Epg:
                // EPG 直播源
                mEpgItem = (EPGItem) getIntent().getSerializableExtra("mEpgItem");
                Timber.tag("mEpgItem").d(mEpgItem.getTitle()+ mEpgItem.getTv_name());
                playerBundleData.setEpgItem(mEpgItem);
                Serializable sourcesExtra = getIntent().getSerializableExtra("sourcesList");
                if (sourcesExtra != null) {
                    playerBundleData.sourcesList = (ArrayList) sourcesExtra;
                }
                break;
            // For a channel opened by id, the id, name, back URL and tag extras go through
            // PlayerBundleData to the fragment.
            case PlayerBundleData.Player_Type_TvId:
                String tvIdExtra = this.getIntent().getStringExtra("mTvId");
                String tvNameExtra = this.getIntent().getStringExtra("mTvName");
                String backUrlExtra = this.getIntent().getStringExtra("mBackUrl");
                String tagExtra = this.getIntent().getStringExtra("mTag");
                Timber.tag("mtvid: ").e(tvIdExtra + "");
                playerBundleData.setTvId(tvIdExtra);
                playerBundleData.setTvName(tvNameExtra);
                playerBundleData.setBackUrl(backUrlExtra);
                playerBundleData.setTag(tagExtra);
                break;
            case PlayerBundleData.Player_Type_Conties:
                mContiesItem = (ContiesItem) getIntent().getSerializableExtra("mContiesItem");
                playerBundleData.setContiesItem(mContiesItem);
                break;
            default:
                break;
        }
        // The type is set after the switch, so it is stored even when no case matched.
        playerBundleData.setPlayerType(playType);

        // The second switch takes the channel id for the limit check from whichever source the
        // first switch filled. EPG and serial items hold numeric ids that are turned into strings.
        String tvId = "";
        switch (playType) {
            case PlayerBundleData.Player_Type_Epg:
                tvId = String.valueOf(mEpgItem.getTv_id());
                break;
            case PlayerBundleData.Player_Type_TvId:
                tvId = playerBundleData.getmTvId();
                break;
            case PlayerBundleData.Player_Type_Conties:
                tvId = String.valueOf(mContiesItem.getChannel_id());
                break;
            default:
                break;
        }
        // 限制视频观看限制
        ExclusiveManager.INSTANCE.checkChannelLimit(this, tvId, new ExclusiveManager.OnCheckExclusiveCallBack() {
            @Override
            public void watchVideo(boolean hasWatch) {
                // Only a true result sets the flag. False still continues, and continueCreate then
                // loads the ad as it does for any user who has not watched.
                if (hasWatch){
                    hasWatchExclusiveVideo = true;
                }
                continueCreate();
            }
            @Override
            public void cancelClick() {
                // Declining closes the activity before any player fragment is created.
                finish();
            }
        });
    }

    /**
     * Runs only once the channel limit check allows playback. splashAdStatus is posted true before
     * any branch. Within this method, only the path that skips the ad posts false again; otherwise
     * handleMsg does so after the ad ends.
     */
    private void continueCreate(){
        // Detection is on only when the config string is exactly "true"; TextUtils.isEmpty also
        // rejects null.
        if (!TextUtils.isEmpty(CommonCache.serverConfig.v3_enable_player_wifi_detec) && CommonCache.serverConfig.v3_enable_player_wifi_detec.equals("true")) {
            mNetStateReceiver = new NetStateReceiver(this);
            Timber.tag("FGA").d(MMKVUtils.getInstance().getBoolean("allow_no_wifi_play", false) + "");
            // Passes the inverse of the stored allow_no_wifi_play preference. When the preference
            // is unset it reads as false, so true is passed.
            mNetStateReceiver.registerNetState(!MMKVUtils.getInstance().getBoolean("allow_no_wifi_play", false));
        }

        evvovoPlayerViewModel.splashAdStatus.postValue(true);

        // When BlockHelper asks for the fake player, a static cover fragment takes the place of
        // the live one. ijkLivePlayerPresenter still exists, so the volume calls below still go
        // through it.
        if (BlockHelper.getInstance().showFakePlayer()) {
            //过审显示图片
            createFakePlayer();
        } else {
            createIjkLivePlayer(playerBundleData);
        }

        // With no exclusive config, the ad is always loaded. With a config, a user who has watched
        // gets the ad only when channel_experience_need_watch_5s is true; when it is false, no ad
        // is loaded, the ad status is posted false and volume is turned on. A user who has not
        // watched always gets the ad.
        if (CommonCache.getExclusiveConfigBean() == null) {
            // 默认兜底播放视频先加载广告
            setVideoVolume(false);
            loadAd(AdConstant.Ad_Pos_Player);
            return;
        }

        boolean playerExclusive = CommonCache.getExclusiveConfigBean().isChannel_experience_need_watch_5s();
        if (hasWatchExclusiveVideo) {
            if (playerExclusive) {
                setVideoVolume(false);
                loadAd(AdConstant.Ad_Pos_Player);
            } else {
                evvovoPlayerViewModel.splashAdStatus.postValue(false);
                setVideoVolume(true);
            }
        } else {
            setVideoVolume(false);
            loadAd(AdConstant.Ad_Pos_Player);
        }
    }

    /**
     * Gives callers that hold this activity its activity-scoped player view model.
     */
    public IjkLivePlayerViewModel getIjkLivePlayerPresenter() {
        return ijkLivePlayerPresenter;
    }

    /**
     * Replaces whatever is in video_area with a new live player fragment. commitAllowingStateLoss
     * avoids the exception a plain commit throws after state is saved, but the change may then be
     * lost on restore.
     */
    private void createIjkLivePlayer(PlayerBundleData mPlayerBundleData) {
        mIjkLivePlayerFragment = new IjkLivePlayerFragment();

        // A bottom TV click inside the fragment restarts the pre-roll flow: the ad status goes
        // true, the player is muted and a new ad is loaded for the player slot.
        mIjkLivePlayerFragment.setEvvovoPlayListener(new OnEvvovoPlayListener() {
            @Override
            public void onBottomClickTv() {
                evvovoPlayerViewModel.splashAdStatus.postValue(true);
                setVideoVolume(false);
                loadAd(AdConstant.Ad_Pos_Player);
            }
        });

        Bundle bundle = new Bundle();
        // With null data the fragment gets an empty bundle with no "data" key.
        if (mPlayerBundleData != null) {
            bundle.putSerializable("data", mPlayerBundleData);
        }
        mIjkLivePlayerFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.video_area, mIjkLivePlayerFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Only the EPG and serial types supply an id and a cover image. For the tvId type or any
     * other, tvId stays empty and a parameter-error toast is shown instead, which leaves
     * video_area unchanged.
     */
    private void createFakePlayer() {
        String tvId = "";
        String imgUrl = "";
        switch (playType) {
            case PlayerBundleData.Player_Type_Epg:
                tvId = String.valueOf(mEpgItem.getTv_id());
                imgUrl = mEpgItem.getFrameurl();
                break;
            case PlayerBundleData.Player_Type_Conties:
                tvId = String.valueOf(mContiesItem.getChannel_id());
                imgUrl = mContiesItem.imgUrl;
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(tvId)) {
            fakePlayerFragment = new FakePlayerFragment();
            Bundle bundle = new Bundle();
            // Both values are Strings, stored under "tvId" and "coverUrl".
            bundle.putSerializable("tvId", tvId);
            bundle.putSerializable("coverUrl", imgUrl);
            fakePlayerFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.video_area, fakePlayerFragment)
                    .commitAllowingStateLoss();
        } else {
            ToastUtils.show("参数传递错误");
        }
    }

    /**
     * Clears loadingAd so isLoadingOrShowingAd can report false, then queues one hide message.
     */
    @Override
    public void onLoadAdTimeOut() {
        super.onLoadAdTimeOut();
        loadingAd = false;
        weakHandler.removeMessages(Msg_Hide_Ad);
        weakHandler.sendEmptyMessage(Msg_Hide_Ad);
    }

    @Override
    public void onAdResult() {
        super.onAdResult();
        NativeAds randomAd = getRandomAd();
        if (randomAd == null){
            return;
        }
        Timber.tag("isV").d("" + randomAd.isVideo());

        // The flag is set before muting, so audio that starts later during the ad is muted again
        // by the observer.
        mIsShowingAd = true;
        setVideoVolume(false);

        // Type 5 goes through onExposuredSplash instead of the in-layout container, which stays
        // hidden. No countdown starts for it, and only onAdDismiss ends it.
        if (randomAd.getAdType() == 5) {
            binding.layoutAdContent.setVisibility(View.GONE);
            randomAd.onExposuredSplash(this, null, new OnSplashAdListener() {
                @Override
                public void onAdExposed(int code) {
                }

                @Override
                public void onAdShow(int code, Object extra) {
                }

                @Override
                public void onAdClicked(int code, Object extra) {
                }

                @Override
                public void onAdDismiss(int code, Object extra) {
                    weakHandler.removeMessages(Msg_Hide_Ad);
                    weakHandler.sendEmptyMessage(Msg_Hide_Ad);
                }

                @Override
                public void onADTick(int code, Object extra, long millisUntilFinished) {
                }
            },null);

        } else {
            // For the in-layout ad, the container is shown, the skip label is set and two tap
            // areas are wired before the ad is exposed into layout_ad.
            binding.layoutAdContent.setVisibility(View.VISIBLE);
            FrameLayout mLayoutAd = findViewById(R.id.layout_ad);
            ShapeView mTvTime = findViewById(R.id.spv_ad_skip);
            mTvTime.setText("跳过");
            mTvTime.setVisibility(View.VISIBLE);
            TextView mTvLeft = findViewById(R.id.tv_ad_left_content);
            View line = findViewById(R.id.v_line);
            View mSkip = findViewById(R.id.view_ad_skip);
            View mSkip1 = findViewById(R.id.view_ad_skip1);
            try {
                // Server JSON gives the size in dp of the main skip tap area, with 11 high and 9
                // wide passed as fallbacks. If the string fails to parse, the catch only logs, and
                // both areas keep their layout sizes.
                JSONObject obj_close = new JSONObject(CommonCache.serverConfig.video_front_advert_close_padding);
                int heightD = JSONUtils.getInt(obj_close, "height", 11);
                int widthD = JSONUtils.getInt(obj_close, "width", 9);
                Timber.tag("video_front_advert").e("_close_padding  height:" + heightD + " width:" + widthD);

                ViewGroup.LayoutParams layoutParams = mSkip.getLayoutParams();
                layoutParams.width = ConvertUtils.dp2px(widthD); //目标的宽
                layoutParams.height = ConvertUtils.dp2px(heightD); //目标的高
                mSkip.setLayoutParams(layoutParams);

                // The second tap area is resized only when the Utils device check passes and
                // AdsHelper.hasAdInstall is false. It uses skipClickedHeight and skipClickedWidth,
                // with 24 and 60 dp as fallbacks.
                if (Utils.isHuawei() && !AdsHelper.getInstance().hasAdInstall){ //华为机型，是否需要调整跳过区域, 未安装app
                    int heightDH = JSONUtils.getInt(obj_close, "skipClickedHeight", 24);
                    int widthDH = JSONUtils.getInt(obj_close, "skipClickedWidth", 60);
                    Timber.tag("video_front_advert").e("_close_padding  height:" + heightDH + " width:" + widthDH);

                    ViewGroup.LayoutParams layoutParamsHuawei = mSkip1.getLayoutParams();
                    layoutParamsHuawei.width = ConvertUtils.dp2px(widthDH); //目标的宽
                    layoutParamsHuawei.height = ConvertUtils.dp2px(heightDH); //目标的高
                    mSkip1.setLayoutParams(layoutParamsHuawei);
                }

            } catch (Exception e) {
                Timber.e(e);
            }

            // Both tap areas hide the ad at once and dispose the countdown, so its onComplete
            // cannot post a second hide later.
            mSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 观影页右上角
                    AnalyticsCore.getInstance().onEvent("videopage_ad_close");
                    weakHandler.removeMessages(Msg_Hide_Ad);
                    weakHandler.sendEmptyMessage(Msg_Hide_Ad);
                    if (adTimer != null) {
                        adTimer.dispose();
                    }
                }
            });
            mSkip1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 观影页右上角
                    AnalyticsCore.getInstance().onEvent("videopage_ad_close");
                    weakHandler.removeMessages(Msg_Hide_Ad);
                    weakHandler.sendEmptyMessage(Msg_Hide_Ad);
                    if (adTimer != null) {
                        adTimer.dispose();
                    }
                }
            });

            // Drops any hide queued earlier, so a stale message cannot close the ad being exposed.
            weakHandler.removeMessages(Msg_Hide_Ad);
            randomAd.onExposured(mLayoutAd, 2, "播放器", new OnAdExposuredListener() {
                @Override
                public void onVideoStart() {
                    super.onVideoStart();
                    // A video ad that starts also cancels a queued hide; its completion posts one.
                    weakHandler.removeMessages(Msg_Hide_Ad);
                }

                @Override
                public void onVideoCompleted() {
                    super.onVideoCompleted();
                    weakHandler.removeMessages(Msg_Hide_Ad);
                    weakHandler.sendEmptyMessage(Msg_Hide_Ad);
                }

                @Override
                public void onAdClicked() {
                    // Clicking the ad enlarges the second tap area when the server JSON sets
                    // skipClickAreaNeedChange, with the same 24 by 60 dp fallbacks. Parse errors
                    // are only logged.
                    super.onAdClicked();
                    try {
                        JSONObject obj_close = new JSONObject(CommonCache.serverConfig.video_front_advert_close_padding);
                        boolean skipClickAreaNeedChange = JSONUtils.getBoolean(obj_close, "skipClickAreaNeedChange", false);
                        if (skipClickAreaNeedChange){
                            int heightDH = JSONUtils.getInt(obj_close, "skipClickedHeight", 24);
                            int widthDH = JSONUtils.getInt(obj_close, "skipClickedWidth", 60);
                            Timber.tag("video_front_advert").e("_close_padding  height:" + heightDH + " width:" + widthDH);

                            ViewGroup.LayoutParams layoutParamsHuawei = mSkip1.getLayoutParams();
                            layoutParamsHuawei.width = ConvertUtils.dp2px(widthDH); //目标的宽
                            layoutParamsHuawei.height = ConvertUtils.dp2px(heightDH); //目标的高
                            mSkip1.setLayoutParams(layoutParamsHuawei);
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
            });

            //广告倒计时
            if (adTimer != null) {
                adTimer.dispose();
            }
            Ad_Time = CommonCache.getShowSkipTime();
            rema_time = CommonCache.getShowSkipTime();
            // Total ad length is the configured default unless the ad is a video that reports a
            // positive duration, which startEndInterval then counts as seconds. For example, a
            // default of 15 with a 30-second video gives 30.
            int videoAll = CommonCache.getVideoAdDefaultTimeOut() ;
            if (randomAd.isVideo() && randomAd.getVideoDuration() > 0){
                videoAll = randomAd.getVideoDuration();
            }
            startEndInterval(videoAll, rema_time, mTvTime, mSkip, mTvLeft, line);
        }
    }

    //跳过广告的计时器
    private Disposable adTimer;


    /**
     * interval emits tick 0 at once and then one per second. take(videoAll + 1) keeps ticks 0 to
     * videoAll, and map turns each into time - tick. With time 5 and videoAll 15, the values are
     * 5, 4, … 0, -1, … -10, sixteen in all, and then onComplete hides the ad.
     */
    private void startEndInterval(int videoAll, long time, final TextView mTvTime, final View mSkip, TextView mTvLeft, View line) {
        //每秒触发一次 onNext，根据剩余秒数更新跳过按钮
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())// 决定执行发射数据内容的线程
                .observeOn(AndroidSchedulers.mainThread())// 决定接收处理数据的线程
                .map(new Function<Long, Long>() {
                    @Override
                    //换算为距离可跳过的剩余秒数
                    public Long apply(Long tick) throws Exception {
                        return time - tick;
                    }
                })
                //take拿到发射的次数
                .take(videoAll + 1)
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in adTimer so skip clicks and handleMsg can stop the countdown;
                        // also passed to addDisposable.
                        addDisposable(d);
                        adTimer = d;
                    }

                    @Override
                    public void onNext(Long secondsToSkip) {
                        try {
                            // Keeps rema_time equal to the latest value, which is negative once
                            // skipping is allowed.
                            rema_time = secondsToSkip;
                            // Seconds of ad left. Ad_Time equals time here, so this is videoAll -
                            // n. With videoAll 15, Ad_Time 5 and secondsToSkip 2 (tick 3), it is 12.
                            long changetime = videoAll - (Ad_Time - secondsToSkip);

                            // Since changetime is videoAll minus the tick and the tick never
                            // passes videoAll, this branch runs only on the last tick. It leaves
                            // only a white centred skip label until onComplete hides the ad.
                            if (changetime <= 0) { //已经看完了
                                mTvLeft.setVisibility(View.GONE);
                                line.setVisibility(View.GONE);
                                mTvTime.setText(new SpanUtils().append("跳过").setVerticalAlign(SpanUtils.ALIGN_CENTER).setForegroundColor(Color.WHITE).create());
                            } else {
                                // This branch also runs on every tick after the skip point,
                                // because secondsToSkip goes negative, so the listener below is set again
                                // each second.
                                if (secondsToSkip <= 0) { //还可以跳过
                                    mTvLeft.setVisibility(View.VISIBLE);
                                    mTvLeft.setText(changetime + "");
                                    mTvLeft.setTextSize(13);
                                    mTvLeft.setTextColor(0xFFFFD186);
                                    line.setVisibility(View.VISIBLE);
                                    mTvTime.setText("跳过");
                                    // Sets a listener with the same effect as the one wired in
                                    // onAdResult.
                                    mSkip.setOnClickListener((v) -> {
                                                //广告->视频播放页面->右上角X
                                                AnalyticsCore.getInstance().onEvent("videopage_ad_close");
                                                weakHandler.removeMessages(Msg_Hide_Ad);
                                                weakHandler.sendEmptyMessage(Msg_Hide_Ad);
                                                if (adTimer != null) {
                                                    adTimer.dispose();
                                                }
                                            }
                                    );

                                } else {
                                    // Before the skip point the label shows the wait; with time 5
                                    // at tick 2 it reads 3 seconds. The skip text is set
                                    // non-clickable.
                                    mTvLeft.setVisibility(View.VISIBLE);
                                    mTvLeft.setText(changetime + "");
                                    mTvLeft.setTextSize(13);
                                    mTvLeft.setTextColor(0xFFFFD186);
                                    line.setVisibility(View.VISIBLE);
                                    mTvTime.setText("你可以在" + secondsToSkip + "秒后跳过该广告");
                                    mTvTime.setClickable(false);
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        weakHandler.removeMessages(Msg_Hide_Ad);
                        weakHandler.sendEmptyMessage(Msg_Hide_Ad);
                    }

                    @Override
                    public void onComplete() {
                        weakHandler.removeMessages(Msg_Hide_Ad);
                        weakHandler.sendEmptyMessage(Msg_Hide_Ad);
                        //广告播放结束，移除视图
                    }
                });
    }

    @Override
    public void handleMsg(Message msg) {
        evvovoPlayerViewModel.splashAdStatus.postValue(false);
        destroyAds();
        if (adTimer != null) {
            adTimer.dispose();
        }
        binding.layoutAdContent.setVisibility(View.GONE);
        mIsShowingAd = false;
        setVideoVolume(true);
    }


    /**
     * Sets both channels to 1 or 0, but only while the player is playing, so calls made before
     * playback starts have no effect. It returns early while initViewModel has not yet created the
     * view model.
     */
    private void setVideoVolume(boolean open) {
        if (ijkLivePlayerPresenter == null) {
            return;
        }
        if (ijkLivePlayerPresenter.getIjkPlayerRepository().isPlayerPlaying()) {
            float volume = open ? 1f : 0f;
            ijkLivePlayerPresenter.getIjkPlayerRepository().setVolumeStatus(volume, volume);
        }
    }


    /**
     * Stops and destroys the player, clears the shared current channel id and unregisters the
     * network receiver when one exists. onDestroy repeats the same teardown.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ijkLivePlayerPresenter.getIjkPlayerRepository().stopPlayer();
        ijkLivePlayerPresenter.getIjkPlayerRepository().destroyPlayer();
        BaseConstants.config.currentPlayTvid = null;
        if (mNetStateReceiver != null) {
            mNetStateReceiver.unRegisterNetState();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ijkLivePlayerPresenter.getIjkPlayerRepository().stopPlayer();
        ijkLivePlayerPresenter.getIjkPlayerRepository().destroyPlayer();
        BaseConstants.config.currentPlayTvid = null;
        if (mNetStateReceiver != null) {
            mNetStateReceiver.unRegisterNetState();
        }
    }

    /**
     * True while an ad is loading or on screen. This activity clears loadingAd on timeout and
     * mIsShowingAd in handleMsg.
     */
    public boolean isLoadingOrShowingAd() {
        return loadingAd || mIsShowingAd;
    }


    /**
     * Callback set on IjkLivePlayerFragment in createIjkLivePlayer. Its onBottomClickTv restarts
     * the pre-roll ad flow.
     */
    public interface OnEvvovoPlayListener {
        void onBottomClickTv();
    }

}
