/*
 * Binds the live_player_activity_evvovo_source_player layout into typed fields, including a custom
 * EmptyControlVideo player and a nested binding for the casting view. inflate builds the tree
 * detached, adds it to a parent if asked, and passes the root to bind. bind looks up the
 * twenty-seven children by id in a fixed order. It stops at the first one that is absent and
 * throws an exception with that view's resource name; otherwise it builds the object in one
 * constructor call. Callers reach the root through getRoot and the children through public final
 * fields.
 */
package org.evvovo.feature_player_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common_core.widget.ShapeView;
import org.evvovo.feature_player_live.R;
import org.evvovo.feature_player_live.widget.EmptyControlVideo;

/**
 * Binding for live_player_activity_evvovo_source_player. Every field is required, so removing any
 * id from the layout makes bind throw. The root must be a ConstraintLayout.
 */
public final class LivePlayerActivityEvvovoSourcePlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnExit;

  @NonNull
  public final ImageButton btnPause;

  @NonNull
  public final ConstraintLayout clController;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final AppCompatImageView imgTouping;

  @NonNull
  public final ImageView ivPlayerStatus;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final ConstraintLayout layoutAdContent;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout llAdLayout;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ShapeView spvAdSkip;

  @NonNull
  public final ShapeView spvChangeChannel;

  @NonNull
  public final TextView tvAdLeftContent;

  @NonNull
  public final TextView tvChangeLine;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Declared with the custom EmptyControlVideo type, so callers get it without casting. The layout
   * must use that class for this id, or bind throws ClassCastException.
   */
  @NonNull
  public final EmptyControlVideo videoPlayer;

  @NonNull
  public final View viewAdSkip;

  @NonNull
  public final View viewAdSkip1;

  /**
   * Holds the nested binding built from the view found under R.id.viewCasting, not that view
   * itself.
   */
  @NonNull
  public final LivePlayerCastingBinding viewCasting;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View viewClick;

  /**
   * Private; only bind calls it, passing arguments in the same order as the lookups.
   */
  private LivePlayerActivityEvvovoSourcePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnExit, @NonNull ImageButton btnPause,
      @NonNull ConstraintLayout clController, @NonNull AppCompatImageView imgMore,
      @NonNull AppCompatImageView imgShare, @NonNull AppCompatImageView imgTouping,
      @NonNull ImageView ivPlayerStatus, @NonNull FrameLayout layoutAd,
      @NonNull ConstraintLayout layoutAdContent, @NonNull LinearLayout layoutBottom,
      @NonNull ConstraintLayout layoutTop, @NonNull LinearLayout llAdLayout,
      @NonNull LinearLayout llTitle, @NonNull ProgressBar pbLoading, @NonNull ShapeView spvAdSkip,
      @NonNull ShapeView spvChangeChannel, @NonNull TextView tvAdLeftContent,
      @NonNull TextView tvChangeLine, @NonNull TextView tvFrom, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull View vLine, @NonNull EmptyControlVideo videoPlayer,
      @NonNull View viewAdSkip, @NonNull View viewAdSkip1,
      @NonNull LivePlayerCastingBinding viewCasting, @NonNull View viewClick) {
    // Stores references only; no view is created or changed.
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnPause = btnPause;
    this.clController = clController;
    this.imgMore = imgMore;
    this.imgShare = imgShare;
    this.imgTouping = imgTouping;
    this.ivPlayerStatus = ivPlayerStatus;
    this.layoutAd = layoutAd;
    this.layoutAdContent = layoutAdContent;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.llAdLayout = llAdLayout;
    this.llTitle = llTitle;
    this.pbLoading = pbLoading;
    this.spvAdSkip = spvAdSkip;
    this.spvChangeChannel = spvChangeChannel;
    this.tvAdLeftContent = tvAdLeftContent;
    this.tvChangeLine = tvChangeLine;
    this.tvFrom = tvFrom;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.videoPlayer = videoPlayer;
    this.viewAdSkip = viewAdSkip;
    this.viewAdSkip1 = viewAdSkip1;
    this.viewCasting = viewCasting;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind.
    return rootView;
  }

  @NonNull
  public static LivePlayerActivityEvvovoSourcePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are dropped and the caller must attach
    // the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerActivityEvvovoSourcePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false at this call and handles attaching with addView below. This lets the parent
    // shape the layout params without attaching twice.
    View root = inflater.inflate(R.layout.live_player_activity_evvovo_source_player, parent, false);
    // Requires a non-null parent when true; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerActivityEvvovoSourcePlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: a null lookup breaks out with id left at the missing view's id, skipping all
    // later checks. For example, if btn_exit and btn_pause exist but clController is absent, the
    // third check breaks and the exception names clController, even if later views are also
    // missing.
    missingId: {
      id = R.id.btn_exit;
      // findChildViewById is generic, so the result is cast to ImageButton at this assignment. A
      // view of another class with this id throws ClassCastException instead of reaching the
      // missing-id throw.
      ImageButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      ImageButton btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.clController;
      ConstraintLayout clController = ViewBindings.findChildViewById(rootView, id);
      if (clController == null) {
        break missingId;
      }

      id = R.id.imgMore;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.imgShare;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgTouping;
      AppCompatImageView imgTouping = ViewBindings.findChildViewById(rootView, id);
      if (imgTouping == null) {
        break missingId;
      }

      id = R.id.iv_player_status;
      ImageView ivPlayerStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerStatus == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_ad_content;
      ConstraintLayout layoutAdContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdContent == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_ad_layout;
      LinearLayout llAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAdLayout == null) {
        break missingId;
      }

      // The ids here mix snake_case and camelCase, so each lookup must use the exact R.id name
      // from the layout.
      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.spv_ad_skip;
      ShapeView spvAdSkip = ViewBindings.findChildViewById(rootView, id);
      if (spvAdSkip == null) {
        break missingId;
      }

      id = R.id.spvChangeChannel;
      ShapeView spvChangeChannel = ViewBindings.findChildViewById(rootView, id);
      if (spvChangeChannel == null) {
        break missingId;
      }

      id = R.id.tv_ad_left_content;
      TextView tvAdLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAdLeftContent == null) {
        break missingId;
      }

      id = R.id.tvChangeLine;
      TextView tvChangeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLine == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      EmptyControlVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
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

      id = R.id.viewCasting;
      // Found as a plain View first. The null check runs before wrapping, so an absent view is
      // reported by its own id here.
      View viewCasting = ViewBindings.findChildViewById(rootView, id);
      if (viewCasting == null) {
        break missingId;
      }
      // Built before viewClick is checked, so if viewClick is then missing, this nested binding is
      // discarded along with the rest.
      LivePlayerCastingBinding viewBinding = LivePlayerCastingBinding.bind(viewCasting);

      id = R.id.viewClick;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Many of them share a type, so a
      // swap would compile and bind the wrong views.
      return new LivePlayerActivityEvvovoSourcePlayerBinding((ConstraintLayout) rootView, btnExit,
          btnPause, clController, imgMore, imgShare, imgTouping, ivPlayerStatus, layoutAd,
          layoutAdContent, layoutBottom, layoutTop, llAdLayout, llTitle, pbLoading, spvAdSkip,
          spvChangeChannel, tvAdLeftContent, tvChangeLine, tvFrom, tvName, tvTitle, vLine,
          videoPlayer, viewAdSkip, viewAdSkip1, viewBinding, viewClick);
    }
    // getResourceName turns the numeric id into a package:type/name string, so the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not a dedicated exception type, so callers
    // catching anything else will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
