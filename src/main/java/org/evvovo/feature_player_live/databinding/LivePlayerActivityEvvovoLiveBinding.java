/*
 * Binds the live_player_activity_evvovo_live layout into typed fields. inflate builds the tree
 * without attaching it, optionally adds it to a parent, and hands the root to bind. bind looks up
 * each child by id in a fixed order and builds the object only when all are found; otherwise it
 * throws an exception naming the first absent id. The result exposes the root through getRoot and
 * the children as public final fields.
 */
package org.evvovo.feature_player_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common_core.widget.ShapeView;
import org.evvovo.feature_player_live.R;

/**
 * Binding for live_player_activity_evvovo_live. The root must be a ConstraintLayout, and all nine
 * child views are required.
 */
public final class LivePlayerActivityEvvovoLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final ConstraintLayout layoutAdContent;

  @NonNull
  public final LinearLayout llAdLayout;

  @NonNull
  public final ShapeView spvAdSkip;

  @NonNull
  public final TextView tvAdLeftContent;

  @NonNull
  public final View vLine;

  @NonNull
  public final FrameLayout videoArea;

  @NonNull
  public final View viewAdSkip;

  @NonNull
  public final View viewAdSkip1;

  /**
   * Private; bind is the only way in, so each field is non-null once an instance exists.
   */
  private LivePlayerActivityEvvovoLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutAd, @NonNull ConstraintLayout layoutAdContent,
      @NonNull LinearLayout llAdLayout, @NonNull ShapeView spvAdSkip,
      @NonNull TextView tvAdLeftContent, @NonNull View vLine, @NonNull FrameLayout videoArea,
      @NonNull View viewAdSkip, @NonNull View viewAdSkip1) {
    this.rootView = rootView;
    this.layoutAd = layoutAd;
    this.layoutAdContent = layoutAdContent;
    this.llAdLayout = llAdLayout;
    this.spvAdSkip = spvAdSkip;
    this.tvAdLeftContent = tvAdLeftContent;
    this.vLine = vLine;
    this.videoArea = videoArea;
    this.viewAdSkip = viewAdSkip;
    this.viewAdSkip1 = viewAdSkip1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerActivityEvvovoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerActivityEvvovoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the manual addView below stays the single attach point.
    View root = inflater.inflate(R.layout.live_player_activity_evvovo_live, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerActivityEvvovoLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: the checks run in field order, and a null breaks out with id still set to the
    // missing view's id. For example, if layout_ad and layout_ad_content exist but ll_ad_layout
    // does not, the checks stop at the third one and the message names ll_ad_layout.
    missingId: {
      id = R.id.layout_ad;
      // The assignment casts the found view to FrameLayout, so a view of another class under this
      // id throws ClassCastException here rather than reaching the missing-id throw.
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_ad_content;
      ConstraintLayout layoutAdContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdContent == null) {
        break missingId;
      }

      id = R.id.ll_ad_layout;
      LinearLayout llAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAdLayout == null) {
        break missingId;
      }

      id = R.id.spv_ad_skip;
      ShapeView spvAdSkip = ViewBindings.findChildViewById(rootView, id);
      if (spvAdSkip == null) {
        break missingId;
      }

      id = R.id.tv_ad_left_content;
      TextView tvAdLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAdLeftContent == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Typed as plain View, so any view class with this id is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.video_area;
      FrameLayout videoArea = ViewBindings.findChildViewById(rootView, id);
      if (videoArea == null) {
        break missingId;
      }

      id = R.id.view_ad_skip;
      View viewAdSkip = ViewBindings.findChildViewById(rootView, id);
      if (viewAdSkip == null) {
        break missingId;
      }

      id = R.id.view_ad_skip1;
      View viewAdSkip1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAdSkip1 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new LivePlayerActivityEvvovoLiveBinding((ConstraintLayout) rootView, layoutAd,
          layoutAdContent, llAdLayout, spvAdSkip, tvAdLeftContent, vLine, videoArea, viewAdSkip,
          viewAdSkip1);
    }
    // Turns the numeric id into its resource name, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
