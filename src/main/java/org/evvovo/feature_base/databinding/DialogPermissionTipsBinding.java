/*
 * Inflates or wraps dialog_permission_tips and exposes an ImageView, a TextView and a RecyclerView
 * under a RelativeLayout root. The inflate overloads inflate without attaching, add the root to
 * the parent on request, then call bind. bind resolves iv_close, tv_confirmed and view_permission
 * in that order and throws NullPointerException naming the first one that is absent.
 */
package org.evvovo.feature_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_base.R;

public final class DialogPermissionTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirmed;

  /**
   * This class sets no adapter or layout manager on the RecyclerView; it only hands over the found
   * view.
   */
  @NonNull
  public final RecyclerView viewPermission;

  private DialogPermissionTipsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvConfirmed, @NonNull RecyclerView viewPermission) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvConfirmed = tvConfirmed;
    this.viewPermission = viewPermission;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root instead of the parent, which
    // bind needs for its RelativeLayout cast.
    View root = inflater.inflate(R.layout.dialog_permission_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionTipsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirmed;
      TextView tvConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmed == null) {
        break missingId;
      }

      id = R.id.view_permission;
      RecyclerView viewPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewPermission == null) {
        break missingId;
      }

      return new DialogPermissionTipsBinding((RelativeLayout) rootView, ivClose, tvConfirmed,
          viewPermission);
    }
    // Example: with iv_close present but tv_confirmed missing, id holds R.id.tv_confirmed, so the
    // message names tv_confirmed and view_permission is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
