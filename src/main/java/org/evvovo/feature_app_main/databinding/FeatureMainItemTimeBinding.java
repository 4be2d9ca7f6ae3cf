/*
 * Binds feature_main_item_time, a LinearLayout root with one TextView. inflate builds the views,
 * optionally adds them to a parent and passes the root to bind. bind returns a binding only when
 * tv_time is found.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_app_main.R;

public final class FeatureMainItemTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTime;

    private FeatureMainItemTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureMainItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureMainItemTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; addView attaches the root and throws a
        // NullPointerException if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.feature_main_item_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureMainItemTimeBinding bind(@NonNull View rootView) {
        // One child needs no labelled block. A missing tv_time gives a message ending in
        // ":id/tv_time", and getResourceName throws Resources.NotFoundException for an id unknown
        // to these resources.
        int id = R.id.tv_time;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException when the layout's root is not a LinearLayout.
        return new FeatureMainItemTimeBinding((LinearLayout) rootView, tvTime);
    }
}
