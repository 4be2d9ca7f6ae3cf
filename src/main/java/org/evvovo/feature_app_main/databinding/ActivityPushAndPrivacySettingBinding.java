/*
 * Gives typed access to the activity_push_and_privacy_setting layout, whose two image views are
 * the only children it binds. inflate builds the tree, and bind checks that both images exist
 * before the binding is created, so callers can use ivPush and ivRecommend without null checks.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_app_main.R;

public final class ActivityPushAndPrivacySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPush;

  @NonNull
  public final ImageView ivRecommend;

  private ActivityPushAndPrivacySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPush, @NonNull ImageView ivRecommend) {
    this.rootView = rootView;
    this.ivPush = ivPush;
    this.ivRecommend = ivRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushAndPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushAndPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, if given, only supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_push_and_privacy_setting, parent, false);
    if (attachToParent) {
      // Reached only when the caller asked to attach; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushAndPrivacySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup; if ivPush is found but ivRecommend is not, the break
    // leaves id equal to R.id.ivRecommend for the message below.
    missingId: {
      id = R.id.ivPush;
      ImageView ivPush = ViewBindings.findChildViewById(rootView, id);
      if (ivPush == null) {
        break missingId;
      }

      id = R.id.ivRecommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      return new ActivityPushAndPrivacySettingBinding((LinearLayout) rootView, ivPush, ivRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, not the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
