/*
 * Binds feature_main_item_channel_source: a ShapeConstraintLayout root with a com.hjq.shape
 * ShapeView and an AppCompatTextView. sclChannelSource is the root itself, so bind looks up only
 * svBg and tvChannelSource. inflate creates the views and optionally adds the root to a parent
 * before calling bind. Construction happens only after both lookups succeed, so each field is
 * non-null.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;

import org.evvovo.feature_app_main.R;

public final class FeatureMainItemChannelSourceBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    /**
     * Holds the same reference as rootView, taken from the root cast in bind.
     */
    @NonNull
    public final ShapeConstraintLayout sclChannelSource;

    /**
     * This is com.hjq.shape.view.ShapeView, not the common_core ShapeView used by the user destroy
     * bindings.
     */
    @NonNull
    public final ShapeView svBg;

    @NonNull
    public final AppCompatTextView tvChannelSource;

    private FeatureMainItemChannelSourceBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull ShapeConstraintLayout sclChannelSource, @NonNull ShapeView svBg,
            @NonNull AppCompatTextView tvChannelSource) {
        this.rootView = rootView;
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
    public static FeatureMainItemChannelSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureMainItemChannelSourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the parent only sets layout params, and addView attaches the
        // root; a null parent with attachToParent true throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.feature_main_item_channel_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureMainItemChannelSourceBinding bind(@NonNull View rootView) {
        // Any missing child breaks out of the block so its id can be reported.
        int id;
        missingId: {
            // The root cast happens before any lookup, so a root of another type throws
            // ClassCastException rather than the missing-id NullPointerException.
            ShapeConstraintLayout sclChannelSource = (ShapeConstraintLayout) rootView;

            // svBg is checked before tvChannelSource; when both are absent, only svBg is named.
            id = R.id.svBg;
            ShapeView svBg = ViewBindings.findChildViewById(rootView, id);
            if (svBg == null) {
                break missingId;
            }

            id = R.id.tvChannelSource;
            AppCompatTextView tvChannelSource = ViewBindings.findChildViewById(rootView, id);
            if (tvChannelSource == null) {
                break missingId;
            }

            // rootView and sclChannelSource receive the same object.
            return new FeatureMainItemChannelSourceBinding((ShapeConstraintLayout) rootView,
                    sclChannelSource, svBg, tvChannelSource);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
