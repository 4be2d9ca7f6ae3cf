/*
 * Shows a splash ad when the app comes back to the foreground, then finishes, first opening the
 * home screen when a push carried a tv id. Every handler message ends in finishOrGotoMain, so the
 * timing logic only decides when that runs. initView sets a SHOW_TIME fallback, and onAdResult
 * shortens it when no ad can show or restarts it when one does. The ad listener then cancels,
 * restarts or fires the exit as the ad is shown, ticks, is clicked or is dismissed. mIsClickAd and
 * isAlReadyOnPause together make a return from a clicked ad leave at once.
 */
package org.evvovo.akdstv;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import org.evvovo.akdstv.databinding.ActivityWarmStartAdBinding;
import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.bean.SplashSkipButtonConfig;
import org.evvovo.common_core.utils.WeakHandler;
import org.evvovo.common_network.bean.AdsConfItem;
import org.evvovo.feature_ad.AdConstant;
import org.evvovo.feature_ad.AdsHelper;
import org.evvovo.feature_analytics.AnalyticsCore;
import org.evvovo.feature_app_main.activity.HomeActivity;
import org.evvovo.feature_app_main.mvvm.BaseActivity;
import org.evvovo.feature_base.ad.bean.NativeAds;
import org.evvovo.feature_base.ad.inter.OnSplashAdListener;
import org.evvovo.feature_base.bean.AdExtBean;
import org.evvovo.feature_base.report.EventReportManager;

import timber.log.Timber;

public class WarmStartAdActivity extends BaseActivity<ActivityWarmStartAdBinding> implements WeakHandler.IHandler {

    /**
     * handleMsg ignores msg.what, so these three codes all lead to the same exit; the codes only
     * matter to the removeMessages calls.
     */
    private static final int Message_Handle = 0;
    private static final int Msg_Go_Main = 1;
    private static final int Msg_Finsh = 2;

    /**
     * Set on an ad click and cleared by each countdown tick; onResume checks it after a pause.
     */
    private boolean mIsClickAd = false;
    private boolean isAlReadyOnPause = false;
    private String TAG = "WarmStartAdActivityTAG";
    private long startTime = 0;
    /**
     * Delivers messages to this activity's handleMsg.
     */
    private WeakHandler weakHandler = new WeakHandler(this);

