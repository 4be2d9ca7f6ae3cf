/*
 * Holds typed references to a FrameLayout-rooted layout with eleven required child views: a
 * RelativeLayout, an ImageView, three LinearLayouts, a RecyclerView, four TextViews and a plain
 * View. The inflate overloads create the tree and hand it to bind. Bind resolves every child in
 * turn and constructs the wrapper only when all eleven exist. Callers use getRoot for the view to
 * display and the public fields to reach its parts.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_app_main.R;

public final class FeatureMainFragmentFavBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bannercontainer;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RecyclerView rvFav;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDelNum;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed only as View, so a widget of any class declared under v_divider satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private FeatureMainFragmentFavBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bannercontainer, @NonNull ImageView ivLogin,
      @NonNull LinearLayout layoutEmpty, @NonNull LinearLayout llDel, @NonNull LinearLayout llEdit,
      @NonNull RecyclerView rvFav, @NonNull TextView tvAction, @NonNull TextView tvDelNum,
      @NonNull TextView tvSelectAll, @NonNull TextView tvTip, @NonNull View vDivider) {
    this.rootView = rootView;
    this.bannercontainer = bannercontainer;
    this.ivLogin = ivLogin;
    this.layoutEmpty = layoutEmpty;
    this.llDel = llDel;
    this.llEdit = llEdit;
    this.rvFav = rvFav;
    this.tvAction = tvAction;
    this.tvDelNum = tvDelNum;
    this.tvSelectAll = tvSelectAll;
    this.tvTip = tvTip;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainFragmentFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainFragmentFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false whatever the argument, so that bind works
    // on the new root itself. The root joins parent afterwards only on request, and that path
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.feature_main_fragment_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainFragmentFavBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block because the error path after the block reads the id
    // of whichever lookup failed.
    int id;
    // The eleven lookups run in field order, and the first absent view ends the search. For
    // example, if tv_tip is missing while the nine views before it exist, id holds R.id.tv_tip
    // when the block is left. The exception then names that entry, and v_divider is never checked.
    missingId: {
      id = R.id.bannercontainer;
      RelativeLayout bannercontainer = ViewBindings.findChildViewById(rootView, id);
      if (bannercontainer == null) {
        break missingId;
      }

      id = R.id.iv_login;
      ImageView ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.rv_fav;
      RecyclerView rvFav = ViewBindings.findChildViewById(rootView, id);
      if (rvFav == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the root to be a FrameLayout; binding any other root type throws
      // ClassCastException instead of the missing-view exception.
      return new FeatureMainFragmentFavBinding((FrameLayout) rootView, bannercontainer, ivLogin,
          layoutEmpty, llDel, llEdit, rvFav, tvAction, tvDelNum, tvSelectAll, tvTip, vDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
