/*
 * Binds the feature_main_dialog_exit_ad layout, giving a FrameLayout root plus five children: the
 * ad_frame_layout container, the clClose ConstraintLayout, the imgClose image, the tv_exit_check
 * ShapeView and the viewClose view. Inflation creates the tree, bind resolves the five children in
 * order, and the private constructor stores them; a missing child stops the chain with a named
 * NullPointerException.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common_core.widget.ShapeView;
import org.evvovo.feature_app_main.R;

public final class FeatureMainDialogExitAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final ConstraintLayout clClose;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Typed as the common_core ShapeView, so the tv_exit_check view in the layout must be that class
   * or a subclass.
   */
  @NonNull
  public final ShapeView tvExitCheck;

  /**
   * Kept as a plain View, so any view type under viewClose is accepted and callers see only View
   * methods.
   */
  @NonNull
  public final View viewClose;

  private FeatureMainDialogExitAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adFrameLayout, @NonNull ConstraintLayout clClose,
      @NonNull AppCompatImageView imgClose, @NonNull ShapeView tvExitCheck,
      @NonNull View viewClose) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.clClose = clClose;
    this.imgClose = imgClose;
    this.tvExitCheck = tvExitCheck;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainDialogExitAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainDialogExitAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feature_main_dialog_exit_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainDialogExitAdBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Ids mix styles, ad_frame_layout and tv_exit_check beside clClose, imgClose and viewClose;
    // field names follow each as written, with underscores folded into camel case. Example:
    // clClose found, imgClose missing: id is R.id.imgClose, and tv_exit_check and viewClose are
    // never searched.
    missingId: {
      id = R.id.ad_frame_layout;
      FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      id = R.id.clClose;
      ConstraintLayout clClose = ViewBindings.findChildViewById(rootView, id);
      if (clClose == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_exit_check;
      ShapeView tvExitCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvExitCheck == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      return new FeatureMainDialogExitAdBinding((FrameLayout) rootView, adFrameLayout, clClose,
          imgClose, tvExitCheck, viewClose);
    }
    // The reported name is the full package:type/entry resource name of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
