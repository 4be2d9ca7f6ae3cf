/*
 * Binds a layout whose FrameLayout root holds a channel tag, a round head icon, and title and
 * subtitle texts to typed final fields. inflate produces the view tree and passes it to bind. bind
 * looks up the four child views in order and stops with an exception naming the first missing id.
 * It exposes the root twice, as getRoot and as layoutContent.
 */
package org.evvovo.feature_player_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common_core.widget.ChannelTagView;
import org.evvovo.common_core.widget.RoundHeadView;
import org.evvovo.feature_player_live.R;

public final class LivePlayerAdapterBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChannelTagView channelTagView;

  @NonNull
  public final RoundHeadView ivIcon;

  /**
   * This is the root view itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all child views already checked for null.
   */
  private LivePlayerAdapterBottomBinding(@NonNull FrameLayout rootView,
      @NonNull ChannelTagView channelTagView, @NonNull RoundHeadView ivIcon,
      @NonNull FrameLayout layoutContent, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.channelTagView = channelTagView;
    this.ivIcon = ivIcon;
    this.layoutContent = layoutContent;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerAdapterBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerAdapterBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only sets layout params; attaching happens by hand below and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.live_player_adapter_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerAdapterBottomBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Children are checked in order channel_tag_view, iv_icon, tv_subTitle, tv_title; the first
    // null one is named in the error.
    missingId: {
      id = R.id.channel_tag_view;
      ChannelTagView channelTagView = ViewBindings.findChildViewById(rootView, id);
      if (channelTagView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RoundHeadView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root's own id is never
      // looked up; the root is cast directly, and a root that is not a FrameLayout fails here.
      FrameLayout layoutContent = (FrameLayout) rootView;

      id = R.id.tv_subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // layoutContent and rootView are the same FrameLayout, passed as two arguments.
      return new LivePlayerAdapterBottomBinding((FrameLayout) rootView, channelTagView, ivIcon,
          layoutContent, tvSubTitle, tvTitle);
    }
    // Turns the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
