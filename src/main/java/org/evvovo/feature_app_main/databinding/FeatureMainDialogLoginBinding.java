/*
 * Gives typed access to the views of the login dialog layout. A caller obtains an instance either
 * through inflate, which builds the layout and then hands its root to bind, or through bind
 * directly on a view tree that is already inflated. bind looks up sixteen child views by id in a
 * fixed order and stops at the first one that is absent, throwing with that id's resource name.
 * Only a complete lookup reaches the private constructor, so every public field of a returned
 * instance refers to a view found under the same root.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_app_main.R;

/**
 * Instances are immutable holders: each field is final and set once by the private constructor,
 * which only bind calls.
 */
public final class FeatureMainDialogLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final AppCompatCheckBox cbAgree;

  @NonNull
  public final ConstraintLayout clSocial;

  @NonNull
  public final EditText etAccountPsw;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final LinearLayout llDivider;

  @NonNull
  public final LinearLayout llQqLogin;

  @NonNull
  public final LinearLayout llWechactLogin;

  @NonNull
  public final TextView tvForgetPsw;

  @NonNull
  public final TextView tvInf;

  @NonNull
  public final TextView tvProtocal;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final View viewDividerPhone;

  @NonNull
  public final View viewDividerPsw;

  /**
   * Private, so a caller cannot pass views that did not come from one successful bind; arguments
   * are stored unchanged.
   */
  private FeatureMainDialogLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull AppCompatCheckBox cbAgree, @NonNull ConstraintLayout clSocial,
      @NonNull EditText etAccountPsw, @NonNull EditText etPhoneNumber, @NonNull ImageView ivBack,
      @NonNull ImageView ivEye, @NonNull LinearLayout llDivider, @NonNull LinearLayout llQqLogin,
      @NonNull LinearLayout llWechactLogin, @NonNull TextView tvForgetPsw, @NonNull TextView tvInf,
      @NonNull TextView tvProtocal, @NonNull TextView tvRegister, @NonNull View viewDividerPhone,
      @NonNull View viewDividerPsw) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbAgree = cbAgree;
    this.clSocial = clSocial;
    this.etAccountPsw = etAccountPsw;
    this.etPhoneNumber = etPhoneNumber;
    this.ivBack = ivBack;
    this.ivEye = ivEye;
    this.llDivider = llDivider;
    this.llQqLogin = llQqLogin;
    this.llWechactLogin = llWechactLogin;
    this.tvForgetPsw = tvForgetPsw;
    this.tvInf = tvInf;
    this.tvProtocal = tvProtocal;
    this.tvRegister = tvRegister;
    this.viewDividerPhone = viewDividerPhone;
    this.viewDividerPsw = viewDividerPsw;
  }

  /**
   * Returns the same root object each time; this is the view a caller adds to a window or
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static FeatureMainDialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static FeatureMainDialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout
    // parameters; attaching, if asked for, is done on the next lines, after which bind runs on the
    // same root.
    View root = inflater.inflate(R.layout.feature_main_dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id that cannot be found under rootView;
   * otherwise returns a new binding over rootView.
   */
  @NonNull
  public static FeatureMainDialogLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and falling through to the
    // error path below it.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed. For example, if btn_login is found but cbAgree is not, id ends as R.id.cbAgree.
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cbAgree;
      AppCompatCheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.cl_social;
      ConstraintLayout clSocial = ViewBindings.findChildViewById(rootView, id);
      if (clSocial == null) {
        break missingId;
      }

      id = R.id.et_account_psw;
      EditText etAccountPsw = ViewBindings.findChildViewById(rootView, id);
      if (etAccountPsw == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.ll_divider;
      LinearLayout llDivider = ViewBindings.findChildViewById(rootView, id);
      if (llDivider == null) {
        break missingId;
      }

      id = R.id.ll_qq_login;
      LinearLayout llQqLogin = ViewBindings.findChildViewById(rootView, id);
      if (llQqLogin == null) {
        break missingId;
      }

      id = R.id.ll_wechact_login;
      LinearLayout llWechactLogin = ViewBindings.findChildViewById(rootView, id);
      if (llWechactLogin == null) {
        break missingId;
      }

      id = R.id.tv_forget_psw;
      TextView tvForgetPsw = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPsw == null) {
        break missingId;
      }

      id = R.id.tv_inf;
      TextView tvInf = ViewBindings.findChildViewById(rootView, id);
      if (tvInf == null) {
        break missingId;
      }

      id = R.id.tv_protocal;
      TextView tvProtocal = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocal == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.view_divider_phone;
      View viewDividerPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerPhone == null) {
        break missingId;
      }

      id = R.id.view_divider_psw;
      View viewDividerPsw = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerPsw == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // sixteen children were found.
      return new FeatureMainDialogLoginBinding((ConstraintLayout) rootView, btnLogin, cbAgree,
          clSocial, etAccountPsw, etPhoneNumber, ivBack, ivEye, llDivider, llQqLogin,
          llWechactLogin, tvForgetPsw, tvInf, tvProtocal, tvRegister, viewDividerPhone,
          viewDividerPsw);
    }
    // Reached only through a break, so id is the missing view's id; getResourceName turns it into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, such as the name of cbAgree in the
    // example above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
