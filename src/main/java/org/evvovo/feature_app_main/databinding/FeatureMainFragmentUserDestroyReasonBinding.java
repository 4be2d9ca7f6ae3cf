/*
 * Binds feature_main_fragment_user_destroy_reason: a LinearLayout root holding a RecyclerView and
 * a common_core ShapeView. inflate creates the views and optionally adds the root to a parent,
 * then bind finds the two children by id. bind either returns a binding with both fields set or
 * throws a NullPointerException that names the first missing id.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common_core.widget.ShapeView;
import org.evvovo.feature_app_main.R;

public final class FeatureMainFragmentUserDestroyReasonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final ShapeView spvNext;

    private FeatureMainFragmentUserDestroyReasonBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rv, @NonNull ShapeView spvNext) {
        this.rootView = rootView;
        this.rv = rv;
        this.spvNext = spvNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureMainFragmentUserDestroyReasonBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureMainFragmentUserDestroyReasonBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params here; the view joins the parent only
        // through the addView call, and that call throws a NullPointerException when parent is
        // null.
        View root = inflater.inflate(R.layout.feature_main_fragment_user_destroy_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureMainFragmentUserDestroyReasonBinding bind(@NonNull View rootView) {
        // Any missing child breaks out of the block so its id can be reported.
        int id;
        missingId: {
            // rv is searched first. If both rv and spv_next are absent, only rv is named, because
            // the block exits at the first null.
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.spv_next;
            ShapeView spvNext = ViewBindings.findChildViewById(rootView, id);
            if (spvNext == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new FeatureMainFragmentUserDestroyReasonBinding((LinearLayout) rootView, rv,
                    spvNext);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
