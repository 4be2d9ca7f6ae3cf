/*
 * Gives typed access to the button and text view of the feature_main_fragment_test layout, under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind finds btn_test and
 * then tv_info by id and throws a NullPointerException naming the first one missing. Otherwise it
 * returns an instance whose fields are both non-null.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_app_main.R;

public final class FeatureMainFragmentTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final TextView tvInfo;

  private FeatureMainFragmentTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnTest,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainFragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainFragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout's root; attaching is done below, and
    // only with a non-null parent.
    View root = inflater.inflate(R.layout.feature_main_fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainFragmentTestBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // btn_test is checked before tv_info, so with both missing the error names btn_test.
      id = R.id.btn_test;
      Button btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Both children were found; rootView must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new FeatureMainFragmentTestBinding((LinearLayout) rootView, btnTest, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
