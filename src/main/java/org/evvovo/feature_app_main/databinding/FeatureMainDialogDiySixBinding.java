/*
 * Binds the feature_main_dialog_diy_six layout, a FrameLayout root holding four text views:
 * spv_check, tv_content, tv_title and tv_yunbi_know. bind verifies all four exist and returns a
 * holder whose fields never change; inflate only produces the view tree and defers to bind.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_app_main.R;

public final class FeatureMainDialogDiySixBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared TextView, so the spv_check view must be a TextView or subclass; the typed result of
   * findChildViewById is cast on assignment and throws ClassCastException otherwise.
   */
  @NonNull
  public final TextView spvCheck;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYunbiKnow;

  private FeatureMainDialogDiySixBinding(@NonNull FrameLayout rootView, @NonNull TextView spvCheck,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull TextView tvYunbiKnow) {
    this.rootView = rootView;
    this.spvCheck = spvCheck;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvYunbiKnow = tvYunbiKnow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainDialogDiySixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainDialogDiySixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only lets the inflater build fitting LayoutParams for the root; adding to it
    // happens below, and only on request.
    View root = inflater.inflate(R.layout.feature_main_dialog_diy_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainDialogDiySixBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A labeled block instead of nested ifs: each failed lookup breaks out, falling through to the
    // throw with id naming that view; reaching the return means none failed.
    missingId: {
      id = R.id.spv_check;
      TextView spvCheck = ViewBindings.findChildViewById(rootView, id);
      if (spvCheck == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yunbi_know;
      TextView tvYunbiKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvYunbiKnow == null) {
        break missingId;
      }

      return new FeatureMainDialogDiySixBinding((FrameLayout) rootView, spvCheck, tvContent,
          tvTitle, tvYunbiKnow);
    }
    // Example: if only tv_yunbi_know is missing, the first three lookups pass and the resource
    // name of tv_yunbi_know is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
