/*
 * Binds the screen-crop permission dialog layout to typed fields: two ShapeView buttons, two
 * TextView instances and a divider View. inflate builds the layout without attaching it, attaches
 * it on request, and then runs bind. bind searches the ids in field order and stops with a
 * NullPointerException naming the first one that is absent. It constructs a binding only after all
 * five are found.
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

public final class FeatureMainDialogScreenCropPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeView spvCancel;

  /**
   * Looked up by R.id.sv_next, while the other ShapeView field uses R.id.spv_cancel; these ids
   * must match the layout exactly for bind to succeed.
   */
  @NonNull
  public final ShapeView svNext;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vDivider;

  private FeatureMainDialogScreenCropPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeView spvCancel, @NonNull ShapeView svNext, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull View vDivider) {
    this.rootView = rootView;
    this.spvCancel = spvCancel;
    this.svNext = svNext;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainDialogScreenCropPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainDialogScreenCropPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below so that a null parent works when attachToParent is
    // false; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.feature_main_dialog_screen_crop_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainDialogScreenCropPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block skips the return; id then holds the last id assigned, which is the
    // one whose lookup returned null.
    missingId: {
      id = R.id.spv_cancel;
      ShapeView spvCancel = ViewBindings.findChildViewById(rootView, id);
      if (spvCancel == null) {
        break missingId;
      }

      id = R.id.sv_next;
      ShapeView svNext = ViewBindings.findChildViewById(rootView, id);
      if (svNext == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is of
      // another class.
      return new FeatureMainDialogScreenCropPermissionBinding((LinearLayout) rootView, spvCancel,
          svNext, tvContent, tvName, vDivider);
    }
    // Converts the numeric id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
