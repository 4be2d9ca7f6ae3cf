// Stand-in for com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener (Pangle SDK, not served here).
package com.bytedance.sdk.openadsdk.api.open;

/** Answer of PAGAppOpenAd.loadAd, on the main thread. */
public interface PAGAppOpenAdLoadListener {
    void onError(int code, String message);

    void onAdLoaded(PAGAppOpenAd ad);
}
