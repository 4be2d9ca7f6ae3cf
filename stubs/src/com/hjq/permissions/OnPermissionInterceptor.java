// Stand-in for com.hjq.permissions.OnPermissionInterceptor (XXPermissions, not served here).
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

/**
 * Steps of an XXPermissions request that the app may wrap (e.g. to show an explanation); the
 * defaults do the work: ask the system, then hand the outcome to the callback.
 */
public interface OnPermissionInterceptor {

    /** Asks the system for allPermissions (only when some are not granted yet). */
    default void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        PermissionRequest.launch(activity, allPermissions, this, callback);
    }

    default void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
                                          boolean all, OnPermissionCallback callback) {
        callback.onGranted(grantedPermissions, all);
    }

    default void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                         boolean never, OnPermissionCallback callback) {
        callback.onDenied(deniedPermissions, never);
    }
}
