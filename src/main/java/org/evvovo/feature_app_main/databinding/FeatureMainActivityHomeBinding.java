/*
 * Binds the feature_main_activity_home layout, a ConstraintLayout holding a plain divider view, a
 * FixedIndicatorView and an SViewPager from the shizhefei indicator library. bind looks up the
 * three ids in order and builds the object only when all exist. The inflate overloads inflate the
 * layout and pass the result to bind. The instance keeps only these references, each set once.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

import org.evvovo.feature_app_main.R;

public final class FeatureMainActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain View, so any view class under h_line passes the lookup.
   */
  @NonNull
  public final View hLine;

  @NonNull
  public final FixedIndicatorView homeIndicator;

  @NonNull
  public final SViewPager tabmainViewPager;

  /**
   * Only bind reaches this constructor, after all three lookups have returned views.
   */
  private FeatureMainActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View hLine,
      @NonNull FixedIndicatorView homeIndicator, @NonNull SViewPager tabmainViewPager) {
    this.rootView = rootView;
    this.hLine = hLine;
    this.homeIndicator = homeIndicator;
    this.tabmainViewPager = tabmainViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent contributes only layout parameters. The add below needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.feature_main_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.h_line;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.home_indicator;
      FixedIndicatorView homeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeIndicator == null) {
        break missingId;
      }

      id = R.id.tabmain_viewPager;
      // The assignment requires an SViewPager under this id. A plain ViewPager or another class
      // throws ClassCastException here.
      SViewPager tabmainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabmainViewPager == null) {
        break missingId;
      }

      // The cast assumes the top view is a ConstraintLayout.
      return new FeatureMainActivityHomeBinding((ConstraintLayout) rootView, hLine, homeIndicator,
          tabmainViewPager);
    }
    // Given the check order, a tree without home_indicator and tabmain_viewPager reports
    // home_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
