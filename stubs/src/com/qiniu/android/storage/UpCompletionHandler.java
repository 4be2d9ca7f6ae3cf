// Stand-in for com.qiniu.android.storage.UpCompletionHandler (Qiniu Android SDK, not served here).
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/** Told, on the main thread, how an UploadManager.put ended; response is the server's JSON answer or null. */
public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
