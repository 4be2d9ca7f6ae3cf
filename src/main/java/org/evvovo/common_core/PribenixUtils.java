package org.evvovo.common_core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

import org.evvovo.common_core.utils.ManifestMetaDataUtils;
import org.evvovo.common_core.utils.PrefsUtils;

/**
 * Device and app identifiers sent with requests and reports.
 */
public class PribenixUtils {

    private static final String SP_DeviceId = "SP_DeviceId";

    /**
     * The device id (bb_ii): made once as a random UUID and kept in the app's preferences, so it
     * stays the same across starts.
     */
    public static synchronized String getDeviceId() {
        SharedPreferences prefs = PrefsUtils.getPrefs(AppCore.getApplicationContext());
        String deviceId = prefs.getString(SP_DeviceId, "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(SP_DeviceId, deviceId).apply();
        }
        return deviceId;
    }

    /**
     * Settings.Secure.ANDROID_ID (bb_ad), "" when the system has none.
     */
    public static String getAndroidId() {
        String androidId = Settings.Secure.getString(AppCore.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * The app's versionName from the manifest, "" if unknown.
     */
    public static String getVersionName() {
        Context context = AppCore.getApplication();
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The app mark (manifest meta-data APP_MARK) that tells this app apart in reports.
     */
    public static String getAppx() {
        return ManifestMetaDataUtils.getString(AppCore.getApplication(), BaseConstants.META_KEY.APP_MARK);
    }
}
