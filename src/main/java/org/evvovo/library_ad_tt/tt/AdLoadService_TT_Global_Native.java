/*
 * Requests a Pangle native ad for the entry's pCode and delivers it to the OnLoadAdListener as a
 * one-item list of TTGlobalAdItem. A load error is passed on as one "code message" string.
 */
package org.evvovo.library_ad_tt.tt;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_network.bean.AdsConfItem;
import org.evvovo.feature_base.ad.bean.NativeAds;
import org.evvovo.feature_base.ad.inter.OnLoadAdListener;
import org.evvovo.library_ad_tt.bean.TTGlobalAdItem;

/**
 * A Pangle native ad of the entry's placement (pCode), as a TTGlobalAdItem.
 */
public class AdLoadService_TT_Global_Native {

    private final Activity activity;

    public AdLoadService_TT_Global_Native(Activity activity) {
        this.activity = activity;
    }

    /**
     * The SDK answers asynchronously through the listener. adsItem is read right away to get the
     * placement code, so it must not be null.
     */
    public void loadAd(boolean hasAdInstall, final AdsConfItem.AdsItem adsItem, String pos, boolean isBottom, final OnLoadAdListener onLoadAdListener) {
        PAGNativeAd.loadAd(adsItem.getpCode(), new PAGNativeRequest(), new PAGNativeAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                // For example, code 3 with message "y" reaches onFailed as "3 y".
                onLoadAdListener.onFailed(code + " " + message);
            }

            @Override
            public void onAdLoaded(PAGNativeAd ad) {
                List<NativeAds> ads = new ArrayList<>();
                // The key passed to the item is the entry's nId turned into a string, followed by
                // false.
                ads.add(new TTGlobalAdItem(activity, ad, adsItem, String.valueOf(adsItem.getnId()), false));
                onLoadAdListener.onSuccess(ads);
            }
        });
    }
}
