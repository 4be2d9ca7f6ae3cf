/*
 * Binds feature_main_fragment_user_destroy_hint: a LinearLayout root with a RecyclerView, a
 * ShapeView and a TextView. inflate builds the view tree from the layout and optionally adds it to
 * a parent, then hands the root to bind. bind resolves each child by id, and the private
 * constructor is reached only after every lookup succeeds, so none of the public fields is ever
 * null. The same bind can be used on a view tree that was inflated elsewhere.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common_core.widget.ShapeView;
import org.evvovo.feature_app_main.R;

/**
 * Holds the views of feature_main_fragment_user_destroy_hint. ShapeView here is the
 * org.evvovo.common_core.widget type, not the com.hjq.shape one.
 */
public final class FeatureMainFragmentUserDestroyHintBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final ShapeView spvNext;

    @NonNull
    public final TextView tvLink;

    private FeatureMainFragmentUserDestroyHintBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rv, @NonNull ShapeView spvNext, @NonNull TextView tvLink) {
        this.rootView = rootView;
        this.rv = rv;
        this.spvNext = spvNext;
        this.tvLink = tvLink;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureMainFragmentUserDestroyHintBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflating without a parent means the root's layout params are not derived from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureMainFragmentUserDestroyHintBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the added view can be controlled by attachToParent;
        // a true flag with a null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.feature_main_fragment_user_destroy_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureMainFragmentUserDestroyHintBinding bind(@NonNull View rootView) {
        // Any missing child breaks out of the block so its id can be reported.
        int id;
        // id starts unassigned, and every break follows an assignment to it, so it is definitely
        // assigned where getResourceName reads it after the block.
        missingId: {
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

            id = R.id.tv_link;
            TextView tvLink = ViewBindings.findChildViewById(rootView, id);
            if (tvLink == null) {
                break missingId;
            }

            return new FeatureMainFragmentUserDestroyHintBinding((LinearLayout) rootView, rv,
                    spvNext, tvLink);
        }
        // getResourceName turns the int id into a name of the form package:id/entry, so a missing
        // tv_link gives a message ending in ":id/tv_link". An id unknown to these resources makes
        // it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
