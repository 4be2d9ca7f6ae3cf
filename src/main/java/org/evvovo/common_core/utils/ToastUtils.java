/*
 * Shows a short toast using the application from any thread: at once on the main thread, otherwise
 * by posting it there.
 */
package org.evvovo.common_core.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import org.evvovo.common_core.AppCore;

/**
 * A short toast from any thread.
 */
public class ToastUtils {

    /**
     * Created with the main looper, so each posted runnable runs on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void show(final String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppCore.getApplication(), message, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AppCore.getApplication(), message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
