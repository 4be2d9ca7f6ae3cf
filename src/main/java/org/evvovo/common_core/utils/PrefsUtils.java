/*
 * Returns the default SharedPreferences, looked up via the application context so any Context
 * passed in yields the same store.
 */
package org.evvovo.common_core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default SharedPreferences.
 */
public class PrefsUtils {

    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }
}
