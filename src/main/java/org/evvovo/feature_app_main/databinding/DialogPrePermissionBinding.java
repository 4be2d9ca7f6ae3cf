/*
 * Gives typed access to the dialog_pre_permission layout: cancel and confirm ShapeViews, a content
 * TextView and a divider view. bind looks up the four children in the order spv_cancel,
 * spv_confirm, tv_content, v_divider and builds the binding only if all are found; the inflate
 * overloads create the tree and delegate to bind.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common_core.widget.ShapeView;
import org.evvovo.feature_app_main.R;

public final class DialogPrePermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeView spvCancel;

  @NonNull
  public final ShapeView spvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View vDivider;

  private DialogPrePermissionBinding(@NonNull LinearLayout rootView, @NonNull ShapeView spvCancel,
      @NonNull ShapeView spvConfirm, @NonNull TextView tvContent, @NonNull View vDivider) {
    this.rootView = rootView;
    this.spvCancel = spvCancel;
    this.spvConfirm = spvConfirm;
    this.tvContent = tvContent;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the check below while still letting parent shape the root's layout
    // params.
    View root = inflater.inflate(R.layout.dialog_pre_permission, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrePermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.spv_cancel;
      // A null result, from a non-ViewGroup root or an absent id, breaks to the throw below with
      // id still set to spv_cancel.
      ShapeView spvCancel = ViewBindings.findChildViewById(rootView, id);
      if (spvCancel == null) {
        break missingId;
      }

      id = R.id.spv_confirm;
      ShapeView spvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (spvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // Typed as View, so any view with this id satisfies the lookup.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root other than LinearLayout.
      return new DialogPrePermissionBinding((LinearLayout) rootView, spvCancel, spvConfirm,
          tvContent, vDivider);
    }
    // If the id is unknown to the root's resources, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
