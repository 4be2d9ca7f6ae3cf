// Stand-in for com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest (Pangle SDK, not served here).
package com.bytedance.sdk.openadsdk.api.interstitial;

/** What to load with PAGInterstitialAd.loadAd. */
public class PAGInterstitialRequest {
}
