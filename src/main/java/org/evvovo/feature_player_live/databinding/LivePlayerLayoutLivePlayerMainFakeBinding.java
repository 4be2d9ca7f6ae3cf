/*
 * Binds the main_fake layout, whose root is a ConstraintLayout, to typed view references. inflate
 * builds the tree and passes its root to bind. bind resolves seven views in turn: an exit button,
 * a guideline, a top container, two RecyclerViews and two TextViews. If any id is absent, bind
 * throws and names the first one missing.
 */
package org.evvovo.feature_player_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_player_live.R;

public final class LivePlayerLayoutLivePlayerMainFakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnExit;

  @NonNull
  public final Guideline guideline;

  /**
   * This ConstraintLayout is a separate view found by id, not the root, even though both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final RecyclerView recycleViewInfo;

  @NonNull
  public final RecyclerView recycleViewWeek;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTitle;

  private LivePlayerLayoutLivePlayerMainFakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnExit, @NonNull Guideline guideline,
      @NonNull ConstraintLayout layoutTop, @NonNull RecyclerView recycleViewInfo,
      @NonNull RecyclerView recycleViewWeek, @NonNull TextView tvLoading,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.guideline = guideline;
    this.layoutTop = layoutTop;
    this.recycleViewInfo = recycleViewInfo;
    this.recycleViewWeek = recycleViewWeek;
    this.tvLoading = tvLoading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerLayoutLivePlayerMainFakeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerLayoutLivePlayerMainFakeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated root; attaching, when
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.live_player_layout_live_player_main_fake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerLayoutLivePlayerMainFakeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Ids are checked top to bottom. A layout missing both guideline and tv_loading therefore
      // reports guideline.
      id = R.id.btn_exit;
      ImageButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a view too, so it is looked up the same way, and a wrong type for this id
      // fails with ClassCastException.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recycleView_info;
      RecyclerView recycleViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewInfo == null) {
        break missingId;
      }

      id = R.id.recycleView_week;
      RecyclerView recycleViewWeek = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewWeek == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout. The argument order must match the
      // constructor's parameters.
      return new LivePlayerLayoutLivePlayerMainFakeBinding((ConstraintLayout) rootView, btnExit,
          guideline, layoutTop, recycleViewInfo, recycleViewWeek, tvLoading, tvTitle);
    }
    // id holds the failed lookup because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
