/*
 * Gives typed access to live_player_dialog_pause_play_ad: a FrameLayout root holding a nested
 * FrameLayout, adFrameLayout, and an ImageView, ivClose. inflate produces the view tree and passes
 * it to bind, which finds ad_frame_layout and then iv_close beneath the root. The binding is built
 * only when both exist; otherwise a NullPointerException naming the missing id is thrown.
 */
package org.evvovo.feature_player_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_player_live.R;

/**
 * This class contains a view binding of {@code live_player_dialog_pause_play_ad.xml}.
 */
public final class LivePlayerDialogPausePlayAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested FrameLayout found under id ad_frame_layout, kept in its own field apart from the
   * private root.
   */
  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final ImageView ivClose;

  private LivePlayerDialogPausePlayAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adFrameLayout, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerDialogPausePlayAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, the call throws NullPointerException at
   * parent.addView.
   */
  @NonNull
  public static LivePlayerDialogPausePlayAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_player_dialog_pause_play_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerDialogPausePlayAdBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.ad_frame_layout;
      FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      // Checked only after ad_frame_layout is found, so a tree missing both reports
      // ad_frame_layout.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException for another root type.
      return new LivePlayerDialogPausePlayAdBinding((FrameLayout) rootView, adFrameLayout, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
