/*
 * Binds the views of the feature_main_activity_user_info layout to final typed fields, so callers
 * reach the save button, head image, change rows and the ID, nickname and phone views without
 * doing their own lookups. A caller either calls inflate, which inflates the layout and passes the
 * new root to bind, or calls bind on a view tree it already holds. bind looks up each child by ID
 * in a fixed order, stops at the first one that is absent and throws a NullPointerException naming
 * it. When all nine are found, it casts the root to LinearLayout and builds the binding.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common_core.widget.CircleImageView;
import org.evvovo.feature_app_main.R;

public final class FeatureMainActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llChangeHead;

  @NonNull
  public final LinearLayout llChangeId;

  @NonNull
  public final LinearLayout llChangeNickname;

  @NonNull
  public final LinearLayout llChangePhone;

  @NonNull
  public final TextView tvId;

  /**
   * Typed as EditText, unlike tvId and tvPhone, so this view accepts text input while those two
   * only display text.
   */
  @NonNull
  public final EditText tvNickname;

  @NonNull
  public final TextView tvPhone;

  private FeatureMainActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull CircleImageView ivHead, @NonNull LinearLayout llChangeHead,
      @NonNull LinearLayout llChangeId, @NonNull LinearLayout llChangeNickname,
      @NonNull LinearLayout llChangePhone, @NonNull TextView tvId, @NonNull EditText tvNickname,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivHead = ivHead;
    this.llChangeHead = llChangeHead;
    this.llChangeId = llChangeId;
    this.llChangeNickname = llChangeNickname;
    this.llChangePhone = llChangePhone;
    this.tvId = tvId;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done below with addView, so the view
    // returned is the layout's own root; inflating with true would return parent instead, and bind
    // would then cast the wrong view.
    View root = inflater.inflate(R.layout.feature_main_activity_user_info, parent, false);
    if (attachToParent) {
      // Parent is required whenever attachToParent is true: a null parent reaches this call and
      // throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FeatureMainActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any break skips the return and falls to the error lines below, with id still holding the
    // failed ID; for example, if btn_save is found but iv_head is not, the message names iv_head
    // and no later lookups run.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_change_head;
      LinearLayout llChangeHead = ViewBindings.findChildViewById(rootView, id);
      if (llChangeHead == null) {
        break missingId;
      }

      id = R.id.ll_change_id;
      LinearLayout llChangeId = ViewBindings.findChildViewById(rootView, id);
      if (llChangeId == null) {
        break missingId;
      }

      id = R.id.ll_change_nickname;
      LinearLayout llChangeNickname = ViewBindings.findChildViewById(rootView, id);
      if (llChangeNickname == null) {
        break missingId;
      }

      id = R.id.ll_change_phone;
      LinearLayout llChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (llChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      // The generic lookup casts to the declared type, so a view with this ID that is not an
      // EditText fails with ClassCastException, not with the missing-view message.
      EditText tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root that is not a LinearLayout,
      // so bind expects the root of this layout.
      return new FeatureMainActivityUserInfoBinding((LinearLayout) rootView, btnSave, ivHead,
          llChangeHead, llChangeId, llChangeNickname, llChangePhone, tvId, tvNickname, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
