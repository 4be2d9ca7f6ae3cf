/*
 * Binds the vbs layout, whose root is a RelativeLayout, to its three ImageViews and one
 * FrameLayout. inflate creates the tree and hands the root to bind. bind looks up the four ids in
 * order and returns a holder only when every one is present; otherwise it throws with the first
 * missing id's resource name.
 */
package org.evvovo.feature_player_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_player_live.R;

public final class LivePlayerLayoutLivePlayerVbsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView operationBg;

  @NonNull
  public final ImageView operationFull;

  @NonNull
  public final ImageView operationPercent;

  /**
   * The only non-ImageView child; it is declared as a FrameLayout, so the layout must use that
   * type for this id.
   */
  @NonNull
  public final FrameLayout operationVolumeBrightness;

  private LivePlayerLayoutLivePlayerVbsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView operationBg, @NonNull ImageView operationFull,
      @NonNull ImageView operationPercent, @NonNull FrameLayout operationVolumeBrightness) {
    this.rootView = rootView;
    this.operationBg = operationBg;
    this.operationFull = operationFull;
    this.operationPercent = operationPercent;
    this.operationVolumeBrightness = operationVolumeBrightness;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerLayoutLivePlayerVbsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root has no parent and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerLayoutLivePlayerVbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand below; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.live_player_layout_live_player_vbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerLayoutLivePlayerVbsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Checked in this order, so a layout missing operation_full and operation_percent reports
      // operation_full.
      id = R.id.operation_bg;
      ImageView operationBg = ViewBindings.findChildViewById(rootView, id);
      if (operationBg == null) {
        break missingId;
      }

      id = R.id.operation_full;
      ImageView operationFull = ViewBindings.findChildViewById(rootView, id);
      if (operationFull == null) {
        break missingId;
      }

      id = R.id.operation_percent;
      ImageView operationPercent = ViewBindings.findChildViewById(rootView, id);
      if (operationPercent == null) {
        break missingId;
      }

      id = R.id.operation_volume_brightness;
      FrameLayout operationVolumeBrightness = ViewBindings.findChildViewById(rootView, id);
      if (operationVolumeBrightness == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, or the cast throws ClassCastException.
      return new LivePlayerLayoutLivePlayerVbsBinding((RelativeLayout) rootView, operationBg,
          operationFull, operationPercent, operationVolumeBrightness);
    }
    // Only breaks reach here, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
