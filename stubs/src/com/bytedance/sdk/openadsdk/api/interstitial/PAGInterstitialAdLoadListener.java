// Stand-in for com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener (Pangle SDK, not served here).
package com.bytedance.sdk.openadsdk.api.interstitial;

/** Answer of PAGInterstitialAd.loadAd, on the main thread. */
public interface PAGInterstitialAdLoadListener {
    void onError(int code, String message);

    void onAdLoaded(PAGInterstitialAd ad);
}
