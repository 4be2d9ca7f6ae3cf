// Stand-in for com.github.gzuliyujiang.oaid.DeviceID (Android_CN_OAID, not served here): answers as on a
// device without an OAID provider.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

/** Reads the device's OAID (open anonymous device id). */
public final class DeviceID {

    private DeviceID() {
    }

    /** No OAID provider is present, so the getter gets onOAIDGetError at once. */
    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported on this device"));
    }
}
