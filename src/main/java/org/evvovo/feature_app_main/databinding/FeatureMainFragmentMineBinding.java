/*
 * Gives typed access to the views of the feature_main_fragment_mine layout, so callers need no
 * lookups of their own. inflate builds the tree and passes its root to bind. bind finds each
 * required child by id, throws at the first one that is absent, and otherwise hands all of them to
 * the private constructor. The resulting object never changes, and every public field points into
 * the tree that getRoot returns.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common_core.widget.CircleImageView;
import org.evvovo.feature_app_main.R;

public final class FeatureMainFragmentMineBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clTop;

  @NonNull
  public final ImageView ivChannel;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivGo;

  /**
   * Declared as CircleImageView, so in bind the found view is cast to that class; the layout must
   * use it for iv_head or the lookup fails with ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llChoose;

  @NonNull
  public final LinearLayout llDiff;

  /**
   * llDiy, llHelpFeedback, llSetting and llShare are ConstraintLayout while the other ll fields
   * are LinearLayout; the declared type must match the layout's tag, because a mismatch shows up
   * in bind as a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llDiy;

  @NonNull
  public final LinearLayout llForword;

  @NonNull
  public final ConstraintLayout llHelpFeedback;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final ConstraintLayout llSetting;

  @NonNull
  public final ConstraintLayout llShare;

  @NonNull
  public final LinearLayout llWatchHistory;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvCountFavorite;

  @NonNull
  public final TextView tvCountHistoryWatch;

  @NonNull
  public final TextView tvCountOrder;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvUserId;

  /**
   * Private so that bind is the only way to build an instance; bind has null-checked every
   * argument, which is what keeps the NonNull fields true.
   */
  private FeatureMainFragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clTop, @NonNull ImageView ivChannel, @NonNull ImageView ivFeedback,
      @NonNull ImageView ivGo, @NonNull CircleImageView ivHead, @NonNull ImageView ivSetting,
      @NonNull ImageView ivShare, @NonNull LinearLayout llChoose, @NonNull LinearLayout llDiff,
      @NonNull ConstraintLayout llDiy, @NonNull LinearLayout llForword,
      @NonNull ConstraintLayout llHelpFeedback, @NonNull LinearLayout llLogin,
      @NonNull LinearLayout llSave, @NonNull ConstraintLayout llSetting,
      @NonNull ConstraintLayout llShare, @NonNull LinearLayout llWatchHistory,
      @NonNull TextView tvChannel, @NonNull TextView tvCountFavorite,
      @NonNull TextView tvCountHistoryWatch, @NonNull TextView tvCountOrder,
      @NonNull TextView tvFeedback, @NonNull TextView tvNickname, @NonNull TextView tvSetting,
      @NonNull TextView tvShare, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivChannel = ivChannel;
    this.ivFeedback = ivFeedback;
    this.ivGo = ivGo;
    this.ivHead = ivHead;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.llChoose = llChoose;
    this.llDiff = llDiff;
    this.llDiy = llDiy;
    this.llForword = llForword;
    this.llHelpFeedback = llHelpFeedback;
    this.llLogin = llLogin;
    this.llSave = llSave;
    this.llSetting = llSetting;
    this.llShare = llShare;
    this.llWatchHistory = llWatchHistory;
    this.tvChannel = tvChannel;
    this.tvCountFavorite = tvCountFavorite;
    this.tvCountHistoryWatch = tvCountHistoryWatch;
    this.tvCountOrder = tvCountOrder;
    this.tvFeedback = tvFeedback;
    this.tvNickname = tvNickname;
    this.tvSetting = tvSetting;
    this.tvShare = tvShare;
    this.tvUserId = tvUserId;
  }

  /**
   * Returns the same view that was passed to bind, so changes made through the fields appear under
   * this root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, so it is detached, and the inflater has no parent to turn the
   * root's XML layout attributes into layout params.
   */
  @NonNull
  public static FeatureMainFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root, which bind needs;
    // with attach true it would return the parent. The parent is used only for the root's layout
    // params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.feature_main_fragment_mine, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that is already built, not only one from inflate; rootView must be a
   * LinearLayout, and the cast that checks this runs only after all children are found.
   */
  @NonNull
  public static FeatureMainFragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The lookups run in a fixed order, so when several views are missing the error names the
    // earliest; with both iv_go and tv_share absent, id holds R.id.iv_go at the break.
    missingId: {
      id = R.id.cl_top;
      // findChildViewById searches below rootView, not rootView itself; its result is cast to the
      // declared type on this assignment, so a view of the wrong class fails here.
      LinearLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_channel;
      ImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_choose;
      LinearLayout llChoose = ViewBindings.findChildViewById(rootView, id);
      if (llChoose == null) {
        break missingId;
      }

      id = R.id.ll_diff;
      LinearLayout llDiff = ViewBindings.findChildViewById(rootView, id);
      if (llDiff == null) {
        break missingId;
      }

      id = R.id.ll_diy;
      ConstraintLayout llDiy = ViewBindings.findChildViewById(rootView, id);
      if (llDiy == null) {
        break missingId;
      }

      id = R.id.ll_forword;
      LinearLayout llForword = ViewBindings.findChildViewById(rootView, id);
      if (llForword == null) {
        break missingId;
      }

      id = R.id.ll_help_feedback;
      ConstraintLayout llHelpFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llHelpFeedback == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      ConstraintLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_share;
      ConstraintLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_watch_history;
      LinearLayout llWatchHistory = ViewBindings.findChildViewById(rootView, id);
      if (llWatchHistory == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_count_favorite;
      TextView tvCountFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvCountFavorite == null) {
        break missingId;
      }

      id = R.id.tv_count_history_watch;
      TextView tvCountHistoryWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvCountHistoryWatch == null) {
        break missingId;
      }

      id = R.id.tv_count_order;
      TextView tvCountOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCountOrder == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_userId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // All 25 lookups succeeded, so every argument is non-null; the cast of rootView is the only
      // step that can still fail.
      return new FeatureMainFragmentMineBinding((LinearLayout) rootView, clTop, ivChannel,
          ivFeedback, ivGo, ivHead, ivSetting, ivShare, llChoose, llDiff, llDiy, llForword,
          llHelpFeedback, llLogin, llSave, llSetting, llShare, llWatchHistory, tvChannel,
          tvCountFavorite, tvCountHistoryWatch, tvCountOrder, tvFeedback, tvNickname, tvSetting,
          tvShare, tvUserId);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
