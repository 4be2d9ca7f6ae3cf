package org.evvovo.common_core.utils;

import timber.log.Timber;

/**
 * Error-level logging through Timber (silent unless a tree is planted, see AppCore.init).
 */
public class Logger {

    public static void e(String message) {
        Timber.e(message);
    }

    public static void e(Throwable throwable) {
        Timber.e(throwable);
    }
}
