/*
 * Binds the feature_main_activity_signin layout: three EditTexts, a Button, two TextViews and two
 * RelativeLayouts under a LinearLayout root. inflate creates the tree and passes it to bind. bind
 * looks up the eight IDs in a fixed order and either returns a binding with every field set or
 * throws on the first absent one. The binding keeps no state beyond these final references, so
 * repeated bind calls on one tree return distinct objects that point at the same views.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_app_main.R;

public final class FeatureMainActivitySigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText authcode;

  @NonNull
  public final Button authcodebtn;

  @NonNull
  public final RelativeLayout llInput;

  @NonNull
  public final TextView loginOtherTv;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final EditText phonenumber;

  /**
   * Typed as a RelativeLayout, not a Button, so callers that set listeners or state on it work
   * with the layout container.
   */
  @NonNull
  public final RelativeLayout resetbtn;

  /**
   * Three parameters share the EditText type, so their order must match the constructor call in
   * bind or the text fields end up crossed.
   */
  private FeatureMainActivitySigninBinding(@NonNull LinearLayout rootView,
      @NonNull EditText authcode, @NonNull Button authcodebtn, @NonNull RelativeLayout llInput,
      @NonNull TextView loginOtherTv, @NonNull EditText password,
      @NonNull TextView passwordText, @NonNull EditText phonenumber,
      @NonNull RelativeLayout resetbtn) {
    this.rootView = rootView;
    this.authcode = authcode;
    this.authcodebtn = authcodebtn;
    this.llInput = llInput;
    this.loginOtherTv = loginOtherTv;
    this.password = password;
    this.passwordText = passwordText;
    this.phonenumber = phonenumber;
    this.resetbtn = resetbtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView, after inflation has already
   * happened.
   */
  @NonNull
  public static FeatureMainActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feature_main_activity_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainActivitySigninBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and lands on the shared error path, with id
    // set to the lookup that failed. For example, if password is absent, id equals R.id.password
    // and the four views already found are discarded.
    missingId: {
      id = R.id.authcode;
      EditText authcode = ViewBindings.findChildViewById(rootView, id);
      if (authcode == null) {
        break missingId;
      }

      id = R.id.authcodebtn;
      Button authcodebtn = ViewBindings.findChildViewById(rootView, id);
      if (authcodebtn == null) {
        break missingId;
      }

      id = R.id.ll_input;
      RelativeLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.login_other_tv;
      TextView loginOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherTv == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_text;
      TextView passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.phonenumber;
      EditText phonenumber = ViewBindings.findChildViewById(rootView, id);
      if (phonenumber == null) {
        break missingId;
      }

      id = R.id.resetbtn;
      RelativeLayout resetbtn = ViewBindings.findChildViewById(rootView, id);
      if (resetbtn == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise a ClassCastException is thrown
      // even though all eight lookups succeeded.
      return new FeatureMainActivitySigninBinding((LinearLayout) rootView, authcode, authcodebtn,
          llInput, loginOtherTv, password, passwordText, phonenumber, resetbtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
