/*
 * Wraps the activity_mipush layout in a ViewBinding that holds only its root ConstraintLayout.
 * Each inflate path ends in bind, which rejects null and casts the view.
 */
package org.evvovo.akdstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.evvovo.akdstv.R;

public final class ActivityMipushBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityMipushBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMipushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMipushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the layout root itself rather than the parent.
        // Attaching is done separately below, so attachToParent set to true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_mipush, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMipushBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityMipushBinding((ConstraintLayout) rootView);
    }
}
