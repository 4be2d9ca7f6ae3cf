// Stand-in for com.github.gzuliyujiang.oaid.DeviceIdentifier (Android_CN_OAID, not served here).
package com.github.gzuliyujiang.oaid;

import android.app.Application;

/** Readies the device identifiers of the application; the stand-in has none to ready. */
public final class DeviceIdentifier {

    private DeviceIdentifier() {
    }

    public static void register(Application application) {
    }
}
