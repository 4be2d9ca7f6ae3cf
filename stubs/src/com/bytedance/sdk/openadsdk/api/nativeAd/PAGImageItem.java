// Stand-in for com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem (Pangle SDK, not served here).
package com.bytedance.sdk.openadsdk.api.nativeAd;

/** An image of an ad. */
public interface PAGImageItem {
    String getImageUrl();
}
