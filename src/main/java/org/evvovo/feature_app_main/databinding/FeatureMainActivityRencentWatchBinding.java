/*
 * Binds the feature_main_activity_rencent_watch layout: a FrameLayout container and a title bar
 * wrapped in a nested LayoutTitleBarBinding, both under a LinearLayout root. inflate builds the
 * tree and passes it to bind. bind finds the container first and the title second, and stops at
 * the first absent ID with a NullPointerException that names it.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_app_main.R;
import org.evvovo.feature_base.databinding.LayoutTitleBarBinding;

public final class FeatureMainActivityRencentWatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  /**
   * A nested binding rather than a plain view, so the title bar's own views are reached through
   * this object.
   */
  @NonNull
  public final LayoutTitleBarBinding llTitle;

  private FeatureMainActivityRencentWatchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull LayoutTitleBarBinding llTitle) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.llTitle = llTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainActivityRencentWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainActivityRencentWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feature_main_activity_rencent_watch, parent, false);
    // The parent is used twice: for layout params during inflation, and here as the view's
    // container. A null parent with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainActivityRencentWatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Fetched as a plain View and then handed to LayoutTitleBarBinding.bind, which yields the
      // nested binding stored in llTitle.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_llTitle = LayoutTitleBarBinding.bind(llTitle);

      return new FeatureMainActivityRencentWatchBinding((LinearLayout) rootView,
          flFragmentContainer, binding_llTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
