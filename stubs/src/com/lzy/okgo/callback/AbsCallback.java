// Stand-in for com.lzy.okgo.callback.AbsCallback (OkGo, not served here).
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Result handler of an OkGo request: convertResponse turns the OkHttp response into T on the
 * network thread; onSuccess or onError then runs on the main thread.
 */
public abstract class AbsCallback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        Throwable exception = response == null ? null : response.getException();
        if (exception != null) {
            exception.printStackTrace();
        }
    }
}
