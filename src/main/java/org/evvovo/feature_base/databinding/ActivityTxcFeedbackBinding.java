/*
 * Inflates or wraps activity_txc_feedback and exposes a nested title-bar binding plus a
 * PribenixWebView. bind first finds the includeTitle view and hands it to
 * LayoutTitleBarBinding.bind, then finds web_view. Only when both exist does it build the object
 * around the LinearLayout root. Because the title is bound before web_view is searched, an
 * exception from the nested bind surfaces even when web_view is also absent.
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
 * Binds activity_txc_feedback: a LinearLayout root holding an included title bar and a
 * PribenixWebView.
 */
public final class ActivityTxcFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding rather than the raw included view, so the title bar's own views are
   * reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding includeTitle;

  @NonNull
  public final PribenixWebView webView;

  private ActivityTxcFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding includeTitle, @NonNull PribenixWebView webView) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxcFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxcFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind receives the layout's root; the manual addView
    // covers the attachToParent case.
    View root = inflater.inflate(R.layout.activity_txc_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxcFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_includeTitle = LayoutTitleBarBinding.bind(includeTitle);

      id = R.id.web_view;
      PribenixWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityTxcFeedbackBinding((LinearLayout) rootView, binding_includeTitle, webView);
    }
    // Example: if includeTitle exists but web_view does not, id still holds R.id.web_view here and
    // the message names web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
