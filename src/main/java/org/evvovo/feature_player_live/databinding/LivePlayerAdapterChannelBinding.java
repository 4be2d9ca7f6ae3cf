/*
 * Wraps the inflated live_player_adapter_channel layout and holds direct references to its views,
 * so callers avoid repeated id lookups. Both inflate methods end in bind, which resolves tv_sub
 * and tv_title beneath the root and constructs the binding only when both exist. Otherwise bind
 * throws a NullPointerException naming the first missing id. The root view is stored twice, as
 * rootView and as layoutItem.
 */
package org.evvovo.feature_player_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_player_live.R;

/**
 * This class contains a view binding of {@code live_player_adapter_channel.xml}.
 */
public final class LivePlayerAdapterChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, cast a second time; bind passes the root for both fields.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, and every field has passed its null check first.
   */
  private LivePlayerAdapterChannelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItem, @NonNull TextView tvSub, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerAdapterChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, the call fails in parent.addView with a
   * NullPointerException.
   */
  @NonNull
  public static LivePlayerAdapterChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout
    // root and not the parent. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.live_player_adapter_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerAdapterChannelBinding bind(@NonNull View rootView) {
    // The root view itself is the item layout.
    LinearLayout layoutItem = (LinearLayout) rootView;

    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LivePlayerAdapterChannelBinding((LinearLayout) rootView, layoutItem, tvSub,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
