/*
 * Wraps live_player_dialog_notification_tip, whose LinearLayout root contains an inner
 * LinearLayout, dialogLl, and the text views under iv_close, tv_open and tv_title. The inflate
 * overloads create the tree and pass it to bind. bind resolves the four ids in the order
 * dialog_ll, iv_close, tv_open, tv_title and builds the binding only when all four are found. A
 * missing view ends the labeled block early and produces a NullPointerException naming that id.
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
 * This class contains a view binding of {@code live_player_dialog_notification_tip.xml}.
 */
public final class LivePlayerDialogNotificationTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Inner LinearLayout found beneath the root under id dialog_ll.
   */
  @NonNull
  public final LinearLayout dialogLl;

  /**
   * A TextView, found under id iv_close.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTitle;

  private LivePlayerDialogNotificationTipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLl, @NonNull TextView ivClose, @NonNull TextView tvOpen,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogLl = dialogLl;
    this.ivClose = ivClose;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerDialogNotificationTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because otherwise parent.addView runs
   * without a check.
   */
  @NonNull
  public static LivePlayerDialogNotificationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_player_dialog_notification_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerDialogNotificationTipBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      // dialog_ll is looked up first, so if it and tv_title are both missing, the message names
      // dialog_ll.
      id = R.id.dialog_ll;
      LinearLayout dialogLl = ViewBindings.findChildViewById(rootView, id);
      if (dialogLl == null) {
        break missingId;
      }

      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every field is set from a found view here, and no other path creates a binding.
      return new LivePlayerDialogNotificationTipBinding((LinearLayout) rootView, dialogLl, ivClose,
          tvOpen, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
