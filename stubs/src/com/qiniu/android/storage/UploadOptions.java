// Stand-in for com.qiniu.android.storage.UploadOptions (Qiniu Android SDK, not served here).
package com.qiniu.android.storage;

import java.util.HashMap;
import java.util.Map;

/** Extras of an upload: custom "x:" fields, the file's MIME type and progress/cancel hooks (all optional). */
public final class UploadOptions {

    final Map<String, String> params;
    final String mimeType;
    final UpProgressHandler progressHandler;
    final UpCancellationSignal cancellationSignal;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        this.params = params == null ? new HashMap<>() : params;
        this.mimeType = mimeType;
        this.progressHandler = progressHandler;
        this.cancellationSignal = cancellationSignal;
    }
}
