/*
 * Wraps the activity_transparent layout, whose only bound view is its RelativeLayout root. bind
 * makes no child lookups, so the only failures are a null root or a root that is not a
 * RelativeLayout. The inflate overloads inflate without attaching, add the root to the parent on
 * request, then delegate to bind.
 */
package org.evvovo.feature_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.evvovo.feature_base.R;

public final class ActivityTransparentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout body;

  private ActivityTransparentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout body) {
    this.rootView = rootView;
    this.body = body;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransparentBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, since casting null succeeds, and yield
    // a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // body is the root itself, not a child, so body and getRoot() return the same object.
    RelativeLayout body = (RelativeLayout) rootView;

    return new ActivityTransparentBinding((RelativeLayout) rootView, body);
  }
}
