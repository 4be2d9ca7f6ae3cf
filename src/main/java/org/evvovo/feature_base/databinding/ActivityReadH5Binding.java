/*
 * Inflates or wraps the activity_read_h5 layout and exposes its PribenixWebView as a final field.
 * Both inflate overloads lead into bind. bind looks up view_web below the given root and casts the
 * root to LinearLayout. A missing view_web raises NullPointerException naming the resource, and a
 * root of another type raises ClassCastException.
 */
package org.evvovo.feature_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_base.R;
import org.evvovo.feature_base.web.PribenixWebView;

/**
 * Holds the views of activity_read_h5. The root must be a LinearLayout with a PribenixWebView under
 * the id view_web.
 */
public final class ActivityReadH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PribenixWebView viewWeb;

  private ActivityReadH5Binding(@NonNull LinearLayout rootView,
      @NonNull PribenixWebView viewWeb) {
    this.rootView = rootView;
    this.viewWeb = viewWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, but a non-null parent still supplies layout
    // parameters; attaching is done explicitly below, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_read_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadH5Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.view_web;
      PribenixWebView viewWeb = ViewBindings.findChildViewById(rootView, id);
      if (viewWeb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout, even
      // though view_web was found.
      return new ActivityReadH5Binding((LinearLayout) rootView, viewWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
