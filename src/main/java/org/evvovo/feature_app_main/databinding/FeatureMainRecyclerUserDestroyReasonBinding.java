/*
 * Wraps a layout whose root is itself the message text view. The holder has no child lookups, and
 * both fields point at the same TextView.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.evvovo.feature_app_main.R;

public final class FeatureMainRecyclerUserDestroyReasonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMessage;

  private FeatureMainRecyclerUserDestroyReasonBinding(@NonNull TextView rootView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainRecyclerUserDestroyReasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainRecyclerUserDestroyReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feature_main_recycler_user_destroy_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainRecyclerUserDestroyReasonBinding bind(@NonNull View rootView) {
    // Unlike the other bind methods there is no ID to report, so a null root throws with just the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched for. A layout with any other root type fails here with
    // ClassCastException, and tvMessage and getRoot() return the same object.
    TextView tvMessage = (TextView) rootView;

    return new FeatureMainRecyclerUserDestroyReasonBinding((TextView) rootView, tvMessage);
  }
}
