// Stand-in for com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener (Pangle SDK, not served here).
package com.bytedance.sdk.openadsdk.api.reward;

/** Answer of PAGRewardedAd.loadAd, on the main thread. */
public interface PAGRewardedAdLoadListener {
    void onError(int code, String message);

    void onAdLoaded(PAGRewardedAd ad);
}
