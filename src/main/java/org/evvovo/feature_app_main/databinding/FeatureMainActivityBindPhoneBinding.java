/*
 * Gives typed access to the feature_main_activity_bind_phone layout: two buttons, phone, password
 * and auth-code fields, a get-code text, a phone text, and two LinearLayout groups named for the
 * bind-code and bind-phone sections. inflate builds the tree, and bind resolves the nine children
 * in a fixed order, storing each in a final field. bind returns only when all nine are present;
 * otherwise it throws a NullPointerException carrying the resource name of the first absent one.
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

import org.evvovo.feature_app_main.R;

public final class FeatureMainActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOver;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final LinearLayout llBindCode;

  @NonNull
  public final LinearLayout llBindPhone;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  private FeatureMainActivityBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOver, @NonNull Button btnSave, @NonNull EditText etAuthCode,
      @NonNull EditText etPhone, @NonNull EditText etPsw, @NonNull LinearLayout llBindCode,
      @NonNull LinearLayout llBindPhone, @NonNull TextView tvGetCode, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnOver = btnOver;
    this.btnSave = btnSave;
    this.etAuthCode = etAuthCode;
    this.etPhone = etPhone;
    this.etPsw = etPsw;
    this.llBindCode = llBindCode;
    this.llBindPhone = llBindPhone;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the flag below, while parent, if non-null, still provides
    // layout params.
    View root = inflater.inflate(R.layout.feature_main_activity_bind_phone, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, else this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_over;
      // findChildViewById yields null for a missing id or a non-ViewGroup root, and the break then
      // carries id to the name lookup below.
      Button btnOver = ViewBindings.findChildViewById(rootView, id);
      if (btnOver == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_auth_code;
      EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_psw;
      EditText etPsw = ViewBindings.findChildViewById(rootView, id);
      if (etPsw == null) {
        break missingId;
      }

      // The nested layout groups are bound as plain LinearLayouts, not as separate bindings.
      id = R.id.ll_bind_code;
      LinearLayout llBindCode = ViewBindings.findChildViewById(rootView, id);
      if (llBindCode == null) {
        break missingId;
      }

      id = R.id.ll_bind_phone;
      LinearLayout llBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (llBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new FeatureMainActivityBindPhoneBinding((LinearLayout) rootView, btnOver, btnSave,
          etAuthCode, etPhone, etPsw, llBindCode, llBindPhone, tvGetCode, tvPhone);
    }
    // Example: with et_psw absent, btn_over through et_phone are found and the break leaves id =
    // R.id.et_psw, so the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
