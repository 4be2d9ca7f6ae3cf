// Part of the stand-in for XXPermissions (not served here): the system request itself.
package com.hjq.permissions;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks the system for permissions through the activity's result registry (the activity must be
 * a ComponentActivity, e.g. an AppCompatActivity), then reports to the interceptor: granted ones
 * to grantedPermissionRequest, denied ones to deniedPermissionRequest.
 */
final class PermissionRequest {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private PermissionRequest() {
    }

    @SuppressWarnings("unchecked")
    static void launch(final Activity activity, final List<String> permissions,
                       final OnPermissionInterceptor interceptor, final OnPermissionCallback callback) {
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // The request goes through the activity's result registry, so an activity that is not a
        // ComponentActivity fails at this cast, unlike XXPermissions, which asks through a
        // fragment it adds to the activity.
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    report(activity, permissions, result, interceptor, callback);
                });
        launcher[0].launch(permissions.toArray(new String[0]));
    }

    private static void report(Activity activity, List<String> permissions, Map<String, Boolean> result,
                               OnPermissionInterceptor interceptor, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            Boolean answer = result.get(permission);
            if (answer != null ? answer : XXPermissions.isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (denied.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, permissions, granted, true, callback);
            return;
        }
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, permissions, granted, false, callback);
        }
        interceptor.deniedPermissionRequest(activity, permissions, denied, never, callback);
    }
}
