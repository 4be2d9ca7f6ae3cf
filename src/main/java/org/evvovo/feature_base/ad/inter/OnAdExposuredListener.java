package org.evvovo.feature_base.ad.inter;

/**
 * Events of an ad drawn into a container (NativeAds.onExposured); override the ones needed.
 */
public class OnAdExposuredListener {

    public void onVideoStart() {
    }

    public void onVideoCompleted() {
    }

    public void onAdClicked() {
    }
}
