/*
 * Binds feature_main_fragment_user_destroy_success, whose LinearLayout root has one required
 * child, a common_core ShapeView. inflate builds the views, optionally attaches them to a parent,
 * and passes the root to bind. bind returns a binding only when that child is found.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common_core.widget.ShapeView;
import org.evvovo.feature_app_main.R;

public final class FeatureMainFragmentUserDestroySuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeView spvNext;

    private FeatureMainFragmentUserDestroySuccessBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeView spvNext) {
        this.rootView = rootView;
        this.spvNext = spvNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureMainFragmentUserDestroySuccessBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureMainFragmentUserDestroySuccessBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent passed here shapes the root's layout params but is not attached until addView;
        // attachToParent true with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.feature_main_fragment_user_destroy_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureMainFragmentUserDestroySuccessBinding bind(@NonNull View rootView) {
        // With a single child, a plain if replaces the labelled block. The message has the same
        // form, for example ending in ":id/spv_next".
        int id = R.id.spv_next;
        ShapeView spvNext = ViewBindings.findChildViewById(rootView, id);
        if (spvNext == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new FeatureMainFragmentUserDestroySuccessBinding((LinearLayout) rootView, spvNext);
    }
}
