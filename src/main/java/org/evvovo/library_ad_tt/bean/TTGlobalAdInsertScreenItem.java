/*
 * Wraps an already loaded PAG interstitial ad in the shared BaseNativeAds shape, so callers show
 * it through the splash-style entry point. onExposuredSplash attaches an interaction listener and
 * then calls show. The SDK's show, click and dismiss callbacks then become report calls and
 * notifications to the splash listener and the inherited exposure listener. The in-feed exposure,
 * click and resume hooks do nothing, and the text and image getters return null. destroy only
 * drops the ad reference, so a later onExposuredSplash does nothing.
 */
package org.evvovo.library_ad_tt.bean;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;

import org.evvovo.common_core.CommonCache;
import org.evvovo.common_network.bean.AdsConfItem;
import org.evvovo.feature_base.ad.bean.BaseNativeAds;
import org.evvovo.feature_base.ad.inter.OnAdExposuredListener;
import org.evvovo.feature_base.ad.inter.OnSplashAdListener;

/**
 * 头条-通用插屏广告
 */
public class TTGlobalAdInsertScreenItem extends BaseNativeAds {

    /**
     * SDK ad supplied at construction; while it is null, onExposuredSplash neither attaches a
     * listener nor shows anything.
     */
    private PAGInterstitialAd ad;

    public TTGlobalAdInsertScreenItem(Activity activity, PAGInterstitialAd ad, AdsConfItem.AdsItem adsItem, String nid, boolean isDebug) {
        super(activity, adsItem, nid, isDebug);
        this.ad = ad;
    }

    @Override
    public void onExposuredSplash(final Activity activity, View v, final OnSplashAdListener onSplashAdListener, final String nid) {
        if (ad != null) {
            // The listener is attached before show() so that it is already in place when the SDK
            // raises its callbacks.
            ad.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
                @Override
                public void onAdShowed() {
                    String desc = "广告展示-头条插屏- nId=" + TTGlobalAdInsertScreenItem.this.nid;
                    reportAdShow(desc);
                }

                @Override
                public void onAdClicked() {
                    String desc = "广告点击-头条插屏- nId=" + TTGlobalAdInsertScreenItem.this.nid;
                    reportAdClick(desc);
                    // exposuredListener is the inherited field, which may be unset, hence the null
                    // check.
                    if (exposuredListener != null) {
                        exposuredListener.onAdClicked();
                    }
                }

                @Override
                public void onAdDismissed() {
                    if (onSplashAdListener != null) {
                        // The dismiss notification passes the SDK ad object itself, together with
                        // the value returned by getAdType().
                        onSplashAdListener.onAdDismiss(getAdType(), ad);
                    }
                }
            });
            // With a null or finishing activity nothing is shown, so none of the callbacks above
            // fire and onSplashAdListener never receives a dismiss.
            if (activity != null && !activity.isFinishing()) {
                ad.show(activity);
            }
        }
    }


    @Override
    public void onExposured(View v, int layoutType, String nid) {

    }

    @Override
    public void onExposured(View v, int layoutType, String nid, OnAdExposuredListener exposuredListener) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        if (ad != null) {
            ad = null;
        }
    }

    @Override
    public void onClick(View v, String nid) {

    }

    @Override
    public int getVideoDuration() {
        // Reports the shared default timeout from CommonCache instead of a length taken from the
        // ad.
        return CommonCache.getVideoAdDefaultTimeOut();
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public String getDesc() {
        return null;
    }

    @Override
    public String getImg() {
        return null;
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
        return 5;
    }

    @Override
    public int getItemType() {
        return Item_Type_Ad;
    }
}
