/*
 * Binds live_player_dialog_change_channel, a ConstraintLayout root holding two RecyclerViews,
 * rvChannel and rvGroup. Either inflate overload passes the new tree to bind, which finds
 * rvChannel and then rvGroup beneath the root. bind builds the binding only when both are found;
 * otherwise it throws a NullPointerException naming the id that was not found.
 */
package org.evvovo.feature_player_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_player_live.R;

/**
 * This class contains a view binding of {@code live_player_dialog_change_channel.xml}.
 */
public final class LivePlayerDialogChangeChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under id rvChannel, and checked before rvGroup in bind.
   */
  @NonNull
  public final RecyclerView rvChannel;

  /**
   * Found under id rvGroup. If both lists are missing, the error names rvChannel instead, since it
   * is checked first.
   */
  @NonNull
  public final RecyclerView rvGroup;

  private LivePlayerDialogChangeChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChannel, @NonNull RecyclerView rvGroup) {
    this.rootView = rootView;
    this.rvChannel = rvChannel;
    this.rvGroup = rvGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerDialogChangeChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. addView runs only when attachToParent is true, and it
   * needs a non-null parent.
   */
  @NonNull
  public static LivePlayerDialogChangeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_player_dialog_change_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerDialogChangeChannelBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.rvChannel;
      RecyclerView rvChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvChannel == null) {
        break missingId;
      }

      id = R.id.rvGroup;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching the return type of getRoot.
      return new LivePlayerDialogChangeChannelBinding((ConstraintLayout) rootView, rvChannel,
          rvGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
