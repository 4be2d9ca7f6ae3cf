/*
 * Wraps a loaded PAG app-open ad so it is shown through onExposuredSplash. That method checks and
 * clears the supplied container, attaches an interaction listener, and asks the SDK to show the ad
 * on the given activity; the container itself receives no ad view. The show, click and dismiss
 * callbacks report and notify the splash listener with getAdType() and the stored adsItem, and
 * clicks also reach the inherited exposure listener. destroy finishes every running SDK app-open
 * activity instead of clearing the ad reference.
 */
package org.evvovo.library_ad_tt.bean;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.bytedance.sdk.openadsdk.activity.TTAppOpenAdActivity;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;

import java.util.List;

import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.utils.Logger;
import org.evvovo.common_network.bean.AdsConfItem;
import org.evvovo.feature_base.ad.bean.BaseNativeAds;
import org.evvovo.feature_base.ad.inter.OnSplashAdListener;

/**
 * 头条-通用开屏广告
 */
public class TTGlobalSplashAdItem extends BaseNativeAds {

    private static final String TAG = "TtSplashAdItem";

    private PAGAppOpenAd ad;

    /**
     * Copied from adsItem at construction; nothing in this class reads it afterwards.
     */
    private String pCode;

    public TTGlobalSplashAdItem(Activity activity, PAGAppOpenAd ad, AdsConfItem.AdsItem adsItem, String nid, boolean isDebug) {
        super(activity, adsItem, nid, isDebug);

        pCode = adsItem.getpCode();
        this.ad = ad;
    }



    @Override
    public void onExposuredSplash(final Activity activity, View v, final OnSplashAdListener onSplashAdListener, final String nid) {
        // Both guards log and return before the listener is attached, so in those cases no ad is
        // shown and no callback fires.
        if (v == null) {
            Logger.e(TAG + " v == null");
            return;
        }

        if (!(v instanceof ViewGroup)) {
            Logger.e(TAG + " !(v instanceof ViewGroup)");
            return;
        }

        ViewGroup container = (ViewGroup) v;

        // 先移除容器中已有的View
        container.removeAllViews();

        // The listener is attached before show() so that it is already in place when the SDK
        // raises its callbacks.
        ad.setAdInteractionListener(new PAGAppOpenAdInteractionListener() {
            @Override
            public void onAdShowed() {
                Logger.e(TAG + "onAdShow ");
                if (onSplashAdListener != null) {
                    // The splash listener receives the config item adsItem, not the SDK ad object,
                    // along with the value returned by getAdType().
                    onSplashAdListener.onAdShow(getAdType(), adsItem);
                }

                String desc = "广告展示-头条开屏- nId=" + TTGlobalSplashAdItem.this.nid;
                reportAdShow(desc);
            }

            @Override
            public void onAdClicked() {
                Logger.e(TAG + "onAdClicked ");
                if (onSplashAdListener != null) {
                    onSplashAdListener.onAdClicked(getAdType(), adsItem);
                }

                String desc = "广告点击-头条开屏- nId=" + TTGlobalSplashAdItem.this.nid;
                reportAdClick(desc);

                if (exposuredListener != null) {
                    exposuredListener.onAdClicked();
                }
            }

            @Override
            public void onAdDismissed() {
                Logger.e(TAG + "onAdTimeOver ");
                if (onSplashAdListener != null) {
                    // On dismissal, onAdExposed is called before onAdDismiss, so the listener sees
                    // the exposure complete before it sees the close.
                    onSplashAdListener.onAdExposed(getAdType());
                    onSplashAdListener.onAdDismiss(getAdType(), adsItem);
                }
            }

        });

        ad.show(activity);
    }

    @Override
    public void onExposured(View v, int layoutType, String nid) {

    }


    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // 关闭开屏广告的Activity
        List<Activity> activityList = ActivityUtils.getActivityList();
        for (Activity liveActivity : activityList) {
            if (liveActivity instanceof TTAppOpenAdActivity) {
                liveActivity.finish();
            }
        }
    }

    @Override
    public void onClick(View v, String nid) {

    }

    @Override
    public int getVideoDuration() {
        // Reports the shared default timeout from CommonCache.
        return CommonCache.getVideoAdDefaultTimeOut();
    }

    @Override
    public String getTitle() {
        // The text getters return empty strings, not null, since an app-open ad exposes no text or
        // images here.
        return "";
    }


    @Override
    public String getIcon() {
        return "";
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getImg() {
        return "";
    }

    @Override
    public boolean isVideo() {
        return false;
    }


    @Override
    public boolean isApp() {
        return false;
    }

    @Override
    public int getAdType() {
        return 3;
    }

    @Override
    public int getItemType() {
        return Item_Type_Ad;
    }
}
