// Stand-in for com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest (Pangle SDK, not served here).
package com.bytedance.sdk.openadsdk.api.reward;

/** What to load with PAGRewardedAd.loadAd. */
public class PAGRewardedRequest {
}
