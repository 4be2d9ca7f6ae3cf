/*
 * Binds the activity_splash layout. inflate builds the view tree, and bind looks up five child
 * views by id and keeps them in final fields. A binding is returned only when every lookup
 * succeeds, so holders can use clSkip, layoutAd, tvSkipText, tvVersion and viewSkipClick without
 * null checks. A missing child makes bind throw a NullPointerException that names that id.
 */
package org.evvovo.akdstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.akdstv.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clSkip;

    @NonNull
    public final FrameLayout layoutAd;

    @NonNull
    public final TextView tvSkipText;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final View viewSkipClick;

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSkip,
            @NonNull FrameLayout layoutAd, @NonNull TextView tvSkipText, @NonNull TextView tvVersion,
            @NonNull View viewSkipClick) {
        this.rootView = rootView;
        this.clSkip = clSkip;
        this.layoutAd = layoutAd;
        this.tvSkipText = tvSkipText;
        this.tvVersion = tvVersion;
        this.viewSkipClick = viewSkipClick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false so root is the layout root rather than the parent, which
        // keeps the cast in bind valid. Attachment follows on the next lines, and a null parent
        // with attachToParent set to true throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Each step stores its id before the lookup, so a break leaves id set to the view that
        // failed, and later views are not searched. For example, if clSkip is found but layout_ad
        // is not, id holds R.id.layout_ad and the message names that resource.
        missingId: {
            id = R.id.clSkip;
            ConstraintLayout clSkip = ViewBindings.findChildViewById(rootView, id);
            if (clSkip == null) {
                break missingId;
            }

            id = R.id.layout_ad;
            FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
            if (layoutAd == null) {
                break missingId;
            }

            id = R.id.tvSkipText;
            TextView tvSkipText = ViewBindings.findChildViewById(rootView, id);
            if (tvSkipText == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.viewSkipClick;
            View viewSkipClick = ViewBindings.findChildViewById(rootView, id);
            if (viewSkipClick == null) {
                break missingId;
            }

            // Reached only after all five lookups return non-null views. The layout root must be a
            // ConstraintLayout, or this cast throws ClassCastException.
            return new ActivitySplashBinding((ConstraintLayout) rootView, clSkip, layoutAd, tvSkipText, tvVersion,
                    viewSkipClick);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // reports a readable view name instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