    /**
     * Delay in ms before leaving once an adType 4 ad has been shown.
     */
    private static final int loadAdTimeOut = 3000;

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initImmersionBar() {
        // Full screen, with system bars hidden while the ad is up.
        ImmersionBar.with(this)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    /**
     * Tv id taken from a push notification; when it is non-empty, the exit opens HomeActivity with
     * it.
     */
    String pushTvId = "";

    @Override
    protected void initView() {

        // Reports the time since EvvovoLiveApplication.appStartTime as the splash startup time.
        EventReportManager.getInstance().reportAppSplashStartup(System.currentTimeMillis() - EvvovoLiveApplication.appStartTime, 1, true);
        AnalyticsCore.getInstance().onEvent(this,"enter_gdt_warm_start_ad");
        pushTvId = getIntent().getStringExtra("mTvId");
        // Fallback exit after SHOW_TIME (5000 ms), unless another message is sent or removed
        // first.
        weakHandler.sendEmptyMessageDelayed(Message_Handle,SHOW_TIME);
        showIcon();
        Timber.tag("warmA").e("ocrreate"+pushTvId);
    }

    @Override
    protected void initData() {

        loadSplashAd(AdConstant.Ad_Pos_Warm);
    }

    @Override
    public void onAdResult() {
        super.onAdResult();
        // This is null when no ad is available.
        NativeAds nativeAd = getRandomAd();
        if (nativeAd != null) {

            Timber.tag(TAG).d("AD"+ getAdList().size() + "  content: " + nativeAd.getAdType()+nativeAd.getTitle()+nativeAd.getDesc()+nativeAd.getIcon()+nativeAd.getImg()+nativeAd.getClass().getName());
            showSplashAd(nativeAd);
        } else {
            Timber.tag(TAG).d("ADempty");
        }

        long nowTime = System.currentTimeMillis();
        long cost = nowTime - startTime;
        Timber.tag(TAG).d(cost + "");


        // With no ad, or when AdsHelper forbids showing, the exit waits until at least 500 ms have
        // passed since startTime: a cost of 200 ms gives a 300 ms delay, and a cost of 700 ms
        // exits at once. Otherwise the pending fallback is dropped and restarted, so the shown ad
        // gets a full SHOW_TIME.
        if (nativeAd == null || !AdsHelper.getInstance().canShowAd() ) {
            if(cost < 500) {
                weakHandler.sendEmptyMessageDelayed(Msg_Go_Main, 500-cost);
            }else{
                weakHandler.sendEmptyMessage(Msg_Go_Main);
            }
        } else {
            weakHandler.removeCallbacksAndMessages(null);
            weakHandler.sendEmptyMessageDelayed(Msg_Go_Main, SHOW_TIME);
        }

    }
    /**
     * Returns false without calling super, so the default key handling, back included, does not
     * run on this screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Coming back after a pause that followed an ad click leaves straight away; a pause
        // without a click only resets the flag.
        if(isAlReadyOnPause) {
            if(mIsClickAd) {
                mIsClickAd = false;
                weakHandler.sendEmptyMessage(Msg_Go_Main);
            }
            isAlReadyOnPause = false;
        }
        Timber.tag("inwarm").e(""+ActivityUtils.getActivityList().size());
        // Finishes every running activity whose simple class name is SplashActivity.
        for (Activity activity : ActivityUtils.getActivityList()) {
            Timber.tag("haveActivity").e(activity.getClass().getSimpleName());
            if (activity.getClass().getSimpleName().equals("SplashActivity")) {
                ActivityUtils.finishActivity(activity);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isAlReadyOnPause = true;
    }

    /**
     * Display time in ms, used for the fallback exit and for a shown ad.
     */
    private static final int SHOW_TIME = 5000;

    private void showSplashAd(NativeAds nativeAd) {
        Timber.tag(TAG).e(nativeAd.getDesc()+" " +nativeAd.getAdType()+" "+nativeAd.getIcon()+" "+nativeAd.getImg()+" "+nativeAd.getTitle()+" pp");
        // Renders the ad into flSlpashBgAd; the callbacks below steer when the activity leaves.
        nativeAd.onExposuredSplash(this,binding.flSlpashBgAd, new OnSplashAdListener() {
            @Override
            public void onAdClicked(int adType, Object obj) {
                mIsClickAd = true;
                // For adType 4 or app ads the pending exit stays scheduled. For other ads it is
                // removed, so the page stays until onResume sees the click.
                if (adType == 4 || nativeAd.isApp()) {
                } else {
                    weakHandler.removeMessages(Msg_Go_Main);
                }
            }

            @Override
            public void onAdDismiss(int adType, Object obj) {
                // A dismissal clears all pending messages and leaves at once.
                weakHandler.removeCallbacksAndMessages(null);
                weakHandler.sendEmptyMessage(Msg_Go_Main);
            }

            @Override
            public void onAdExposed(int adType) {

            }

            @Override
            public void onAdShow(int adType, Object obj) {

                // Load time is recorded only for the first show after start, because appStartTime
                // is set to zero afterwards.
                if(EvvovoLiveApplication.appStartTime > 0) {
                    AnalyticsCore.getInstance().analyLoadTime("splash_show", EvvovoLiveApplication.appStartTime, AnalyticsCore.LoadLimits_Splash);
                    EvvovoLiveApplication.appStartTime = 0;
                }

                // adType 4 replaces the pending exit with one due loadAdTimeOut (3000 ms) from
                // now.
                if (adType == 4) {
                    weakHandler.removeCallbacksAndMessages(null);
                    weakHandler.sendEmptyMessageDelayed(Msg_Go_Main, loadAdTimeOut);
                } else {
                    // A custom skip button is set only for an AdsItem whose sExt parses to an
                    // AdExtBean with isCustomSkipButton true. adType 6 uses the Bd config, adType
                    // 3 uses the Tt config, and other types get none. Parse errors leave extBean
                    // null.
                    if (obj instanceof AdsConfItem.AdsItem) {
                        AdsConfItem.AdsItem item = (AdsConfItem.AdsItem)obj;
                        AdExtBean extBean = null;
                        if (!TextUtils.isEmpty(item.getsExt())) {
                            try {
                                extBean = new Gson().fromJson(item.getsExt(),AdExtBean.class);
                            }catch (Exception e){}

                            if (extBean != null && extBean.isCustomSkipButton()) {
                                if (adType == 6) {
                                    setCustomSkipBtn(adType, obj, CommonCache.getBdSplashSkipButtonConfig());
                                }else if (adType == 3) {
                                    setCustomSkipBtn(adType, obj, CommonCache.getTtSplashSkipButtonConfig());
                                }
                            }
                        }
                    }

                }
            }

            @Override
            public void onADTick(int adType, Object obj, long millisUntilFinished) {
                // Each tick clears the click flag. For every adType but 3 it also drops all
                // pending messages, so the exit then waits for a dismissal or for onResume after a
                // click.
                mIsClickAd = false;
                if (adType != 3) {
                    weakHandler.removeCallbacksAndMessages(null);
                }
            }

            // Places clSkip by the config's azimuth (0 top-left, 1 top-right, 2 bottom-right, 3
            // bottom-left), with dp margins on the two matching sides. For example, azimuth 2 with
            // horizontal 16 and vertical 8 sets rightMargin to dp2px(16) and bottomMargin to
            // dp2px(8). Any other azimuth adds no rule and leaves every margin at 0.
            private void setCustomSkipBtn(int adType, Object obj, SplashSkipButtonConfig skipButtonConfig) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.clSkip.getLayoutParams();
                {
                    int marginLeft = 0;
                    int marginTop = 0;
                    int marginRight = 0;
                    int marginBottom = 0;

                    switch (skipButtonConfig.getBtnAzimuth()) {
                        //left top
                        case 0: {
                            marginLeft = ConvertUtils.dp2px(skipButtonConfig.getBtnHorizontalMargin());
                            marginTop = ConvertUtils.dp2px(skipButtonConfig.getBtnVerticalMargin());
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                        }
                        break;
                        //right top
                        case 1:
                            marginRight = ConvertUtils.dp2px(skipButtonConfig.getBtnHorizontalMargin());
                            marginTop = ConvertUtils.dp2px(skipButtonConfig.getBtnVerticalMargin());
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                            break;
                        //right bottom
                        case 2:
                            marginRight = ConvertUtils.dp2px(skipButtonConfig.getBtnHorizontalMargin());
                            marginBottom = ConvertUtils.dp2px(skipButtonConfig.getBtnVerticalMargin());
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                            break;
                        //left bottom
                        case 3:
                            marginLeft = ConvertUtils.dp2px(skipButtonConfig.getBtnHorizontalMargin());
                            marginBottom = ConvertUtils.dp2px(skipButtonConfig.getBtnVerticalMargin());
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                            break;

                        default: {

                            break;
                        }
                    }

                    // All four margins are written, so the sides the chosen corner does not use
                    // are reset to 0.
                    layoutParams.leftMargin = marginLeft;
                    layoutParams.topMargin = marginTop;
                    layoutParams.rightMargin = marginRight;
                    layoutParams.bottomMargin = marginBottom;


                    binding.clSkip.setLayoutParams(layoutParams);

                    ViewGroup.LayoutParams touchParams = binding.viewSkipClick.getLayoutParams();
                    // The size of the touch area comes from the config and is set apart from the
                    // position of the visible button.
                    touchParams.width = ConvertUtils.dp2px(skipButtonConfig.getBtnTouchWidth());
                     touchParams.height = ConvertUtils.dp2px(skipButtonConfig.getBtnTouchHeight());

                    binding.viewSkipClick.setLayoutParams(touchParams);
                    // Tapping the skip area acts like a dismissal and leaves at once.
                    binding.viewSkipClick.setOnClickListener(v -> onAdDismiss(adType, obj));
                    binding.clSkip.setVisibility(View.VISIBLE);
                }
            }

        }, "开屏");

    }

