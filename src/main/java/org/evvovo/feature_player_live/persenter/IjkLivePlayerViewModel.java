/*
 * Coordinates live playback for the player screen. It owns five repositories built from the
 * application, routes channel-list tag requests to them, sends URLs to the source parser, and
 * drives the player and TvBus from lifecycle callbacks. onStop stops the player and TvBus and
 * records whether the last parsed URL had the TvBus prefix. onResume parses such a URL again, or
 * otherwise restarts the existing player, subject to flags the screen sets. It also reports watch
 * time, posts playback probe reports and books program reminders through Retrofit services, with
 * results arriving in RxObserver callbacks.
 */
package org.evvovo.feature_player_live.persenter;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.NetworkUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.evvovo.common_core.BaseConstants;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.PribenixUtils;
import org.evvovo.common_core.base.BaseViewModel;
import org.evvovo.common_core.bean.BaseResponse;
import org.evvovo.common_core.bean.UserInfoEntity;
import org.evvovo.common_core.event.WatchChangeEventMessage;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_core.utils.Base64;
import org.evvovo.common_core.utils.DateUtil;
import org.evvovo.common_network.NetworkHelper;
import org.evvovo.common_network.api.OrderService;
import org.evvovo.common_network.api.UserApiService;
import org.evvovo.common_network.bean.ProgramItem;
import org.evvovo.common_network.bean.user.RecordWatchEntity;
import org.evvovo.feature_app_main.presenter.repository.GetEpgDataRepository;
import org.evvovo.feature_app_main.utils.Utils_Main;
import org.evvovo.feature_base.mvvm.RxObserver;
import org.evvovo.feature_base.report.ReportService;
import org.evvovo.feature_player_live.IjkLivePlayerFragment;
import org.evvovo.feature_player_live.bean.OrderItem;
import org.evvovo.feature_app_main.presenter.repository.GetFavDataRepository;
import org.evvovo.feature_player_live.persenter.repository.GetRecommendRepository;
import org.evvovo.feature_player_live.persenter.repository.IjkPlayerRepository;
import org.evvovo.feature_player_live.persenter.repository.SourceParserRepository;
import org.evvovo.tvbus.TvBus;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class IjkLivePlayerViewModel extends BaseViewModel {

    private static final String TAG = "IjkLivePlayerViewModel";

    private boolean mIsAutoPlay = true;

    private boolean mIsSavePosition = true;
    /**
     * Must be above zero for onResume to restart the player.
     */
    private int mCurrentPosistion = 1;
    /**
     * While true, onResume does no replay at all.
     */
    private boolean isBlockTvId = false;
    /**
     * While set, onResume skips startPlayer even when every other resume condition holds.
     */
    private boolean is4gDialogShowing = false;
    /**
     * 是否因为需要重新载入tvbus导致stoptoresume
     */
    private boolean isStopToResumeAndParserTvBus = false;
    /**
     * 是不是需要在onResume方法里重新播放
     * 这里默认true
     */
    private boolean needOnResumeRePlay = true;

    private final IjkPlayerRepository ijkPlayerRepository;

    private final GetEpgDataRepository getEpgDataRepository;

    private final SourceParserRepository sourceParserRepository;

    private final GetRecommendRepository getRecommendRepository;

    private final GetFavDataRepository getFavDataRepository;

    public IjkPlayerRepository getIjkPlayerRepository() {
        return ijkPlayerRepository;
    }

    public GetEpgDataRepository getGetEpgDataRepository() {
        return getEpgDataRepository;
    }

    public SourceParserRepository getSourceParserRepository() {
        return sourceParserRepository;
    }

    public GetRecommendRepository getGetRecommendRepository() {
        return getRecommendRepository;
    }

    public GetFavDataRepository getGetFavDataRepository() {
        return getFavDataRepository;
    }

    public IjkLivePlayerViewModel(Application application) {
        super(application);
        ijkPlayerRepository = new IjkPlayerRepository(application);
        getEpgDataRepository = new GetEpgDataRepository(application);
        sourceParserRepository = new SourceParserRepository(application);
        getRecommendRepository = new GetRecommendRepository(application);
        getFavDataRepository = new GetFavDataRepository(application);
    }

    public boolean setIjkVideoContent(FrameLayout videocontent) {
       // Returns false when there is no repository, otherwise what the repository reports.
       return ijkPlayerRepository != null ? ijkPlayerRepository.setIjkVideoContent(videocontent) : false;
    }

    public void removePlayerFromContent() {
        if (ijkPlayerRepository != null) {
            ijkPlayerRepository.removePlayerFromContent();
        }
    }

    /**
     * Blank tags are ignored, and the tag is trimmed before matching, so " 热播 " routes like "热播".
     * The favourites tag goes to the favourites repository, two other fixed tags go to dedicated
     * EPG calls, and every other tag goes to getEpgDataByTag.
     */
    public void getDataByTag(String tag) {
        if (TextUtils.isEmpty(tag)) return;
        tag = tag.trim();
        if ("收藏".equals(tag)) {
            getFavDataRepository.getFavData(true);
        } else if ("热播".equals(tag)) {
            getGetEpgDataRepository().getHotChannel(tag);
        } else if ("地方".equals(tag)) {
            getGetEpgDataRepository().getProvince(tag);
        } else {
            getGetEpgDataRepository().getEpgDataByTag(true, tag);
        }
    }


    public void parserUrl(String parserUrl) {
        if (TextUtils.isEmpty(parserUrl)) {
            Timber.e(TAG + " parserUrl url == null");
            return;
        }
        // A URL without the TvBus prefix stops TvBus playback before the parser runs; TvBus URLs
        // leave it running.
        if (!parserUrl.startsWith(TvBus.PreFix_TvBus)) {
            Timber.e(TAG + " TvBus stopPlay");
            TvBus.getInstance().stopPlay();
        }
        sourceParserRepository.parserUrl(parserUrl);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.i("执行onDestroy");
        // The pending TvBus re-parse flag is cleared so it does not outlive the screen.
        isStopToResumeAndParserTvBus = false;
        getEpgDataRepository.release();
        sourceParserRepository.release();
        getRecommendRepository.release();
        getFavDataRepository.release();
        // The player view is detached from its container before the player itself is destroyed.
        removePlayerFromContent();
        ijkPlayerRepository.destroyPlayer();
        TvBus.getInstance().stopPlay();
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    public void setBlockTvId(boolean blockTvId) {
        isBlockTvId = blockTvId;
    }

    @Override
    public void onResume() {
        super.onResume();

        // This needs the player repository, no blocked tv id, and needOnResumeRePlay still true.
        // The last line resets that flag, so setNeedOnResumeRePlay(false) suppresses only one
        // resume.
        if (ijkPlayerRepository != null && !isBlockTvId && needOnResumeRePlay) {
            String lasterParserUrl = sourceParserRepository.getLasterParserUrl();

            // TvBus streams were stopped in onStop, so they are parsed again rather than resumed;
            // getLasterParserUrl must not return null here.
            if (lasterParserUrl.startsWith(TvBus.PreFix_TvBus)) {
                Timber.e(TAG + " onResume parserUrl=" + lasterParserUrl);
                parserUrl(lasterParserUrl);
            } else {
                isStopToResumeAndParserTvBus = false;
                String currentUrl = ijkPlayerRepository.getCurrentUrl();
                // The existing player restarts only when position saving is on, mCurrentPosistion
                // is positive, a current URL exists, playback has not completed and autoplay is
                // on.
                if (mIsSavePosition && mCurrentPosistion > 0 && !TextUtils.isEmpty(currentUrl) && !ijkPlayerRepository.isPlayComplete()
                        && mIsAutoPlay) {
                    Timber.e(TAG + " onResume startPlayer=" + lasterParserUrl);
                    if (!is4gDialogShowing) {
                        ijkPlayerRepository.startPlayer();
                    }
                }
            }
        }
        needOnResumeRePlay = true;
    }


    @Override
    public void onPause() {
        super.onPause();
        if (ijkPlayerRepository != null) {
            ijkPlayerRepository.pausePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Timber.i("执行onStop");
        if (ijkPlayerRepository != null) {
            ijkPlayerRepository.stopPlayer();
        }

        isStopToResumeAndParserTvBus = false;
        // Records whether the stream being stopped came through TvBus, so the screen can read
        // isStopToResumeAndParserTvBus on return.
        if (getSourceParserRepository().getLasterParserUrl().startsWith(TvBus.PreFix_TvBus)) {
            isStopToResumeAndParserTvBus = true;
        }

        // TvBus is stopped on every onStop, whatever the source.
        TvBus.getInstance().stopPlay();
    }

    /**
     * 记录观看时间
     */
    public void recordWatchTime(String tvId, String watchId, int duration) {
        // Empty watch ids are dropped, and so is any duration of 60 or less; a duration of 60 is
        // not sent but 61 is.
        if (TextUtils.isEmpty(watchId)) {
            Timber.e(TAG + " recordWatchTime watchId == null");
            return;
        }
        if (duration <= 60) {
            Timber.e(TAG + " recordWatchTime duration == null");
            return;
        }

        NetworkHelper.getInstance().obtainRetrofitService(UserApiService.class)
                .recordWatch(tvId, watchId, duration)
                .subscribe(new RxObserver<RecordWatchEntity>(null) {
            @Override
            public void onNext(RecordWatchEntity recordWatchEntity) {
                // 更新经验值
                UserInfoEntity userInfoEntity = UserSp.getInstance().getEntity();
                // Replaces the stored exp with the server's value and saves the entity, then posts
                // WatchChangeEventMessage so listeners can refresh.
                Timber.e(TAG + " recordWatchTime old:" + userInfoEntity.exp + " new:" + recordWatchEntity.data.exp);
                userInfoEntity.exp = recordWatchEntity.data.exp;
                UserSp.getInstance().putEntity(userInfoEntity);
                EventBus.getDefault().post(new WatchChangeEventMessage());
            }
        });
    }

    /**
     * 用于测试播放地址
     */
    public void postPlayerSourceNormal(String tvID, String sourceUrl, int index, String type) {
        // The device id is Base64-encoded and then URL-encoded. If encoding throws, bb_ii stays
        // empty and the report is still sent.
        String bbii = "";
        try {
            bbii = URLEncoder.encode(Base64.encode(PribenixUtils.getDeviceId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> param = new HashMap<>();
        param.put("bb_ii", bbii);
        param.put("tvid", tvID);
        param.put("source", "android");
        param.put("uid", UserSp.getInstance().getEntity().serial_id);
        param.put("index", String.valueOf(index));
        // Uri.encode escapes the source URL so it fits into one parameter value.
        param.put("sourceurl", Uri.encode(sourceUrl));
        // Any connection that is not Wi-Fi is reported as 4G.
        param.put("network", NetworkUtils.isWifiConnected() ? "WIFI" : "4G");
        param.put("type", type);

        // The response body is ignored; the call only reports.
        NetworkHelper.getInstance().obtainRetrofitService(ReportService.class).probe(param)
                .subscribe(new RxObserver<ResponseBody>(null) {
            @Override
            public void onNext(ResponseBody responseBody) {
            }
        });
    }

    public boolean orderVideo(Activity activity, String channelId, String info, String from, ProgramItem programItem, IjkLivePlayerFragment.OrderBackInterface orderBackInterface) {
        if (programItem == null) {
            Timber.e(TAG + " orderVideo error programItem == null");
            return false;
        }
        // The start time must parse as a long; otherwise nothing is booked and false is returned.
        try {
            Long.parseLong(programItem.getSt());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        OrderItem orderItem = new OrderItem();
        // A non-numeric channel id is only logged and does not stop the booking, which still sends
        // the raw channelId string.
        try {
            orderItem.setChannelID(Integer.parseInt(channelId));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (info == null) {
            info = "";
        }

        // getSt is treated as seconds: it is multiplied by 1000 for Date, formatted to the minute,
        // and ":00" is appended for the seconds.
        String date = DateUtil.dateTimeMinuteFormat.format(new Date(Long.parseLong(programItem.getSt()) * 1000)) + ":00";
        String deviceId = Utils_Main.getDeviceId(activity);
        String pushToken = BaseConstants.Data.UmengPushDeviceToken;
        String title = programItem.getT();
        NetworkHelper.getInstance().obtainRetrofitService(OrderService.class).addOrser(deviceId, date, info, channelId, pushToken, title)
                .subscribe(new RxObserver<BaseResponse>(activity) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (orderBackInterface != null) {
                    orderBackInterface.sucessBack();
                }
            }
        });

        // 记录点击了节目预约按钮
        String pid = programItem.getPid();
        // The pid is stored under itself right after the request starts, not on success, so it is
        // set even if the request later fails.
        MMKVUtils.getInstance().putString(pid, pid);
        // True means the request was sent, not that it succeeded; success is signalled through
        // sucessBack.
        return true;
    }


    public boolean isStopToResumeAndParserTvBus() {
        return isStopToResumeAndParserTvBus;
    }

    public void setStopToResumeAndParserTvBus(boolean stopToResumeAndParserTvBus) {
        isStopToResumeAndParserTvBus = stopToResumeAndParserTvBus;
    }

    /**
     * Passing false skips the replay in the next onResume only, because onResume sets the flag
     * back to true.
     */
    public void setNeedOnResumeRePlay(boolean needOnResumeRePlay) {
        this.needOnResumeRePlay = needOnResumeRePlay;
    }

    public void set4gDialogShowing(boolean showing) {
        is4gDialogShowing = showing;
    }
}
