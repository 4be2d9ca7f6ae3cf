/*
 * Binds the upush_bar_image_notification layout, whose root is a LinearLayout holding one required
 * ImageView, notification_bar_image. Both inflate overloads hand the inflated tree to bind. bind
 * returns a binding only when that child is found, and otherwise throws NullPointerException
 * naming the id.
 */
package org.evvovo.akdstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.akdstv.R;

public final class UpushBarImageNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView notificationBarImage;

    private UpushBarImageNotificationBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView notificationBarImage) {
        this.rootView = rootView;
        this.notificationBarImage = notificationBarImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpushBarImageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpushBarImageNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the result is this layout's root and not the parent.
        // Attaching is done below, and only works with a non-null parent.
        View root = inflater.inflate(R.layout.upush_bar_image_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpushBarImageNotificationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the view if it is missing.
        int id;
        missingId: {
            id = R.id.notification_bar_image;
            ImageView notificationBarImage = ViewBindings.findChildViewById(rootView, id);
            if (notificationBarImage == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed. A root of another type
            // throws ClassCastException even when the child image was found.
            return new UpushBarImageNotificationBinding((LinearLayout) rootView, notificationBarImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
