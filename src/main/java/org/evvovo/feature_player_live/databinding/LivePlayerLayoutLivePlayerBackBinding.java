/*
 * Binds the live_player_layout_live_player_back layout, rooted in a RelativeLayout, to two
 * RecyclerViews and two TextViews. inflate builds the tree and hands it to bind. bind looks up
 * recycleView_info, recycleView_week, tv_loading and tv_title in that order. It stops at the first
 * one that is absent and throws, so either all four fields are set or no binding is returned.
 */
package org.evvovo.feature_player_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_player_live.R;

public final class LivePlayerLayoutLivePlayerBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycleViewInfo;

  @NonNull
  public final RecyclerView recycleViewWeek;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTitle;

  private LivePlayerLayoutLivePlayerBackBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycleViewInfo, @NonNull RecyclerView recycleViewWeek,
      @NonNull TextView tvLoading, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recycleViewInfo = recycleViewInfo;
    this.recycleViewWeek = recycleViewWeek;
    this.tvLoading = tvLoading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerLayoutLivePlayerBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerLayoutLivePlayerBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is done below so the inflated root, not the
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.live_player_layout_live_player_back, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerLayoutLivePlayerBackBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress. For example, if tv_loading is absent, the break runs
    // with id equal to R.id.tv_loading and tv_title is never searched.
    missingId: {
      id = R.id.recycleView_info;
      // findChildViewById searches only inside the root's children, never rootView itself, and
      // returns null for a root that is not a ViewGroup.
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

      // Reached only when all four lookups succeed; the root cast throws ClassCastException if it
      // is not a RelativeLayout.
      return new LivePlayerLayoutLivePlayerBackBinding((RelativeLayout) rootView, recycleViewInfo,
          recycleViewWeek, tvLoading, tvTitle);
    }
    // Converts the first missing id into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
