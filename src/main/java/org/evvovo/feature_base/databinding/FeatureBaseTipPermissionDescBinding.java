/*
 * Inflates or wraps feature_base_tip_permission_desc and exposes two AppCompatTextView fields
 * under a LinearLayoutCompat root. The inflate overloads inflate without attaching, add the root
 * to the parent when asked, then call bind. bind looks up tvContent before tvTitle and builds the
 * object only when both exist; otherwise it names the first missing id in a NullPointerException.
 */
package org.evvovo.feature_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_base.R;

/**
 * 提示权限，展示权限标题和内容描述的控件
 *
 */
public final class FeatureBaseTipPermissionDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FeatureBaseTipPermissionDescBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureBaseTipPermissionDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureBaseTipPermissionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the returned view, which the LinearLayoutCompat
    // cast in bind depends on.
    View root = inflater.inflate(R.layout.feature_base_tip_permission_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureBaseTipPermissionDescBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // These ids are camelCase in the layout, so R.id.tvContent and R.id.tvTitle must match that
      // spelling exactly.
      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayoutCompat top element and throws ClassCastException
      // otherwise, after both lookups succeed.
      return new FeatureBaseTipPermissionDescBinding((LinearLayoutCompat) rootView, tvContent,
          tvTitle);
    }
    // Example: a layout lacking both text views reports tvContent, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
