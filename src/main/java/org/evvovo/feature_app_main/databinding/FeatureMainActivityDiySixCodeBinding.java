/*
 * Binds the feature_main_activity_diy_six_code layout: a text input, a nested title bar, a submit
 * label, a copy ShapeView and three further labels. For the included title bar, bind finds the
 * root of the include and hands it to LayoutTitleBarBinding.bind. It then stores that nested
 * binding instead of the raw view. Callers get the object either from inflate, which inflates and
 * then calls bind, or from bind directly on an existing tree. Each field is set once and never
 * changes.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common_core.widget.ShapeView;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_base.databinding.LayoutTitleBarBinding;

public final class FeatureMainActivityDiySixCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editInput;

  /**
   * A whole binding for the included title bar, not a single view. Its own fields are reached
   * through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding includeTitle;

  @NonNull
  public final TextView spvSubmit;

  /**
   * The field types come from the layout, not from the name prefixes: spvSubmit is a TextView and
   * tvCopy is a ShapeView.
   */
  @NonNull
  public final ShapeView tvCopy;

  @NonNull
  public final TextView tvFind;

  @NonNull
  public final TextView tvHelpContent;

  @NonNull
  public final TextView tvQqFeedback;

  /**
   * Only bind calls this constructor, after all seven lookups have succeeded.
   */
  private FeatureMainActivityDiySixCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editInput, @NonNull LayoutTitleBarBinding includeTitle,
      @NonNull TextView spvSubmit, @NonNull ShapeView tvCopy, @NonNull TextView tvFind,
      @NonNull TextView tvHelpContent, @NonNull TextView tvQqFeedback) {
    this.rootView = rootView;
    this.editInput = editInput;
    this.includeTitle = includeTitle;
    this.spvSubmit = spvSubmit;
    this.tvCopy = tvCopy;
    this.tvFind = tvFind;
    this.tvHelpContent = tvHelpContent;
    this.tvQqFeedback = tvQqFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainActivityDiySixCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainActivityDiySixCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only shapes the layout parameters. The view is added
    // afterwards, and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.feature_main_activity_diy_six_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainActivityDiySixCodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_input;
      EditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      // The include's root is fetched as a plain View because the nested binding, not this class,
      // knows its inner structure.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any failure inside it ends this method
      // before spv_submit is checked.
      LayoutTitleBarBinding binding_includeTitle = LayoutTitleBarBinding.bind(includeTitle);

      id = R.id.spv_submit;
      TextView spvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (spvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      ShapeView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_find;
      TextView tvFind = ViewBindings.findChildViewById(rootView, id);
      if (tvFind == null) {
        break missingId;
      }

      id = R.id.tv_help_content;
      TextView tvHelpContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpContent == null) {
        break missingId;
      }

      id = R.id.tv_qq_feedback;
      TextView tvQqFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvQqFeedback == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the tree. binding_includeTitle fills the
      // includeTitle field.
      return new FeatureMainActivityDiySixCodeBinding((LinearLayout) rootView, editInput,
          binding_includeTitle, spvSubmit, tvCopy, tvFind, tvHelpContent, tvQqFeedback);
    }
    // The message names the first id, in check order, that was not found. For example, a tree
    // missing both tv_find and tv_qq_feedback reports tv_find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
