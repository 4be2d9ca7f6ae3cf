/*
 * Binds the update dialog layout to two ShapeView fields and two TextView fields. inflate creates
 * the layout, attaches it only on request and passes it to bind. bind resolves spv_cancel,
 * spv_check, tv_name and tv_tip in that order and throws NullPointerException for the first that
 * is missing. When all four are found, it wraps them in a new binding whose root is the
 * LinearLayout it was given.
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

public final class FeatureMainDialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeView spvCancel;

  @NonNull
  public final ShapeView spvCheck;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this, so every argument is a view found under the same root.
   */
  private FeatureMainDialogUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeView spvCancel, @NonNull ShapeView spvCheck, @NonNull TextView tvName,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.spvCancel = spvCancel;
    this.spvCheck = spvCheck;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; when attachToParent is true,
    // parent must be non-null because the next lines call addView on it.
    View root = inflater.inflate(R.layout.feature_main_dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainDialogUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search so that a break leaves the failing id in it; for example, a
    // missing tv_tip leaves id as R.id.tv_tip.
    missingId: {
      id = R.id.spv_cancel;
      ShapeView spvCancel = ViewBindings.findChildViewById(rootView, id);
      if (spvCancel == null) {
        break missingId;
      }

      id = R.id.spv_check;
      ShapeView spvCheck = ViewBindings.findChildViewById(rootView, id);
      if (spvCheck == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new FeatureMainDialogUpdateBinding((LinearLayout) rootView, spvCancel, spvCheck,
          tvName, tvTip);
    }
    // Reached only through a break; the message is the fixed prefix followed by the resource name
    // of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
