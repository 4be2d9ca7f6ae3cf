/*
 * Inflates or wraps feature_base_ad_layout_dialog_exitapp and exposes five views under a
 * FrameLayout root: an ImageView, a FrameLayout, a ShapeView, a RelativeLayout and a TextView. The
 * inflate overloads inflate without attaching, optionally add the root to the parent, then call
 * bind. bind resolves iv_top, layout_video, spv_check, tt_ad_logo and tv_title in that order and
 * builds the object only when every lookup succeeds. Otherwise the first missing id is named in a
 * NullPointerException and the remaining ids are not searched.
 */
package org.evvovo.feature_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common_core.widget.ShapeView;
import org.evvovo.feature_base.R;

public final class FeatureBaseAdLayoutDialogExitappBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTop;

  /**
   * layoutVideo is a FrameLayout found by id, separate from the root FrameLayout; this class adds
   * nothing to it.
   */
  @NonNull
  public final FrameLayout layoutVideo;

  @NonNull
  public final ShapeView spvCheck;

  @NonNull
  public final RelativeLayout ttAdLogo;

  @NonNull
  public final TextView tvTitle;

  private FeatureBaseAdLayoutDialogExitappBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTop, @NonNull FrameLayout layoutVideo, @NonNull ShapeView spvCheck,
      @NonNull RelativeLayout ttAdLogo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.layoutVideo = layoutVideo;
    this.spvCheck = spvCheck;
    this.ttAdLogo = ttAdLogo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureBaseAdLayoutDialogExitappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureBaseAdLayoutDialogExitappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feature_base_ad_layout_dialog_exitapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureBaseAdLayoutDialogExitappBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout_video;
      FrameLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.spv_check;
      // The lookup is generic, so the declared ShapeView type drives an unchecked cast; a view of
      // another class under spv_check throws ClassCastException here instead of breaking out.
      ShapeView spvCheck = ViewBindings.findChildViewById(rootView, id);
      if (spvCheck == null) {
        break missingId;
      }

      id = R.id.tt_ad_logo;
      RelativeLayout ttAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ttAdLogo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FeatureBaseAdLayoutDialogExitappBinding((FrameLayout) rootView, ivTop, layoutVideo,
          spvCheck, ttAdLogo, tvTitle);
    }
    // Example: if only tt_ad_logo is missing, the first three lookups pass, id is R.id.tt_ad_logo,
    // and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
