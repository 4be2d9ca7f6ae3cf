// Stand-in for com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd (Pangle SDK, not served here): every load
// answers no fill.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.os.Handler;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** A loaded ad (never made by the stand-in: loadAd always answers no fill). */
public abstract class PAGNativeAd {

    /** Error code of an answer without an ad. */
    public static final int NO_FILL = 20001;

    /** Asks for an ad of the placement; the listener's onError(NO_FILL, ...) follows on the main thread. */
    public static void loadAd(String placementId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_FILL, "no fill"));
    }

    public abstract PAGNativeAdData getNativeAdData();

    public abstract void registerViewForInteraction(ViewGroup container, List<View> clickViews,
            List<View> creativeViews, View dislikeView, PAGNativeAdInteractionListener listener);
}
