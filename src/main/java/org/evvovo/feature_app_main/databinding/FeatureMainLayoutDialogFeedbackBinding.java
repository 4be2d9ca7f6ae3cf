/*
 * Binds feature_main_layout_dialog_feedback: a LinearLayout root with two TextViews, tv_cancel and
 * tv_hot_feedback. inflate creates the tree and optionally adds it to a parent, then hands the
 * root to bind. bind resolves both children and builds the binding only after both are found, so
 * code using it can reach them without null checks.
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

public final class FeatureMainLayoutDialogFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvHotFeedback;

    private FeatureMainLayoutDialogFeedbackBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCancel, @NonNull TextView tvHotFeedback) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvHotFeedback = tvHotFeedback;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureMainLayoutDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureMainLayoutDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; addView attaches the root, throwing a
        // NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.feature_main_layout_dialog_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureMainLayoutDialogFeedbackBinding bind(@NonNull View rootView) {
        // Any missing child breaks out of the block so its id can be reported.
        int id;
        // tv_cancel is searched first. If it and tv_hot_feedback are both absent, only tv_cancel
        // is named, since the block exits at the first null.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_hot_feedback;
            TextView tvHotFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvHotFeedback == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new FeatureMainLayoutDialogFeedbackBinding((LinearLayout) rootView, tvCancel,
                    tvHotFeedback);
        }
        // getResourceName turns the failing id into a name such as package:id/tv_hot_feedback for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
