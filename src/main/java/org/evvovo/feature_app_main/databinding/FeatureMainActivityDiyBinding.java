/*
 * Collects the 24 child views of the feature_main_activity_diy layout, plus its ConstraintLayout
 * root, into one object. Among them are a list, a scroll container, four ShapeView widgets,
 * several action labels and a title area. Both inflate overloads inflate the layout and delegate
 * to bind. bind looks each required id up in a fixed order and calls the private constructor only
 * when none is missing, so a built instance always has every field filled. Nothing is mutable
 * after construction; callers read the public final fields and getRoot.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common_core.widget.ShapeView;
import org.evvovo.feature_app_main.R;

public final class FeatureMainActivityDiyBinding implements ViewBinding {
  /**
   * Top of the bound tree, which is also the object handed to bind. The other fields all come from
   * lookups among its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final ConstraintLayout clDiyCode;

  @NonNull
  public final ImageView ivFriendsTip;

  @NonNull
  public final ImageView ivTopHead;

  @NonNull
  public final LinearLayout layoutNoChannel;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * These four fields are typed as the project's ShapeView, so callers can use that class's
   * members without a cast. spvCopy, spvOther and spvUser follow the same rule.
   */
  @NonNull
  public final ShapeView spvCode;

  @NonNull
  public final ShapeView spvCopy;

  @NonNull
  public final ShapeView spvOther;

  @NonNull
  public final ShapeView spvUser;

  /**
   * Bound as a plain View, so only View members are reachable without a cast, and any view class
   * under this id satisfies the lookup.
   */
  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeTip;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTotalChannel;

  private FeatureMainActivityDiyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImg, @NonNull Button btnAdd, @NonNull ImageView btnExit,
      @NonNull ConstraintLayout clDiyCode, @NonNull ImageView ivFriendsTip,
      @NonNull ImageView ivTopHead, @NonNull LinearLayout layoutNoChannel,
      @NonNull ConstraintLayout layoutTitle, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llList, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scroll, @NonNull ShapeView spvCode, @NonNull ShapeView spvCopy,
      @NonNull ShapeView spvOther, @NonNull ShapeView spvUser, @NonNull View titleBg,
      @NonNull TextView tvCode, @NonNull TextView tvCodeTip, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvSelectAll, @NonNull TextView tvTotalChannel) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.btnAdd = btnAdd;
    this.btnExit = btnExit;
    this.clDiyCode = clDiyCode;
    this.ivFriendsTip = ivFriendsTip;
    this.ivTopHead = ivTopHead;
    this.layoutNoChannel = layoutNoChannel;
    this.layoutTitle = layoutTitle;
    this.llAction = llAction;
    this.llEdit = llEdit;
    this.llList = llList;
    this.recyclerView = recyclerView;
    this.scroll = scroll;
    this.spvCode = spvCode;
    this.spvCopy = spvCopy;
    this.spvOther = spvOther;
    this.spvUser = spvUser;
    this.titleBg = titleBg;
    this.tvCode = tvCode;
    this.tvCodeTip = tvCodeTip;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvSelectAll = tvSelectAll;
    this.tvTotalChannel = tvTotalChannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received. Every typed field refers to a view inside
    // this tree.
    return rootView;
  }

  @NonNull
  public static FeatureMainActivityDiyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainActivityDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout parameters be applied while
    // leaving the add to the explicit call below. A null parent with attachToParent true would
    // fail at addView.
    View root = inflater.inflate(R.layout.feature_main_activity_diy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means an inflated layout goes through the same missing-view checks as a
    // tree bound from elsewhere.
    return bind(root);
  }

  /**
   * Checks the ids in the fixed order shown, from banner_img through tv_totalChannel. The first
   * one not found ends the search, and no instance is created.
   */
  @NonNull
  public static FeatureMainActivityDiyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner_img;
      // findChildViewById searches beneath rootView, not rootView itself. Its generic return type
      // is assigned to the local's declared class, so a view of another class under this id throws
      // ClassCastException here instead of returning null.
      ImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.cl_diy_code;
      // A nested ConstraintLayout here is distinct from the root, even though both share the
      // class.
      ConstraintLayout clDiyCode = ViewBindings.findChildViewById(rootView, id);
      if (clDiyCode == null) {
        break missingId;
      }

      id = R.id.iv_friends_tip;
      ImageView ivFriendsTip = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendsTip == null) {
        break missingId;
      }

      id = R.id.iv_top_head;
      ImageView ivTopHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTopHead == null) {
        break missingId;
      }

      id = R.id.layout_no_channel;
      LinearLayout layoutNoChannel = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoChannel == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      // The constant name copies the layout id exactly, including its mixed case. Renaming the id
      // in the layout means changing this reference too.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.spv_code;
      // The lookup order decides which id is reported. For example, if spv_code and spv_user are
      // both absent, only spv_code appears in the exception.
      ShapeView spvCode = ViewBindings.findChildViewById(rootView, id);
      if (spvCode == null) {
        break missingId;
      }

      id = R.id.spv_copy;
      ShapeView spvCopy = ViewBindings.findChildViewById(rootView, id);
      if (spvCopy == null) {
        break missingId;
      }

      id = R.id.spv_other;
      ShapeView spvOther = ViewBindings.findChildViewById(rootView, id);
      if (spvOther == null) {
        break missingId;
      }

      id = R.id.spv_user;
      ShapeView spvUser = ViewBindings.findChildViewById(rootView, id);
      if (spvUser == null) {
        break missingId;
      }

      id = R.id.title_bg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code_tip;
      TextView tvCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTip == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // This is the last check. Reaching the constructor call below requires all 24 lookups to
      // have returned a view.
      id = R.id.tv_totalChannel;
      TextView tvTotalChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalChannel == null) {
        break missingId;
      }

      // The cast assumes the top of the tree is a ConstraintLayout, and any other class throws
      // ClassCastException. The arguments follow the constructor's parameter order one for one.
      return new FeatureMainActivityDiyBinding((ConstraintLayout) rootView, bannerImg, btnAdd,
          btnExit, clDiyCode, ivFriendsTip, ivTopHead, layoutNoChannel, layoutTitle, llAction,
          llEdit, llList, recyclerView, scroll, spvCode, spvCopy, spvOther, spvUser, titleBg, tvCode,
          tvCodeTip, tvDelete, tvEdit, tvSelectAll, tvTotalChannel);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry. That
    // name is appended to the fixed prefix in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
