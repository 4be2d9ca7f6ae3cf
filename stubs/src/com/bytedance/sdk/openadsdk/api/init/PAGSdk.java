// Stand-in for com.bytedance.sdk.openadsdk.api.init.PAGSdk (Pangle SDK, not served here): a plain
// stand-in whose init always succeeds and whose ad loads answer no fill.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Entry point of the ad SDK. */
public final class PAGSdk {

    private PAGSdk() {
    }

    /** Starts the SDK; the callback's success() follows on the main thread. */
    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.success();
            }
        });
    }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String msg);
    }
}
