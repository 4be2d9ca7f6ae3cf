// Stand-in for com.qiniu.android.http.ResponseInfo (Qiniu Android SDK, not served here).
package com.qiniu.android.http;

/** How an upload ended: the HTTP status (-1: no answer) and, on failure, why. */
public final class ResponseInfo {

    public final int statusCode;
    /** null when the upload succeeded. */
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
