/*
 * Binds the live_player_layout_live_player_channel layout, rooted in a LinearLayout, to typed
 * fields: a back button image, two RecyclerViews, a RelativeLayout top bar and a place TextView.
 * inflate builds the tree and passes it to bind. bind looks up btn_back, recycleView_channel,
 * recycleView_level, top_layout and tv_place in that order. It throws on the first view that is
 * absent, so a returned binding has all five children and the root.
 */
package org.evvovo.feature_player_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_player_live.R;

public final class LivePlayerLayoutLivePlayerChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView recycleViewChannel;

  @NonNull
  public final RecyclerView recycleViewLevel;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvPlace;

  private LivePlayerLayoutLivePlayerChannelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull RecyclerView recycleViewChannel,
      @NonNull RecyclerView recycleViewLevel, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvPlace) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.recycleViewChannel = recycleViewChannel;
    this.recycleViewLevel = recycleViewLevel;
    this.topLayout = topLayout;
    this.tvPlace = tvPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerLayoutLivePlayerChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerLayoutLivePlayerChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated root; attaching, if
    // requested, follows.
    View root = inflater.inflate(R.layout.live_player_layout_live_player_channel, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerLayoutLivePlayerChannelBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the five lookups. If, say, both recycleView_level and
    // tv_place are absent, the break at recycleView_level leaves id set to R.id.recycleView_level,
    // so only that view is named.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.recycleView_channel;
      RecyclerView recycleViewChannel = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewChannel == null) {
        break missingId;
      }

      id = R.id.recycleView_level;
      RecyclerView recycleViewLevel = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewLevel == null) {
        break missingId;
      }

      id = R.id.top_layout;
      // The typed assignment casts the found view; a view under top_layout that is not a
      // RelativeLayout throws ClassCastException instead of breaking out.
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException on this cast.
      return new LivePlayerLayoutLivePlayerChannelBinding((LinearLayout) rootView, btnBack,
          recycleViewChannel, recycleViewLevel, topLayout, tvPlace);
    }
    // Resolves the first missing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
