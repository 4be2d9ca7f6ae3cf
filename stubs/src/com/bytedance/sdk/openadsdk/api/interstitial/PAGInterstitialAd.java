// Stand-in for com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd (Pangle SDK, not served here): every load
// answers no fill.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.os.Handler;
import android.os.Looper;

import android.app.Activity;

/** A loaded ad (never made by the stand-in: loadAd always answers no fill). */
public abstract class PAGInterstitialAd {

    /** Error code of an answer without an ad. */
    public static final int NO_FILL = 20001;

    /** Asks for an ad of the placement; the listener's onError(NO_FILL, ...) follows on the main thread. */
    public static void loadAd(String placementId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_FILL, "no fill"));
    }

    public abstract void setAdInteractionListener(PAGInterstitialAdInteractionListener listener);

    public abstract void show(Activity activity);
}
