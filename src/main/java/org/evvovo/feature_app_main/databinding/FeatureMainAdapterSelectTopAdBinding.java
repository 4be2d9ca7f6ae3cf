/*
 * Binds the feature_main_adapter_select_top_ad layout, whose root FrameLayout is itself the ad
 * container, so no child lookups are needed. The inflate overloads create the root and pass it to
 * bind, which only checks for null and casts.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.evvovo.feature_app_main.R;

public final class FeatureMainAdapterSelectTopAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutAd;

  private FeatureMainAdapterSelectTopAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutAd) {
    this.rootView = rootView;
    this.layoutAd = layoutAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainAdapterSelectTopAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainAdapterSelectTopAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. When attachToParent is true, the explicit
    // addView attaches the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.feature_main_adapter_select_top_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainAdapterSelectTopAdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutAd and rootView are the same view; the cast throws ClassCastException if the root is
    // not a FrameLayout.
    FrameLayout layoutAd = (FrameLayout) rootView;

    return new FeatureMainAdapterSelectTopAdBinding((FrameLayout) rootView, layoutAd);
  }
}
