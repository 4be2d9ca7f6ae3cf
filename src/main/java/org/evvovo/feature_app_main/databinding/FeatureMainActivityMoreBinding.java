/*
 * Holds typed references to the views of the feature_main_activity_more layout: a progress bar, a
 * title bar wrapped in its own LayoutTitleBarBinding, and a web view, all under a RelativeLayout
 * root. A caller either calls inflate, which builds the tree and then calls bind, or calls bind on
 * a view tree it already has. bind looks up each required ID once and throws if any is absent, so
 * every public field is non-null after construction.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_app_main.R;
import org.evvovo.feature_base.databinding.LayoutTitleBarBinding;

public final class FeatureMainActivityMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar emptyview;

  @NonNull
  public final LayoutTitleBarBinding title;

  @NonNull
  public final WebView wv;

  private FeatureMainActivityMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar emptyview, @NonNull LayoutTitleBarBinding title, @NonNull WebView wv) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.title = title;
    this.wv = wv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent without adding the view. The add happens below, so attachToParent true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.feature_main_activity_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainActivityMoreBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one shared error path. At that point id
    // still holds the ID that was not found.
    missingId: {
      id = R.id.emptyview;
      ProgressBar emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      id = R.id.wv;
      WebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      return new FeatureMainActivityMoreBinding((RelativeLayout) rootView, emptyview,
          binding_title, wv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
