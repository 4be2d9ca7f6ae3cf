/*
 * Binds feature_main_item_area_selete, a RelativeLayout root with two TextViews. itemLl is not a
 * child: it is the root itself, so only tv_area and tv_area_code need lookups. inflate creates the
 * views and optionally adds them to a parent, then passes the root to bind. bind builds the
 * binding only once both lookups succeed.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_app_main.R;

public final class FeatureMainItemAreaSeleteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView and getRoot(), because bind assigns it from the root cast.
     */
    @NonNull
    public final RelativeLayout itemLl;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvAreaCode;

    private FeatureMainItemAreaSeleteBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout itemLl, @NonNull TextView tvArea, @NonNull TextView tvAreaCode) {
        this.rootView = rootView;
        this.itemLl = itemLl;
        this.tvArea = tvArea;
        this.tvAreaCode = tvAreaCode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureMainItemAreaSeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureMainItemAreaSeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params here; attaching happens below, and it fails with a
        // NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.feature_main_item_area_selete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureMainItemAreaSeleteBinding bind(@NonNull View rootView) {
        // Any missing child breaks out of the block so its id can be reported.
        int id;
        missingId: {
            // No lookup or null check is made for itemLl, so it cannot trigger the missing-id
            // message. A root that is not a RelativeLayout throws ClassCastException here, before
            // any child is searched for.
            RelativeLayout itemLl = (RelativeLayout) rootView;

            // If tv_area is absent, the message names it and tv_area_code is not checked.
            id = R.id.tv_area;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_area_code;
            TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaCode == null) {
                break missingId;
            }

            // The root is cast again for the rootView parameter, so rootView and itemLl receive
            // the same reference.
            return new FeatureMainItemAreaSeleteBinding((RelativeLayout) rootView, itemLl, tvArea,
                    tvAreaCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
