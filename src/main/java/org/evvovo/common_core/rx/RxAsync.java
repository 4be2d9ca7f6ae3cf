package org.evvovo.common_core.rx;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Runs doInBackgroud on an I/O thread and hands its result to onPost on the main thread. If
 * doInBackgroud throws, the error is logged and onPost is not called.
 */
public class RxAsync {

    public static <T> void run(final RxAsyncCallback<T> callback) {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                final T result;
                try {
                    result = callback.doInBackgroud();
                } catch (Exception e) {
                    Timber.e(e);
                    return;
                }
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        callback.onPost(result);
                    }
                });
            }
        });
    }
}
