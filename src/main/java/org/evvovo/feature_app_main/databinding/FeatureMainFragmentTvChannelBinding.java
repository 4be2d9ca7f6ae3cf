/*
 * Wraps the inflated feature_main_fragment_tv_channel layout, whose RelativeLayout root holds an
 * ImageView, a SlidingTabLayout and a ViewPager, and exposes those children as final fields. Both
 * inflate overloads funnel into bind. bind looks each child up by id once and passes them to the
 * private constructor, so an instance exists only when all three children were found. Callers keep
 * one binding and reach the views through its fields instead of repeating lookups.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import org.evvovo.feature_app_main.R;

public final class FeatureMainFragmentTvChannelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivFloatAd;

    @NonNull
    public final SlidingTabLayout tabTablatyout;

    @NonNull
    public final ViewPager viewPager;

    private FeatureMainFragmentTvChannelBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivFloatAd, @NonNull SlidingTabLayout tabTablatyout,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ivFloatAd = ivFloatAd;
        this.tabTablatyout = tabTablatyout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureMainFragmentTvChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has no container from which to derive the root's layout
        // params, so whatever params the caller later attaches it with apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureMainFragmentTvChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
        // parent without adding the view; adding is done by hand below. If attachToParent is true
        // while parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.feature_main_fragment_tv_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureMainFragmentTvChannelBinding bind(@NonNull View rootView) {
        // Any missing child breaks out of the block so its id can be reported.
        int id;
        // Lookups run in field order and stop at the first null. For example, if tab_tablatyout is
        // absent, id still holds R.id.tab_tablatyout at the break and viewPager is never searched
        // for.
        missingId: {
            id = R.id.iv_float_ad;
            ImageView ivFloatAd = ViewBindings.findChildViewById(rootView, id);
            if (ivFloatAd == null) {
                break missingId;
            }

            id = R.id.tab_tablatyout;
            SlidingTabLayout tabTablatyout = ViewBindings.findChildViewById(rootView, id);
            if (tabTablatyout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
            return new FeatureMainFragmentTvChannelBinding((RelativeLayout) rootView, ivFloatAd,
                    tabTablatyout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
