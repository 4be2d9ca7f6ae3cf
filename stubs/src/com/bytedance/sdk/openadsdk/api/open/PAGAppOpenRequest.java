// Stand-in for com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest (Pangle SDK, not served here).
package com.bytedance.sdk.openadsdk.api.open;

/** What to load with PAGAppOpenAd.loadAd. */
public class PAGAppOpenRequest {
}
