/*
 * Requests a Pangle interstitial for the config entry's pCode. On success it hands the ad to the
 * OnLoadAdListener as a one-item list of TTGlobalAdInsertScreenItem; on failure it reports the
 * SDK's error as one "code message" string.
 */
package org.evvovo.library_ad_tt.tt;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_network.bean.AdsConfItem;
import org.evvovo.feature_base.ad.bean.NativeAds;
import org.evvovo.feature_base.ad.inter.OnLoadAdListener;
import org.evvovo.library_ad_tt.bean.TTGlobalAdInsertScreenItem;

/**
 * A Pangle interstitial ad of the entry's placement (pCode), as a TTGlobalAdInsertScreenItem.
 */
public class AdLoadService_TT_Global_InsertScreen {

    private final Activity activity;

    public AdLoadService_TT_Global_InsertScreen(Activity activity) {
        this.activity = activity;
    }

    /**
     * The result arrives later through the SDK listener, not as a return value. adsItem is
     * dereferenced at once, and onLoadAdListener is dereferenced in either callback.
     */
    public void loadAd(boolean hasAdInstall, final AdsConfItem.AdsItem adsItem, String pos, boolean isBottom, final OnLoadAdListener onLoadAdListener) {
        PAGInterstitialAd.loadAd(adsItem.getpCode(), new PAGInterstitialRequest(), new PAGInterstitialAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                // Code and message are joined by a space, so code 20001 with message "x" becomes
                // "20001 x".
                onLoadAdListener.onFailed(code + " " + message);
            }

            @Override
            public void onAdLoaded(PAGInterstitialAd ad) {
                List<NativeAds> ads = new ArrayList<>();
                // The item's key is the entry's nId as text, and the last argument passes false.
                ads.add(new TTGlobalAdInsertScreenItem(activity, ad, adsItem, String.valueOf(adsItem.getnId()), false));
                onLoadAdListener.onSuccess(ads);
            }
        });
    }
}
