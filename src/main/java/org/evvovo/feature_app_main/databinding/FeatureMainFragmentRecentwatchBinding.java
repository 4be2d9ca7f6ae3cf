/*
 * Gives typed access to thirteen views of the feature_main_fragment_recentwatch layout, under a
 * LinearLayout root returned by getRoot. inflate builds the tree and passes its root to bind. bind
 * looks up each required id in a fixed order and throws a NullPointerException naming the first
 * one missing. If all are present, it passes them to the private constructor, so every public
 * field is non-null.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_app_main.R;

public final class FeatureMainFragmentRecentwatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RelativeLayout; the layout's bannercontainer must be a RelativeLayout or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout bannercontainer;

  @NonNull
  public final ConstraintLayout clClose;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * A ConstraintLayout here, while the feature_main_fragment_normal binding types its layout_empty
   * as LinearLayout; each binding follows its own layout.
   */
  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final LinearLayout llDel;

  /**
   * Declared as CardView, so code reaching llEdit gets CardView methods; the layout's ll_edit tag
   * must match.
   */
  @NonNull
  public final CardView llEdit;

  @NonNull
  public final RecyclerView recentList;

  /**
   * A Button even though it shares the tv prefix with the TextView fields below.
   */
  @NonNull
  public final Button tvAction;

  @NonNull
  public final TextView tvDelNum;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTip;

  /**
   * vDivider and viewClose are declared as plain View, so any view class in the layout satisfies
   * them and no cast can fail.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View viewClose;

  private FeatureMainFragmentRecentwatchBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bannercontainer, @NonNull ConstraintLayout clClose,
      @NonNull AppCompatImageView imgClose, @NonNull ConstraintLayout layoutEmpty,
      @NonNull LinearLayout llDel, @NonNull CardView llEdit, @NonNull RecyclerView recentList,
      @NonNull Button tvAction, @NonNull TextView tvDelNum, @NonNull TextView tvSelectAll,
      @NonNull TextView tvTip, @NonNull View vDivider, @NonNull View viewClose) {
    this.rootView = rootView;
    this.bannercontainer = bannercontainer;
    this.clClose = clClose;
    this.imgClose = imgClose;
    this.layoutEmpty = layoutEmpty;
    this.llDel = llDel;
    this.llEdit = llEdit;
    this.recentList = recentList;
    this.tvAction = tvAction;
    this.tvDelNum = tvDelNum;
    this.tvSelectAll = tvSelectAll;
    this.tvTip = tvTip;
    this.vDivider = vDivider;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainFragmentRecentwatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainFragmentRecentwatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so bind receives the layout's root; with attachToParent true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.feature_main_fragment_recentwatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainFragmentRecentwatchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // bannercontainer is checked first and viewClose last, so if imgClose and tv_tip are both
    // missing, id holds R.id.imgClose at the break and the error names it.
    missingId: {
      id = R.id.bannercontainer;
      RelativeLayout bannercontainer = ViewBindings.findChildViewById(rootView, id);
      if (bannercontainer == null) {
        break missingId;
      }

      id = R.id.clClose;
      ConstraintLayout clClose = ViewBindings.findChildViewById(rootView, id);
      if (clClose == null) {
        break missingId;
      }

      id = R.id.imgClose;
      // Declared as AppCompatImageView; a plain ImageView under this id fails the cast on this
      // assignment.
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      CardView llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.recent_list;
      RecyclerView recentList = ViewBindings.findChildViewById(rootView, id);
      if (recentList == null) {
        break missingId;
      }

      id = R.id.tv_action;
      Button tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_del_num;
      TextView tvDelNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDelNum == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; rootView must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new FeatureMainFragmentRecentwatchBinding((LinearLayout) rootView, bannercontainer,
          clClose, imgClose, layoutEmpty, llDel, llEdit, recentList, tvAction, tvDelNum,
          tvSelectAll, tvTip, vDivider, viewClose);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
