/*
 * Inflates or wraps feature_base_ad_layout_dialog_pause and exposes six views under a FrameLayout
 * root: a CircleImageView, a FrameLayout, a ShapeView, a RelativeLayout and two TextViews. Both
 * inflate overloads end in bind, which resolves iv_head, layout_video, spv_check, tt_ad_logo,
 * tv_message and tv_title in that order. An instance is created around the cast root only when all
 * six exist. The first absent id stops the search and is named in a NullPointerException.
 */
package org.evvovo.feature_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common_core.widget.CircleImageView;
import org.evvovo.common_core.widget.ShapeView;
import org.evvovo.feature_base.R;

public final class FeatureBaseAdLayoutDialogPauseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final FrameLayout layoutVideo;

  @NonNull
  public final ShapeView spvCheck;

  @NonNull
  public final RelativeLayout ttAdLogo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so each instance comes from bind with every field already checked for null.
   */
  private FeatureBaseAdLayoutDialogPauseBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull FrameLayout layoutVideo,
      @NonNull ShapeView spvCheck, @NonNull RelativeLayout ttAdLogo, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.layoutVideo = layoutVideo;
    this.spvCheck = spvCheck;
    this.ttAdLogo = ttAdLogo;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureBaseAdLayoutDialogPauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureBaseAdLayoutDialogPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not the parent; the
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.feature_base_ad_layout_dialog_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureBaseAdLayoutDialogPauseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.iv_head;
      // The generic lookup casts to the declared type, so a view of a different class under
      // iv_head throws ClassCastException rather than breaking out.
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.layout_video;
      FrameLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.spv_check;
      ShapeView spvCheck = ViewBindings.findChildViewById(rootView, id);
      if (spvCheck == null) {
        break missingId;
      }

      id = R.id.tt_ad_logo;
      RelativeLayout ttAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ttAdLogo == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a root that is not a FrameLayout is reported only
      // once every child has been found.
      return new FeatureBaseAdLayoutDialogPauseBinding((FrameLayout) rootView, ivHead, layoutVideo,
          spvCheck, ttAdLogo, tvMessage, tvTitle);
    }
    // Example: with tv_message and tv_title both absent, the checks stop at tv_message, so only
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
