/*
 * Gives typed access to the activity_dlna layout, a title bar plus a PribenixWebView, through the
 * same inflate-then-bind path. bind resolves the web view first and the title second, so when both
 * are absent the error names the web view's id.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_app_main.R;
import org.evvovo.feature_base.databinding.LayoutTitleBarBinding;
import org.evvovo.feature_base.web.PribenixWebView;

public final class ActivityDlnaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PribenixWebView dlnaGuide;

  @NonNull
  public final LayoutTitleBarBinding title;

  private ActivityDlnaBinding(@NonNull LinearLayout rootView, @NonNull PribenixWebView dlnaGuide,
      @NonNull LayoutTitleBarBinding title) {
    this.rootView = rootView;
    this.dlnaGuide = dlnaGuide;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDlnaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDlnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dlna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDlnaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dlna_guide;
      // ViewBindings.findChildViewById returns null if rootView is not a ViewGroup or no
      // descendant has the id, which sends control to the throw below.
      PribenixWebView dlnaGuide = ViewBindings.findChildViewById(rootView, id);
      if (dlnaGuide == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested title bar layout gets its own binding.
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new ActivityDlnaBinding((LinearLayout) rootView, dlnaGuide, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
