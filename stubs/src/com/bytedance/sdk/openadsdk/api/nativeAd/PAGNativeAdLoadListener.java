// Stand-in for com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener (Pangle SDK, not served here).
package com.bytedance.sdk.openadsdk.api.nativeAd;

/** Answer of PAGNativeAd.loadAd, on the main thread. */
public interface PAGNativeAdLoadListener {
    void onError(int code, String message);

    void onAdLoaded(PAGNativeAd ad);
}
