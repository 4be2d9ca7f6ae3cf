// Stand-in for com.bytedance.sdk.openadsdk.activity.TTAppOpenAdActivity (Pangle SDK, not served here).
package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;

/** The screen an app-open ad is shown in (the stand-in never fills an ad, so never opens it). */
public class TTAppOpenAdActivity extends Activity {
}
