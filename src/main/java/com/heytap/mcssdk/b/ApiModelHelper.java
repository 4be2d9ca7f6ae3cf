/*
 * Static pass-throughs for creating a notification channel, creating a builder bound to a channel
 * id, and requesting runtime permissions on the camera activity.
 */
package com.heytap.mcssdk.b;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;

import com.pribenix.library_img_sel.ui.ISCameraActivity;

public final class ApiModelHelper {

    public static NotificationChannel newNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static void requestPermissions(ISCameraActivity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /**
     * The id should name a channel created with newNotificationChannel, because on Android 8.0 and
     * later notifications are posted through existing channels.
     */
    public static Notification.Builder newNotificationBuilder(Context context, String id) {
        return new Notification.Builder(context,id);
    }
}
