// Stand-in for com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem (Pangle SDK, not served here).
package com.bytedance.sdk.openadsdk.api.reward;

/** The reward a user earned by watching a rewarded ad. */
public class PAGRewardItem {
}
