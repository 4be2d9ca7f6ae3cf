// Stand-in for com.hjq.permissions.OnPermissionCallback (XXPermissions, not served here).
package com.hjq.permissions;

import java.util.List;

/** Outcome of an XXPermissions request, on the main thread. */
public interface OnPermissionCallback {
    /** permissions were granted; all: every asked permission was. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions were denied; never: at least one so that the system will not ask again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
