// Stand-in for com.qiniu.android.storage.UpProgressHandler (Qiniu Android SDK, not served here).
package com.qiniu.android.storage;

/** Told the share of an upload sent (0..1). */
public interface UpProgressHandler {
    void progress(String key, double percent);
}
