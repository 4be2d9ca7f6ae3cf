/*
 * Wraps the live_share_h_dialog layout: a LinearLayout root with six TextViews, including
 * btnCancel and tvTitle, all kept as final fields. inflate builds the tree and optionally adds it
 * to a parent, and both inflate paths finish in bind. bind looks up every view and builds the
 * binding only when all six are present; otherwise it throws naming the first one missing.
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

public final class LiveShareHDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although named as a button, it is found and typed as a TextView.
   */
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

  private LiveShareHDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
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
  public static LiveShareHDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveShareHDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the explicit addView below rather than by the inflater, so the
    // parent must be non-null whenever it is true.
    View root = inflater.inflate(R.layout.live_share_h_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveShareHDialogBinding bind(@NonNull View rootView) {
    int id;
    // Searches go btn_cancel, live_share_circle, live_share_qq, live_share_qzone,
    // live_share_weixin, tv_title, with id set before each one. For example, if live_share_qzone
    // is absent, the first three succeed, the break leaves id on live_share_qzone, and the
    // remaining two are not searched.
    missingId: {
      id = R.id.btn_cancel;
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

      // Reached only when all six lookups returned non-null. The root must be a LinearLayout for
      // the cast to succeed.
      return new LiveShareHDialogBinding((LinearLayout) rootView, btnCancel, liveShareCircle,
          liveShareQq, liveShareQzone, liveShareWeixin, tvTitle);
    }
    // The exception reports the resource name of the first missing ID, not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
