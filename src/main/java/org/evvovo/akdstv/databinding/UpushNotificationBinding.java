/*
 * Binds the upush_notification layout, a RelativeLayout root with six required children: two large
 * icon ImageViews, title and text TextViews, and the RelativeLayouts upush_notification1 and
 * upush_notification2. inflate creates the tree and bind resolves every child by id in a fixed
 * order. bind stops at the first absent one and throws NullPointerException with its resource
 * name. A returned binding therefore always has all six fields set.
 */
package org.evvovo.akdstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.akdstv.R;

public final class UpushNotificationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView notificationLargeIcon1;

    @NonNull
    public final ImageView notificationLargeIcon2;

    @NonNull
    public final TextView notificationText;

    @NonNull
    public final TextView notificationTitle;

    @NonNull
    public final RelativeLayout upushNotification1;

    @NonNull
    public final RelativeLayout upushNotification2;

    private UpushNotificationBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView notificationLargeIcon1, @NonNull ImageView notificationLargeIcon2,
            @NonNull TextView notificationText, @NonNull TextView notificationTitle,
            @NonNull RelativeLayout upushNotification1, @NonNull RelativeLayout upushNotification2) {
        this.rootView = rootView;
        this.notificationLargeIcon1 = notificationLargeIcon1;
        this.notificationLargeIcon2 = notificationLargeIcon2;
        this.notificationText = notificationText;
        this.notificationTitle = notificationTitle;
        this.upushNotification1 = upushNotification1;
        this.upushNotification2 = upushNotification2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpushNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so inflate yields the layout root rather than the parent. The
        // following lines attach it by hand, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.upush_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpushNotificationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Ids are tried in order: notification_large_icon1, notification_large_icon2,
        // notification_text, notification_title, upush_notification1, upush_notification2. For
        // example, if both icons resolve but notification_text does not, id keeps
        // R.id.notification_text, the break skips the return, and the title and container lookups
        // never run.
        missingId: {
            id = R.id.notification_large_icon1;
            ImageView notificationLargeIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (notificationLargeIcon1 == null) {
                break missingId;
            }

            id = R.id.notification_large_icon2;
            ImageView notificationLargeIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (notificationLargeIcon2 == null) {
                break missingId;
            }

            id = R.id.notification_text;
            TextView notificationText = ViewBindings.findChildViewById(rootView, id);
            if (notificationText == null) {
                break missingId;
            }

            id = R.id.notification_title;
            TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (notificationTitle == null) {
                break missingId;
            }

            id = R.id.upush_notification1;
            RelativeLayout upushNotification1 = ViewBindings.findChildViewById(rootView, id);
            if (upushNotification1 == null) {
                break missingId;
            }

            id = R.id.upush_notification2;
            RelativeLayout upushNotification2 = ViewBindings.findChildViewById(rootView, id);
            if (upushNotification2 == null) {
                break missingId;
            }

            // Only reached once all six lookups succeed. The root must be a RelativeLayout, or
            // this cast throws ClassCastException.
            return new UpushNotificationBinding((RelativeLayout) rootView, notificationLargeIcon1,
                    notificationLargeIcon2, notificationText, notificationTitle, upushNotification1,
                    upushNotification2);
        }
        // Turns the id left by the break into its full resource name, so the thrown message points
        // to the exact child that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