    private void showIcon() {
        // Hides the official icon and shows the app icon in its wrapper.
        binding.iconOfficial.setVisibility(View.INVISIBLE);
        binding.icon.setImageResource(R.mipmap.icon);
        binding.iconWrapper.setVisibility(View.VISIBLE);
    }

    private void finishOrGotoMain() {
        // Clearing messages first stops a message still in the queue from running the exit a
        // second time.
        weakHandler.removeCallbacksAndMessages(null);
        // With a push tv id, HomeActivity is started with mTvId and isFromPush, and
        // HomeActivity.alreadyGoToPlay is reset to false, before this activity finishes. Without
        // one, the activity just finishes.
        if (!TextUtils.isEmpty(pushTvId)) {
            Timber.tag(TAG).e(" pushid: "+pushTvId);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            Intent homeIntent = new Intent();
            Timber.tag("toHome").e("2");
            homeIntent.setClassName(WarmStartAdActivity.this,"org.evvovo.feature_app_main.activity.HomeActivity");
            homeIntent.putExtra("mTvId", pushTvId);
            homeIntent.putExtra("isFromPush",true);
            startActivity(homeIntent);
            HomeActivity.alreadyGoToPlay = false;
        }
        finish();
    }

    @Override
    public void handleMsg(Message msg) {
        Timber.tag("finishOrGotoMain").e("2");
        finishOrGotoMain();
    }

    @Override
    protected void onDestroy() {
        // Drops pending messages so no exit runs after destruction.
        weakHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
