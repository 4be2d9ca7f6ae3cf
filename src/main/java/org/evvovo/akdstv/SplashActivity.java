/*
 * Launch screen that holds startup back until privacy consent, then loads config and a splash ad
 * before opening the home screen. initView either shows ProtocolDialog, followed by an OAID lookup
 * on Android 10 and later, or goes straight to onStartInit. onStartInit restores the cached
 * ServerConfig and calls checkPermisions, which fires the config, ad-config, account, IP and
 * splash-ad requests. Navigation happens by posting Msg_Go_Main to a WeakHandler. onAdResult, the
 * ad callbacks and onResume post or cancel it, and removeCallbacksAndMessages drops any pending
 * timer so the newest schedule wins. A push launch carries a nested pushIntent whose mTvId is
 * forwarded to HomeActivity.
 */
package org.evvovo.akdstv;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.github.gzuliyujiang.oaid.IGetter;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.evvovo.akdstv.databinding.ActivitySplashBinding;
import org.evvovo.common_core.BaseConstants;
import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.ServerConfig;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_core.utils.JSONUtils;
import org.evvovo.common_core.utils.Logger;
import org.evvovo.common_core.utils.ManifestMetaDataUtils;
import org.evvovo.common_core.utils.ToastUtils;
import org.evvovo.common_core.utils.Utils;
import org.evvovo.common_core.utils.WeakHandler;
import org.evvovo.common_network.HostManager;
import org.evvovo.common_network.HttpUtils;
import org.evvovo.common_network.host.ServiceHostManager;
import org.evvovo.common_network.inter.NetWorkListener;
import org.evvovo.common_network.interceptor.TokenHelper;
import org.evvovo.feature_ad.AdConstant;
import org.evvovo.feature_ad.AdsHelper;
import org.evvovo.feature_analytics.AnalyticsCore;
import org.evvovo.feature_app_main.activity.HomeActivity;
import org.evvovo.feature_app_main.dialog.ProtocolDialog;
import org.evvovo.feature_app_main.mvvm.BaseActivity;
import org.evvovo.feature_base.account.presenter.BaseFeaturePresenter;
import org.evvovo.feature_base.ad.bean.NativeAds;
import org.evvovo.feature_base.ad.inter.OnSplashAdListener;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import timber.log.Timber;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> implements WeakHandler.IHandler {
    private static final int Msg_Go_Main = 0x01;
    private static final int Msg_Finsh = 0x02;
    /**
     * Delivers to handleMsg. Every navigation timer is a message on this handler so it can be
     * cancelled.
     */
    private WeakHandler weakHandler = new WeakHandler(this);
    /**
     * Set in onStartInit. onAdResult subtracts it from the current time to get the ad load time.
     */
    private long startTime = 0;
    /**
     * While true, Msg_Go_Main does not open home. The next onResume that follows an onPause clears
     * it and navigates.
     */
    private boolean mIsClickAd = false;
    private String TAG = "SpalshActivityTag";

    private BaseFeaturePresenter accountPresenter;

    private CompositeDisposable mCompositeDisposable;


    /**
     * Static, so the values are shared across instances; onDestroy resets both.
     */
    public static boolean isFromPush = false;
    public static String push_tvId;


    /**
     * True between onPause and the next onResume, so onResume can tell a return from an ad
     * click-through from the activity's first resume.
     */
    private boolean isAlReadyOnPause = false;

    @Override
    protected void initView() {
        // When the launcher intent arrives and this activity is not the task root, it finishes so
        // the existing task is shown instead of a second splash screen.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        Intent intent = getIntent();

        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // isFromPush is read from the outer intent, but the video id is read from the
                // nested pushIntent.
                Intent pushIntent = (Intent) extras.get("pushIntent");
                if (pushIntent != null) {
                    isFromPush = intent.getBooleanExtra("isFromPush", false);
                    push_tvId = pushIntent.getStringExtra("mTvId");
                    Log.e("pushTvId: ", push_tvId + " pl");
                }
            }
        }


        // A push launch with isOnLine, while the app is already in the foreground, drops pending
        // messages and sends Msg_Go_Main at once. initView still carries on after this.
        boolean isOnLine = intent.getBooleanExtra("isOnLine", false);

        Log.e("sendmsgg: ", push_tvId + " pl " + isOnLine);
        if (isFromPush && AppUtils.isAppForeground() && isOnLine) {
            weakHandler.removeCallbacksAndMessages(null);
            Log.e("sendmsgg: ", "3");
            weakHandler.sendEmptyMessage(Msg_Go_Main);
        }

        // Scoped to this activity and observing its lifecycle; checkPermisions uses its
        // repositories.
        accountPresenter = new ViewModelProvider(this).get(BaseFeaturePresenter.class);
        getLifecycle().addObserver(accountPresenter);


        // The same key is read by EvvovoApplication; until it is true, OAID, token and analytics
        // setup are held back.
        boolean agree_user_provacy = MMKVUtils.getInstance().getBoolean("agree_user_provacy", false);
        if (!agree_user_provacy) {
            // The dialog callback runs initFirstOpen, which is the only route to onStartInit on a
            // first run.
            new ProtocolDialog(SplashActivity.this, new ProtocolDialog.ClickCallBack() {
                @Override
                public void onClick() {
                    initFirstOpen();
                }
            }).showPopupWindow();
        } else {
            onStartInit();
        }
    }

    /**
     * Shows a random ad if there is one, then schedules the jump. With an ad and hasAdInstall the
     * jump comes after 5 s; otherwise the splash is padded to at least 500 ms. For example, a
     * result 200 ms after startTime with no ad posts after 300 ms, and a result after 800 ms posts
     * at once.
     */
    @Override
    public void onAdResult() {
        super.onAdResult();
        NativeAds randomAd = getRandomAd();
        if (randomAd != null) {
            Timber.tag(TAG).d("AD" + getAdList().size() + "  content: " + randomAd.getAdType() + randomAd.getTitle() + randomAd.getDesc() + randomAd.getIcon() + randomAd.getImg() + randomAd.getClass().getName());
            showSplashAd(randomAd);
        } else {
            Timber.tag(TAG).d("ADempty");
        }
        long currentTime = System.currentTimeMillis();
        long resultTime = currentTime - startTime;
        Timber.tag(TAG).d("" + resultTime);
        // Only this branch clears pending messages. If an ad exists but hasAdInstall is false, the
        // ad is shown while the short timer still runs.
        if (randomAd != null && AdsHelper.getInstance().hasAdInstall) {
            weakHandler.removeCallbacksAndMessages(null);
            weakHandler.sendEmptyMessageDelayed(Msg_Go_Main, 5 * 1000);
        } else if (resultTime < 500) {
            weakHandler.sendEmptyMessageDelayed(Msg_Go_Main, 500 - resultTime);
        } else {
            Timber.tag("sendmsgg").e("4");
            weakHandler.sendEmptyMessage(Msg_Go_Main);
        }
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initData() {
    }

    /**
     * 首次按初始化，同意隐私协议后调用
     */
    private void initFirstOpen() {
        // Below Android 10 there is no OAID lookup. From Android 10 on, both the success and error
        // callbacks initialise the token and call onStartInit, so startup continues even when the
        // lookup fails.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            onStartInit();
        } else {
            DeviceIdentifier.register(getApplication());
            DeviceID.getOAID(SplashActivity.this, new IGetter() {
                @Override
                public void onOAIDGetComplete(String result) {
                    Timber.e("MiitHelper 获取到 OAID:%s", result);
                    SPUtils.getInstance().put(BaseConstants.SP_MiitId, result);
                    TokenHelper.getInstance().init(BuildConfig.APP_MARK);
                    onStartInit();
                }

                @Override
                public void onOAIDGetError(Exception e) {
                    TokenHelper.getInstance().init(BuildConfig.APP_MARK);
                    onStartInit();
                }
            });
        }
    }


    /**
     * Makes the window full screen, lets EvvovoLiveApplication run initNextSDK, initialises the
     * token, and applies cached hosts before checkPermisions sends any requests.
     */
    private void onStartInit() {
        ImmersionBar.with(this)   // 此项为必须设置
                .fullScreen(true)      // 隐藏状态栏和导航栏
                .hideBar(BarHide.FLAG_HIDE_BAR) // 隐藏导航栏
                .init();
        Log.e("test", "SplashActivity_onStartInit: "+getApplication().getClass() );
        if (getApplication() instanceof EvvovoLiveApplication) {
            EvvovoLiveApplication evvovoLiveApplication = ((EvvovoLiveApplication) getApplication());
            evvovoLiveApplication.initNextSDK();
        }
        TokenHelper.getInstance().init(BuildConfig.APP_MARK);
        HostManager.getInstance().refreshNetworkTime();
        startTime = System.currentTimeMillis(); //计算广告加载时间
        String serverConfigJson = MMKVUtils.getInstance().getString("ServerConfig");
        // If the ServerConfig that getAppConf cached is missing or malformed, the exception is
        // caught and CommonCache.serverConfig and the hosts stay as they were.
        try {
            ServerConfig config = new Gson().fromJson(serverConfigJson, ServerConfig.class);
            Log.d("sharegift: ", "" + config.share_gift);
            CommonCache.serverConfig = config;
            ServiceHostManager.getInstall().setServiceHostJsonData(config.service_host);
            HostManager.getInstance().setNewServer(new Gson().fromJson(config.service_host, HostManager.HoseServerEntity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        checkPermisions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the push statics so the next launch is not treated as a push, and drops pending
        // messages so no jump runs from a destroyed activity.
        isFromPush = false;
        push_tvId = null;
        weakHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Renders the ad into binding.layoutAd, and the listener then controls navigation. A dismiss
     * goes home at once, and a shown ad of type 4 gets a 3 s timer. Each tick clears all pending
     * messages, so the ad's own countdown decides when to leave.
     */
    private void showSplashAd(NativeAds nativeAds) {
        // With no ad, go home at once.
        if (nativeAds == null) {
            Log.e("sendmsgg: ", "5");
            weakHandler.sendEmptyMessage(Msg_Go_Main);
            return;
        }

        nativeAds.onExposuredSplash(SplashActivity.this, binding.layoutAd, new OnSplashAdListener() {
            @Override
            public void onAdDismiss(int adType, Object ad) {
                weakHandler.removeCallbacksAndMessages(null);
                Log.e("sendmsgg: ", "1");
                weakHandler.sendEmptyMessage(Msg_Go_Main);
            }

            @Override
            public void onAdShow(int adType, Object ad) {
                // Reports splash_show only once; zeroing appStartTime stops handleMsg from
                // reporting it again.
                if (EvvovoApplication.appStartTime > 0) {
                    AnalyticsCore.getInstance().analyLoadTime("splash_show", EvvovoApplication.appStartTime, AnalyticsCore.LoadLimits_Splash);
                    EvvovoApplication.appStartTime = 0;
                }
                if (adType == 4) {
                    weakHandler.removeCallbacksAndMessages(null);
                    weakHandler.sendEmptyMessageDelayed(Msg_Go_Main, 3 * 1000);
                }
            }

            @Override
            public void onAdClicked(int adType, Object ad) {
                mIsClickAd = true;
                // A click on an ad that is neither type 4 nor an app ad cancels the pending jump.
                // onResume then navigates when the user returns.
                if (adType != 4 && !nativeAds.isApp()) {
                    weakHandler.removeMessages(Msg_Go_Main);
                }
            }

            @Override
            public void onAdExposed(int adType) {
            }

            @Override
            public void onADTick(int adType, Object ad, long millisUntilFinished) {
                weakHandler.removeCallbacksAndMessages(null);
            }
        }, "开屏");
    }


    /**
     * 权限同意成功后加载资源
     */
    private void checkPermisions() {
        Logger.e("test 电话与存储授权成功");
        getAppConf();
        boolean hasAdInstall = MMKVUtils.getInstance().getBoolean("hasAdInstall", false);
        AdsHelper.getInstance().hasAdInstall = hasAdInstall;
        getInitAdConfig();
        accountPresenter.getGetAccountRepository().initAccountOrLogin();
        accountPresenter.getGetIpInfoRepository().syncIpInfo();
        accountPresenter.getGetConfigRepository().getConfig();

        // 加载开屏广告
        loadSplashAd(AdConstant.Ad_Pos_Splash);
        // Set after getAppConf has started its async request, so a failure counts up from -1, the
        // primary host.
        errorIndex = -1;


    }

    /**
     * Sends the app id, short version, platform and user _u. It reads isAppOk from data, or from
     * the root when data is absent, with true as the default, and stores it in AdsHelper and in
     * MMKV for the next launch. On failure it only logs, which keeps the value restored earlier.
     */
    private void getInitAdConfig() {
        Map<String, String> baseParams = HttpUtils.getInstance().getBaseParams();
        baseParams.put("app", ManifestMetaDataUtils.getString(getApplication(), BaseConstants.META_KEY.APP_CONF));
        baseParams.put("version", Utils.getVersionNameTiny());   //版本号
        baseParams.put("device", "android");
        baseParams.put("_u", UserSp.getInstance().getEntity()._u);

        HttpUtils.getInstance().bulid(HttpUtils.getInstance().getUserApiService().get_init_config(baseParams), new NetWorkListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    Logger.e("getInitAdConfig:" + result);
                    JSONObject jsonObject = new JSONObject(result);
                    jsonObject = JSONUtils.getJSONObject(jsonObject, "data", jsonObject);
                    boolean isAppOk = JSONUtils.getBoolean(jsonObject, "isAppOk", true);
                    AdsHelper.getInstance().hasAdInstall = isAppOk;
                    MMKVUtils.getInstance().putBoolean("hasAdInstall", isAppOk);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaile(String errorMsg) {
                Log.e("getInitAdConfige: ", errorMsg);
            }

        });
    }


    /**
     * Creates the container on first use; null disposables and any added after disposal are
     * ignored.
     */
    private void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        if (!mCompositeDisposable.isDisposed() && disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case Msg_Go_Main:
                // Reports the load time here when the ad's onAdShow did not already do so.
                if (EvvovoApplication.appStartTime > 0) {
                    AnalyticsCore.getInstance().analyLoadTime("splash_show", EvvovoApplication.appStartTime, AnalyticsCore.LoadLimits_Splash);
                    EvvovoApplication.appStartTime = 0;
                }


                Intent intent = getIntent();
                if (intent != null) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {

                        Intent pushIntent = (Intent) extras.get("pushIntent");

                        if (pushIntent != null) {
                            String tvId = pushIntent.getStringExtra("mTvId");
                            Logger.e("Msg_Go_Maind:" + mIsClickAd + "  " + isFromPush + "  " + tvId + " " + isFromPush);
                            // A push jump needs both the nested pushIntent and isFromPush. An
                            // empty tvId falls through to the normal jump.
                            if (isFromPush) {
                                if (!TextUtils.isEmpty(tvId)) {
                                    Log.e("frompush: ", isFromPush + " " + tvId);
                                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                                    Intent intentHome = new Intent();
                                    Log.e("toHome: ", "1");
                                    intentHome.setClassName(this, "org.evvovo.feature_app_main.activity.HomeActivity");
                                    intentHome.putExtra("mTvId", tvId);  //视频id
                                    intentHome.putExtra("isFromPush", isFromPush);  //是否推送
                                    startActivity(intentHome);
                                    // Reset before HomeActivity handles the forwarded mTvId, then
                                    // the splash finishes.
                                    HomeActivity.alreadyGoToPlay = false;
                                    finish();
                                    return;

                                }
                            }
                        }
                    }
                }

                // Skipped during an ad click-through; onResume sends Msg_Go_Main again when the
                // user returns.
                if (!mIsClickAd) {
                    try {
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                        ARouter.getInstance().build("/feature_app_main/HomeActivity").navigation();
                        Logger.e("Msg_Go_Main: jump");
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If routing fails, a toast is shown and the splash stays open.
                        ToastUtils.show("跳转失败,请注意检查理由是否初始化,或者路径是否正确");
                    }
                }

                break;
            case Msg_Finsh:
                finish();
                break;
            default:
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("sssas: ", " resume " + isAlReadyOnPause + " " + mIsClickAd);
        // Acts only on a resume that follows onPause. If the ad was clicked, it clears the flag
        // and navigates at once, replacing any pending timer.
        if (isAlReadyOnPause) {
            if (mIsClickAd) {
                mIsClickAd = false;
                Log.e("sendmsgg: ", "2");
                weakHandler.removeCallbacksAndMessages(null);
                weakHandler.sendEmptyMessage(Msg_Go_Main);
            }
            isAlReadyOnPause = false;

        }


    }


    @Override
    public void onPause() {
        super.onPause();
        isAlReadyOnPause = true;
    }

    /**
     * -1 means the primary user service host, and 0 to 3 index replacement hosts.
     */
    int maxErrorCount = 3;
    int errorIndex = -1;


    /**
     * Set only after a fallback host succeeds, which turns later calls into no-ops.
     */
    boolean isGetSuccessApi = false;


    /**
     * Fetches app_conf. On success it parses ServerConfig, applies its service hosts, and caches
     * the raw JSON that onStartInit restores on the next launch.
     */
    public void getAppConf() {
        if (isGetSuccessApi) {
            return;
        }
        Map<String, String> baseParams = HttpUtils.getInstance().getBaseParams();
        baseParams.put("app", ManifestMetaDataUtils.getString(getApplication(), BaseConstants.META_KEY.APP_CONF));
        baseParams.put("version", Utils.getVersionNameTiny());
        baseParams.put("keys", ServerConfig.getKeys());
        String serverUrl = errorIndex == -1 ? ServiceHostManager.getInstall().getUser_service() : ServiceHostManager.getInstall().getHost().getReplaceUserHost(errorIndex);

        HttpUtils.getInstance().bulid(HttpUtils.getInstance().getUserApiService().appConf(serverUrl + "/app_conf", baseParams), new NetWorkListener() {
            @Override
            public void onSuccess(String result) {
                Log.d("ServerConfig: ", result);
                try {
                    ServerConfig config = new Gson().fromJson(result, ServerConfig.class);
                    CommonCache.serverConfig = config;
                    Log.d("sharegift: ", "" + config.share_gift);
                    ServiceHostManager.getInstall().setServiceHostJsonData(config.service_host);
                    HostManager.getInstance().setNewServer(new Gson().fromJson(config.service_host, HostManager.HoseServerEntity.class));
                    MMKVUtils.getInstance().putString("ServerConfig", result);
                    // A fallback success rebuilds the user Retrofit for the new host and runs
                    // checkPermisions again. A primary success needs neither, because
                    // checkPermisions already started those requests.
                    if (errorIndex != -1) {
                        isGetSuccessApi = true;
                        HttpUtils.getInstance().resetUserRetrofit();
                        checkPermisions();
                    }

                } catch (Exception e) {
                    // Parse errors count as failures and move on to the next host.
                    onFaile("Exception");
                }

            }

            @Override
            public void onFaile(String errorMsg) {
                Log.d("ServerConfige: ", "" + errorMsg);
                // 开屏接口降级
                if (errorIndex < maxErrorCount) {
                    errorIndex++;
                    getAppConf();
                }

            }
        });
    }
}
