// Stand-in for com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest (Pangle SDK, not served here).
package com.bytedance.sdk.openadsdk.api.nativeAd;

/** What to load with PAGNativeAd.loadAd. */
public class PAGNativeRequest {
}
