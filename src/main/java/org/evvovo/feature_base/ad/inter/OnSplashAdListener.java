package org.evvovo.feature_base.ad.inter;

/**
 * Events of an ad shown full screen (NativeAds.onExposuredSplash). adType is the item's
 * getAdType(); ad is the item's config entry or the SDK's ad object.
 */
public interface OnSplashAdListener {

    void onAdShow(int adType, Object ad);

    void onAdClicked(int adType, Object ad);

    /** The ad is closed (skipped, timed out or dismissed): the caller goes on. */
    void onAdDismiss(int adType, Object ad);

    void onAdExposed(int adType);

    void onADTick(int adType, Object ad, long millisUntilFinished);
}
