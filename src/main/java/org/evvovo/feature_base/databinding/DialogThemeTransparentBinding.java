/*
 * Wraps dialog_theme_transparent, a layout whose only bound view is its ConstraintLayout root.
 * bind does no child lookups: it rejects a null root with NullPointerException and casts anything
 * else, so a root of another type throws ClassCastException. The inflate overloads inflate
 * unattached, add the root to the parent on request and delegate to bind.
 */
package org.evvovo.feature_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.evvovo.feature_base.R;

public final class DialogThemeTransparentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogThemeTransparentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemeTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemeTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_theme_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemeTransparentBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds; without the check a null root would produce a binding
    // whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogThemeTransparentBinding((ConstraintLayout) rootView);
  }
}
