/*
 * Wraps live_player_daily_share_dialog, a LinearLayout holding a title, a cancel TextView and four
 * share TextViews, and exposes each as a public final field. Both inflate forms funnel into bind,
 * which checks the six ids one after another in a fixed order. It constructs the binding only when
 * all six are found. The first lookup that returns null leaves the labeled block, and the id held
 * at that point becomes the subject of the NullPointerException thrown afterwards.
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
 * This class contains a view binding of {@code live_player_daily_share_dialog.xml}.
 */
public final class LivePlayerDailyShareDialogBinding implements ViewBinding {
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
   * Private and called only from bind, so the seven views here, root included, are always
   * non-null.
   */
  private LivePlayerDailyShareDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView liveShareCircle,
      @NonNull TextView liveShareQq, @NonNull TextView liveShareQzone,
      @NonNull TextView liveShareWeixin, @NonNull TextView tvTitle) {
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
  public static LivePlayerDailyShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false lets the inflater derive LayoutParams from it
   * without adding the view.
   */
  @NonNull
  public static LivePlayerDailyShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_player_daily_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerDailyShareDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // The lookup order is btn_cancel, live_share_circle, live_share_qq, live_share_qzone,
    // live_share_weixin, tv_title. For example, with btn_cancel present but live_share_circle and
    // tv_title absent, the block stops at live_share_circle, and only that name appears in the
    // message.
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

      return new LivePlayerDailyShareDialogBinding((LinearLayout) rootView, btnCancel,
          liveShareCircle, liveShareQq, liveShareQzone, liveShareWeixin, tvTitle);
    }
    // Runs only after a break, so id always holds a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
