// Stand-in for com.qiniu.android.storage.UpCancellationSignal (Qiniu Android SDK, not served here).
package com.qiniu.android.storage;

/** Asked before an upload is sent; true stops it. */
public interface UpCancellationSignal {
    boolean isCancelled();
}
