/*
 * Binds feature_main_item_channel_sources: a ShapeConstraintLayout root with an
 * AppCompatImageView, a com.hjq.shape ShapeView and a ShapeTextView. sclChannelSource is the root
 * itself, so only the other three are looked up. inflate builds and optionally attaches the tree,
 * then bind checks each child and constructs the binding only when all are present.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

import org.evvovo.feature_app_main.R;

public final class FeatureMainItemChannelSourcesBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgDelete;

    @NonNull
    public final ShapeConstraintLayout sclChannelSource;

    @NonNull
    public final ShapeView svBg;

    /**
     * A ShapeTextView, unlike the AppCompatTextView of the same name in the single-source item
     * binding, so code shared between the two must not assume one field type.
     */
    @NonNull
    public final ShapeTextView tvChannelSource;

    private FeatureMainItemChannelSourcesBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull AppCompatImageView imgDelete,
            @NonNull ShapeConstraintLayout sclChannelSource, @NonNull ShapeView svBg,
            @NonNull ShapeTextView tvChannelSource) {
        this.rootView = rootView;
        this.imgDelete = imgDelete;
        this.sclChannelSource = sclChannelSource;
        this.svBg = svBg;
        this.tvChannelSource = tvChannelSource;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureMainItemChannelSourcesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureMainItemChannelSourcesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent shapes the layout params only; with attachToParent true and a null parent,
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.feature_main_item_channel_sources, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureMainItemChannelSourcesBinding bind(@NonNull View rootView) {
        // Any missing child breaks out of the block so its id can be reported.
        int id;
        missingId: {
            // imgDelete is checked before the root is cast. A wrong-type root with no imgDelete
            // therefore reports the missing id rather than a ClassCastException.
            id = R.id.imgDelete;
            AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            // The cast needs no null check, since it reuses the root and never searches for a
            // child.
            ShapeConstraintLayout sclChannelSource = (ShapeConstraintLayout) rootView;

            // If svBg is absent, the message names it and tvChannelSource is not searched for.
            id = R.id.svBg;
            ShapeView svBg = ViewBindings.findChildViewById(rootView, id);
            if (svBg == null) {
                break missingId;
            }

            id = R.id.tvChannelSource;
            ShapeTextView tvChannelSource = ViewBindings.findChildViewById(rootView, id);
            if (tvChannelSource == null) {
                break missingId;
            }

            // rootView and sclChannelSource receive the same reference.
            return new FeatureMainItemChannelSourcesBinding((ShapeConstraintLayout) rootView,
                    imgDelete, sclChannelSource, svBg, tvChannelSource);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
