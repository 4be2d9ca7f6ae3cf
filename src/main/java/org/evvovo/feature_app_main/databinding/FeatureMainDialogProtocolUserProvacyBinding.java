/*
 * Binds the protocol dialog layout to typed fields: two ShapeView instances, two AppCompatTextView
 * instances and a plain divider View. Callers go through inflate, which inflates without attaching
 * and then calls bind, or call bind on an existing tree. bind resolves the five ids in a fixed
 * order and throws NullPointerException for the first one that cannot be found. A binding is only
 * constructed once every view is present, so none of its fields is null.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common_core.widget.ShapeView;
import org.evvovo.feature_app_main.R;

public final class FeatureMainDialogProtocolUserProvacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ShapeView from the common_core widget package; the lookup's result is cast to that
   * type on assignment, so another view class under this id fails with ClassCastException.
   */
  @NonNull
  public final ShapeView spvCancel;

  @NonNull
  public final ShapeView spvCheck;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final View vDivider;

  private FeatureMainDialogProtocolUserProvacyBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeView spvCancel, @NonNull ShapeView spvCheck, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTip, @NonNull View vDivider) {
    this.rootView = rootView;
    this.spvCancel = spvCancel;
    this.spvCheck = spvCheck;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainDialogProtocolUserProvacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainDialogProtocolUserProvacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout parameters; when
    // attachToParent is true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.feature_main_dialog_protocol_user_provacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainDialogProtocolUserProvacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves the block at once, so later ids are never searched; for example,
    // if spv_check is missing, tv_name, tv_tip and v_divider are not looked up.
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
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Declared as plain View, so any view class with this id is accepted.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new FeatureMainDialogProtocolUserProvacyBinding((LinearLayout) rootView, spvCancel,
          spvCheck, tvName, tvTip, vDivider);
    }
    // The reported name is that of the first missing id, taken from the value id held at the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
