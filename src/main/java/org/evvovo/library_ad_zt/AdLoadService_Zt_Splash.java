package org.evvovo.library_ad_zt;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_network.bean.AdsConfItem;
import org.evvovo.feature_base.ad.bean.NativeAds;
import org.evvovo.feature_base.ad.inter.OnLoadAdListener;
import org.evvovo.library_ad_zt.bean.ZtSplashAdItem;

/**
 * The app's own splash ad (nAdType "000"): the config entry itself is the ad, so it loads at once.
 */
public class AdLoadService_Zt_Splash {

    private final Activity activity;

    public AdLoadService_Zt_Splash(Activity activity) {
        this.activity = activity;
    }

    public void loadAd(boolean hasAdInstall, AdsConfItem.AdsItem adsItem, String pos, boolean isBottom, OnLoadAdListener onLoadAdListener) {
        List<NativeAds> ads = new ArrayList<>();
        ads.add(new ZtSplashAdItem(activity, adsItem, String.valueOf(adsItem.getnId()), false));
        onLoadAdListener.onSuccess(ads);
    }
}
