/*
 * Binds the activity_warm_start_ad layout, a ConstraintLayout root with seven required children.
 * bind looks them up one by one in a fixed order and builds the binding only when each is present.
 * Otherwise it throws NullPointerException carrying the resource name of the first missing id.
 * Both inflate overloads produce the view tree and pass it to bind, so every public field of a
 * returned binding is non-null.
 */
package org.evvovo.akdstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.akdstv.R;

public final class ActivityWarmStartAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clSkip;

    @NonNull
    public final FrameLayout flSlpashBgAd;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView iconOfficial;

    @NonNull
    public final RelativeLayout iconWrapper;

    @NonNull
    public final TextView tvSkipText;

    @NonNull
    public final View viewSkipClick;

    private ActivityWarmStartAdBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSkip,
            @NonNull FrameLayout flSlpashBgAd, @NonNull ImageView icon, @NonNull ImageView iconOfficial,
            @NonNull RelativeLayout iconWrapper, @NonNull TextView tvSkipText, @NonNull View viewSkipClick) {
        this.rootView = rootView;
        this.clSkip = clSkip;
        this.flSlpashBgAd = flSlpashBgAd;
        this.icon = icon;
        this.iconOfficial = iconOfficial;
        this.iconWrapper = iconWrapper;
        this.tvSkipText = tvSkipText;
        this.viewSkipClick = viewSkipClick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWarmStartAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWarmStartAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root, not the parent; attaching is
        // handled by the next lines. Requesting attachment with a null parent fails there with
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_warm_start_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWarmStartAdBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Lookups run in the order clSkip, fl_slpash_bg_ad, icon, icon_official, icon_wrapper,
        // tvSkipText, viewSkipClick, and the first null stops the search. For example, if clSkip
        // and fl_slpash_bg_ad are found but icon is not, id is left at R.id.icon and the last four
        // views are never looked up.
        missingId: {
            id = R.id.clSkip;
            ConstraintLayout clSkip = ViewBindings.findChildViewById(rootView, id);
            if (clSkip == null) {
                break missingId;
            }

            id = R.id.fl_slpash_bg_ad;
            FrameLayout flSlpashBgAd = ViewBindings.findChildViewById(rootView, id);
            if (flSlpashBgAd == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.icon_official;
            ImageView iconOfficial = ViewBindings.findChildViewById(rootView, id);
            if (iconOfficial == null) {
                break missingId;
            }

            id = R.id.icon_wrapper;
            RelativeLayout iconWrapper = ViewBindings.findChildViewById(rootView, id);
            if (iconWrapper == null) {
                break missingId;
            }

            id = R.id.tvSkipText;
            TextView tvSkipText = ViewBindings.findChildViewById(rootView, id);
            if (tvSkipText == null) {
                break missingId;
            }

            id = R.id.viewSkipClick;
            View viewSkipClick = ViewBindings.findChildViewById(rootView, id);
            if (viewSkipClick == null) {
                break missingId;
            }

            // Runs only when all seven children were found. The cast requires the inflated root to
            // be a ConstraintLayout, otherwise ClassCastException is thrown instead of the
            // missing-view error.
            return new ActivityWarmStartAdBinding((ConstraintLayout) rootView, clSkip, flSlpashBgAd, icon,
                    iconOfficial, iconWrapper, tvSkipText, viewSkipClick);
        }
        // Converts the failing numeric id into its full resource name, so the exception message
        // identifies which layout child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
