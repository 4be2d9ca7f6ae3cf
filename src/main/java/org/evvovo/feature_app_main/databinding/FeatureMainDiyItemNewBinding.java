/*
 * Binds the layout of a list item to typed fields: three ImageView instances, one ShapeView and
 * two TextView instances under a ConstraintLayout root. Each inflate call creates a fresh layout
 * for one item and passes its root to bind. bind looks up the five ids in order and throws
 * NullPointerException naming the first that is missing. A binding is constructed only when all
 * five lookups succeed.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common_core.widget.ShapeView;
import org.evvovo.feature_app_main.R;

public final class FeatureMainDiyItemNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  /**
   * Named like an ImageView but typed ShapeView; the lookup result is cast on assignment, so the
   * view with id iv_share must be a ShapeView or bind throws ClassCastException.
   */
  @NonNull
  public final ShapeView ivShare;

  @NonNull
  public final ImageView ivTvScreen;

  @NonNull
  public final TextView tvAddFrom;

  @NonNull
  public final TextView tvShortName;

  private FeatureMainDiyItemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChoose, @NonNull ShapeView ivShare, @NonNull ImageView ivTvScreen,
      @NonNull TextView tvAddFrom, @NonNull TextView tvShortName) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivShare = ivShare;
    this.ivTvScreen = ivTvScreen;
    this.tvAddFrom = tvAddFrom;
    this.tvShortName = tvShortName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainDiyItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainDiyItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters without the view being added to it; with
    // attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.feature_main_diy_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainDiyItemNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block, so later lookups are skipped and id keeps the
    // failing value.
    missingId: {
      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ShapeView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_tv_screen;
      ImageView ivTvScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivTvScreen == null) {
        break missingId;
      }

      // These ids mix letter case (tv_addFrom, tv_shortName) and must match the layout exactly,
      // including case.
      id = R.id.tv_addFrom;
      TextView tvAddFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFrom == null) {
        break missingId;
      }

      id = R.id.tv_shortName;
      TextView tvShortName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class throws ClassCastException here, after
      // all lookups have passed.
      return new FeatureMainDiyItemNewBinding((ConstraintLayout) rootView, ivChoose, ivShare,
          ivTvScreen, tvAddFrom, tvShortName);
    }
    // The resource name of the first missing id is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
