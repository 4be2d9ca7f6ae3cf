/*
 * Inflates or wraps daily_share_dialog and exposes its cancel button, title and four share entries
 * as TextView fields. Both inflate overloads end in bind, which checks six ids in a fixed order.
 * It returns an instance only when every one is found beneath the LinearLayout root. The first
 * absent id stops the search and becomes the NullPointerException message, so later views are
 * never looked up.
 */
package org.evvovo.feature_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_base.R;

public final class DailyShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView liveShareCircle;

  @NonNull
  public final TextView liveShareQq;

  @NonNull
  public final TextView liveShareQzone;

  @NonNull
  public final TextView liveShareWeixin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private DailyShareDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView liveShareCircle, @NonNull TextView liveShareQq,
      @NonNull TextView liveShareQzone, @NonNull TextView liveShareWeixin,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.liveShareCircle = liveShareCircle;
    this.liveShareQq = liveShareQq;
    this.liveShareQzone = liveShareQzone;
    this.liveShareWeixin = liveShareWeixin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.daily_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyShareDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    // Lookup order is btn_cancel, live_share_circle, live_share_qq, live_share_qzone,
    // live_share_weixin, tv_title; with both live_share_qq and tv_title missing, only
    // live_share_qq is reported.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById returns null instead of throwing when the id is absent, which is what
      // lets each check break out to the shared error path.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.live_share_circle;
      TextView liveShareCircle = ViewBindings.findChildViewById(rootView, id);
      if (liveShareCircle == null) {
        break missingId;
      }

      id = R.id.live_share_qq;
      TextView liveShareQq = ViewBindings.findChildViewById(rootView, id);
      if (liveShareQq == null) {
        break missingId;
      }

      id = R.id.live_share_qzone;
      TextView liveShareQzone = ViewBindings.findChildViewById(rootView, id);
      if (liveShareQzone == null) {
        break missingId;
      }

      id = R.id.live_share_weixin;
      TextView liveShareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (liveShareWeixin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; anything else throws
      // ClassCastException here, after all six lookups succeeded.
      return new DailyShareDialogBinding((LinearLayout) rootView, btnCancel, liveShareCircle,
          liveShareQq, liveShareQzone, liveShareWeixin, tvTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
