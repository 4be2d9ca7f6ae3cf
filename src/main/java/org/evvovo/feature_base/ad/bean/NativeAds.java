package org.evvovo.feature_base.ad.bean;

import android.app.Activity;
import android.view.View;

import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.feature_base.ad.inter.OnAdExposuredListener;
import org.evvovo.feature_base.ad.inter.OnSplashAdListener;

/**
 * One loaded ad, whatever its source: what it shows, and how it is drawn into a container
 * (onExposured, with a layout type per place) or shown full screen (onExposuredSplash). In a
 * list it is an item of type MultiItemEntity.Item_Type_Ad.
 */
public interface NativeAds extends MultiItemEntity {

    void onExposuredSplash(Activity activity, View v, OnSplashAdListener onSplashAdListener, String source);

    void onExposured(View v, int layoutType, String source);

    void onExposured(View v, int layoutType, String source, OnAdExposuredListener exposuredListener);

    void onClick(View v, String source);

    void resume();

    void destroy();

    /** Seconds the ad runs for. */
    int getVideoDuration();

    String getTitle();

    String getIcon();

    String getDesc();

    String getImg();

    boolean isVideo();

    boolean isApp();

    /** The kind of ad (3 Pangle open ad, 4 own splash ad, 5 interstitial, ...). */
    int getAdType();
}
