/*
 * Runs process-wide startup. It records the launch time, then sets up ads, core utilities, the
 * token interceptor, server hosts, routing, a Gson adapter for video data and a global RxJava
 * error handler, and finally watches background and foreground switches. Device-ID, token and
 * analytics setup run here only when the stored consent flag is already true. On a first launch
 * SplashActivity does the OAID and token part after the user agrees. appStartTime is shared with
 * SplashActivity, which reports it once as the splash load time and then resets it to zero.
 */
package org.evvovo.akdstv;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.github.gzuliyujiang.oaid.IGetter;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import org.evvovo.common_core.AppCore;
import org.evvovo.common_core.BaseConstants;
import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.utils.JSONUtils;
import org.evvovo.common_network.HostManager;
import org.evvovo.common_network.NetworkHelper;
import org.evvovo.common_network.interceptor.TokenHelper;
import org.evvovo.common_network.retrofit.RxGsonConverterFactory;
import org.evvovo.feature_ad.AdsHelper;
import org.evvovo.feature_analytics.AnalyticsCore;
import org.evvovo.feature_base.account.presenter.repository.GetAccountRepository;
import org.evvovo.feature_base.account.presenter.repository.GetConfigRepository;
import org.evvovo.feature_base.bean.video.BaseVideoInfo;

public class EvvovoApplication extends MultiDexApplication {


    /**
     * Zero means no load time is waiting to be reported. The guard stops an already recorded start
     * from being overwritten before SplashActivity reports and clears it.
     */
    public static long appStartTime = 0;
    protected boolean isProtocolCheck = false;//是否用户已经同意协议

    @Override
    public void onCreate() {
        super.onCreate();
        if (appStartTime == 0) {
            appStartTime = System.currentTimeMillis();
        }
        AdsHelper.getInstance().init(this);
        AppCore.init(this, false);

        // This must be read before initMiit and initUmengData, because both only act when it is
        // true.
        isProtocolCheck = MMKVUtils.getInstance().getBoolean("agree_user_provacy", false);
        initMiit();

        NetworkHelper.getInstance().setTokenInterceptor(new TokenInterceptor());

        HostManager.getInstance().initServer(false);

        initErrorDefault();

        ARouter.init(this);

        // Makes responses parsed through RxGsonConverterFactory build BaseVideoInfo with
        // VideoModelTypeAdapter.
        RxGsonConverterFactory.addTypeAdapter(BaseVideoInfo.class, new VideoModelTypeAdapter());

        initUmengData(false);

        /**
         * App 后台切换到前台的逻辑处理
         */
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            // Zero means no background period is recorded, so an onForeground without a preceding
            // onBackground triggers neither a refresh nor an ad.
            long backgrountTime; //后台时间，
            GetConfigRepository configRepository = new GetConfigRepository(EvvovoApplication.this);
            GetAccountRepository accountRepository = new GetAccountRepository(EvvovoApplication.this);

            @Override
            public void onForeground(Activity activity) {
                //  切换到前台，时间
                if (backgrountTime > 0) {
                    // After more than 60 s away, the account and the server config are refreshed.
                    // For example, a return after 90 s refreshes both but shows no warm-start ad
                    // under the default 300 s threshold.
                    if (System.currentTimeMillis() - backgrountTime > 60 * 1000) {
                        accountRepository.initAccountOrLogin();
                        configRepository.getConfig();
                    }
                    // After the configured time away (splash_ad_config warm_back_time, seconds) the
                    // warm-start splash ad shows over the screen the user comes back to.
                    if (System.currentTimeMillis() - backgrountTime > JSONUtils.getInt(CommonCache.serverConfig.splash_ad_config, "warm_back_time", 300) * 1000L) {
                        activity.startActivity(new Intent(activity, WarmStartAdActivity.class));
                    }
                }
                // Cleared so that a later onForeground without a new onBackground does not repeat
                // the refresh or the ad.
                backgrountTime = 0;
            }

            @Override
            public void onBackground(Activity activity) {
                //  切换到后台，设置后台的时间
                backgrountTime = System.currentTimeMillis();
            }
        });
    }

    /**
     * On API 28 and later it gives non-main processes their own WebView data directory. It then
     * sets a global RxJava handler that only logs errors with no subscriber to receive them,
     * instead of letting RxJava pass them to the thread's uncaught-exception handler.
     */
    private void initErrorDefault() {
        if (Build.VERSION.SDK_INT >= 28) {
            webviewSetPath(this);
        }
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {

                LogUtils.e("RxJavaPlugins", "rxjava error:" + e);
            }
        });
    }

    /**
     * 初始化 参数使用前需要先同意协议
     */
    private void initMiit() {
        // Only with consent: the token is initialised with APP_MARK and the OAID lookup starts.
        // Its result is stored asynchronously under SP_MiitId, and on error the stored value is
        // left as it was.
        if (isProtocolCheck) {
            TokenHelper.getInstance().init(BuildConfig.APP_MARK);

            DeviceIdentifier.register(this);
            DeviceID.getOAID(this, new IGetter() {
                @Override
                public void onOAIDGetComplete(String result) {
                    SPUtils.getInstance().put(BaseConstants.SP_MiitId, result);
                }

                @Override
                public void onOAIDGetError(Exception e) {
                }
            });
        }
    }

    /**
     * 初始化隐私协议后的代码，参数使用前需要先同意协议
     *
     * @param logEnabled 是否打印日志调试
     */
    private void initUmengData(boolean logEnabled) {
        // Analytics starts only with consent and is tagged with the build channel. Any exception
        // is printed so that the rest of startup continues.
        try {
            if (isProtocolCheck) {
                AnalyticsCore.getInstance().init(this, org.evvovo.common_core.utils.Utils.getChannel(), logEnabled);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 解决webview加载 崩溃问题
     * android 9所提供的解决缓存目录相同导致的崩溃问题
     * 在加载webview之前调用；依赖：Android.os.Build.VERSION.SDK_INT >= Android.os.Build.VERSION_CODES.P;
     */
    public void webviewSetPath(Context context) {
        // This repeats the caller's API check so the public method can be called from elsewhere.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(context);
            // The main process is named after APPLICATION_ID and keeps the default WebView
            // directory. Every other process uses its own name as the suffix.
            if (!BuildConfig.APPLICATION_ID.equals(processName)) {
                // 非主进程设置不同的缓存目录
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * 解决webview加载 崩溃问题,[需要]来获取当前进程的名字：
     */
    public String getProcessName(Context context) {
        // Returns null for a null context, or when no running process matches the current pid.
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Finds this process by comparing each running process's pid with myPid.
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }
}
