/*
 * Gives typed access to the views of the feature_main_activity_diy_batch layout: an exit image, a
 * text input, a title row and an add label. Callers either inflate the layout through one of the
 * inflate methods or pass an already inflated tree to bind. Both paths end in bind, which finds
 * every required child and only then builds the object. The instance holds nothing but view
 * references, and the private constructor sets each of them once.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_app_main.R;

public final class FeatureMainActivityDiyBatchBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to FrameLayout. getRoot returns this object itself.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView tvAdd;

  private FeatureMainActivityDiyBatchBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnExit, @NonNull EditText etInput,
      @NonNull RelativeLayout layoutTitle, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.etInput = etInput;
    this.layoutTitle = layoutTitle;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainActivityDiyBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainActivityDiyBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. Adding happens next only on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.feature_main_activity_diy_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainActivityDiyBatchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_exit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // This line runs only after all four lookups return non-null. The cast throws
      // ClassCastException if the tree's top view is not a FrameLayout.
      return new FeatureMainActivityDiyBatchBinding((FrameLayout) rootView, btnExit, etInput,
          layoutTitle, tvAdd);
    }
    // id still holds the constant set just before the failed check. For a tree that lacks both
    // et_input and tv_add, the message names et_input because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
