/*
 * Requests a Pangle app-open ad for the entry's pCode and passes it to the OnLoadAdListener as a
 * single TTGlobalSplashAdItem in a list. A failure is passed on as one "code message" string.
 */
package org.evvovo.library_ad_tt.tt;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_network.bean.AdsConfItem;
import org.evvovo.feature_base.ad.bean.NativeAds;
import org.evvovo.feature_base.ad.inter.OnLoadAdListener;
import org.evvovo.library_ad_tt.bean.TTGlobalSplashAdItem;

/**
 * A Pangle app-open ad of the entry's placement (pCode), as a TTGlobalSplashAdItem.
 */
public class AdLoadService_TT_Global_Splash {

    private final Activity activity;

    public AdLoadService_TT_Global_Splash(Activity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is returned; one of the two callbacks below answers later. adsItem is read
     * immediately, so a null entry fails before any request.
     */
    public void loadAd(boolean hasAdInstall, final AdsConfItem.AdsItem adsItem, String pos, boolean isBottom, final OnLoadAdListener onLoadAdListener) {
        PAGAppOpenAd.loadAd(adsItem.getpCode(), new PAGAppOpenRequest(), new PAGAppOpenAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                // The numeric code goes in front of the message, with a space between them.
                onLoadAdListener.onFailed(code + " " + message);
            }

            @Override
            public void onAdLoaded(PAGAppOpenAd ad) {
                List<NativeAds> ads = new ArrayList<>();
                // The entry's nId becomes the item's key, and the final argument is false.
                ads.add(new TTGlobalSplashAdItem(activity, ad, adsItem, String.valueOf(adsItem.getnId()), false));
                onLoadAdListener.onSuccess(ads);
            }
        });
    }
}
