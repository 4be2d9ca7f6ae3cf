package org.evvovo.feature_base.ad.bean;

import android.app.Activity;
import android.view.View;

import org.evvovo.common_network.bean.AdsConfItem;
import org.evvovo.feature_base.ad.inter.OnAdExposuredListener;
import org.evvovo.feature_base.report.AdReportUtil;

import timber.log.Timber;

/**
 * The common part of the ad items: the activity that loaded the ad, its config entry and id, the
 * exposure listener, and the show and click reports.
 */
public abstract class BaseNativeAds implements NativeAds {

    protected Activity activity;
    protected AdsConfItem.AdsItem adsItem;
    protected String nid;
    /** Reports are logged too. */
    protected boolean isDebug;
    protected OnAdExposuredListener exposuredListener;

    public BaseNativeAds(Activity activity, AdsConfItem.AdsItem adsItem, String nid, boolean isDebug) {
        this.activity = activity;
        this.adsItem = adsItem;
        this.nid = nid;
        this.isDebug = isDebug;
    }

    /** Keeps the listener for the item's events, then draws the ad. */
    @Override
    public void onExposured(View v, int layoutType, String source, OnAdExposuredListener exposuredListener) {
        this.exposuredListener = exposuredListener;
        onExposured(v, layoutType, source);
    }

    protected void reportAdShow(String desc) {
        if (isDebug) {
            Timber.d(desc);
        }
        AdReportUtil.getInstance().reportAdShow(adsItem, nid);
    }

    protected void reportAdClick(String desc) {
        if (isDebug) {
            Timber.d(desc);
        }
        AdReportUtil.getInstance().reportAdClick(adsItem, nid);
    }
}
