/*
 * Binds the feature_main_adapter_select_line layout, whose FrameLayout root holds one ShapeView,
 * to typed fields. Callers either inflate the layout through an inflate overload or pass an
 * existing root to bind. Both paths end in bind, which looks up the child before calling the
 * private constructor, so the constructor only ever receives a view that was found.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common_core.widget.ShapeView;
import org.evvovo.feature_app_main.R;

public final class FeatureMainAdapterSelectLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeView spvLine;

  private FeatureMainAdapterSelectLineBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeView spvLine) {
    this.rootView = rootView;
    this.spvLine = spvLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainAdapterSelectLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainAdapterSelectLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. The explicit
    // addView below does the attaching, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.feature_main_adapter_select_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainAdapterSelectLineBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label skips the return and falls through to the throw, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.spv_line;
      ShapeView spvLine = ViewBindings.findChildViewById(rootView, id);
      if (spvLine == null) {
        break missingId;
      }

      return new FeatureMainAdapterSelectLineBinding((FrameLayout) rootView, spvLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
