/*
 * Binds the feature_main_dailog_registe layout, a ConstraintLayout root, to sixteen typed child
 * fields. The children are four LinearLayouts, three Buttons, three EditTexts, an
 * AppCompatCheckBox, an ImageView, three TextViews and a plain View. Both inflate overloads hand
 * the new root to bind. bind resolves every child by id in a fixed sequence and builds the binding
 * only if all are found; otherwise it throws, naming the first missing id. The private constructor
 * only stores what bind found.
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

public final class FeatureMainDailogRegisteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout areaSeleteLayout;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnSureCode;

  @NonNull
  public final Button btnSureRegister;

  @NonNull
  public final AppCompatCheckBox cbAgree;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final EditText etInputPsw;

  @NonNull
  public final EditText etRegisterPhoneNumber;

  @NonNull
  public final ImageView ivNoRegiste;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llInputPhone;

  @NonNull
  public final LinearLayout llPsw;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvProtocal;

  /**
   * Typed as plain View, so bind accepts whatever widget carries view_divider_phone without
   * needing a narrower type.
   */
  @NonNull
  public final View viewDividerPhone;

  /**
   * Takes the root plus every child in the order bind looked them up. Every argument comes from
   * bind, which has already checked each one for null.
   */
  private FeatureMainDailogRegisteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout areaSeleteLayout, @NonNull Button btnGetCode,
      @NonNull Button btnSureCode, @NonNull Button btnSureRegister,
      @NonNull AppCompatCheckBox cbAgree, @NonNull EditText etInputCode,
      @NonNull EditText etInputPsw, @NonNull EditText etRegisterPhoneNumber,
      @NonNull ImageView ivNoRegiste, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llInputPhone, @NonNull LinearLayout llPsw, @NonNull TextView tvArea,
      @NonNull TextView tvNotice, @NonNull TextView tvProtocal, @NonNull View viewDividerPhone) {
    this.rootView = rootView;
    this.areaSeleteLayout = areaSeleteLayout;
    this.btnGetCode = btnGetCode;
    this.btnSureCode = btnSureCode;
    this.btnSureRegister = btnSureRegister;
    this.cbAgree = cbAgree;
    this.etInputCode = etInputCode;
    this.etInputPsw = etInputPsw;
    this.etRegisterPhoneNumber = etRegisterPhoneNumber;
    this.ivNoRegiste = ivNoRegiste;
    this.llCode = llCode;
    this.llInputPhone = llInputPhone;
    this.llPsw = llPsw;
    this.tvArea = tvArea;
    this.tvNotice = tvNotice;
    this.tvProtocal = tvProtocal;
    this.viewDividerPhone = viewDividerPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainDailogRegisteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainDailogRegisteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true, the addView
    // below attaches the view and requires a non-null parent; the single-argument overload passes
    // null and false.
    View root = inflater.inflate(R.layout.feature_main_dailog_registe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainDailogRegisteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, so control reaches the throw with id
    // naming the first missing view. For example, a layout that has every view except ll_code and
    // tv_notice reports ll_code, because it is checked earlier.
    missingId: {
      id = R.id.area_selete_layout;
      LinearLayout areaSeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaSeleteLayout == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_sure_code;
      Button btnSureCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSureCode == null) {
        break missingId;
      }

      id = R.id.btn_sure_register;
      Button btnSureRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnSureRegister == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is camelCase, so the layout must declare it as cbAgree
      // exactly for the lookup to succeed.
      id = R.id.cbAgree;
      AppCompatCheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_input_code;
      EditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.et_input_psw;
      EditText etInputPsw = ViewBindings.findChildViewById(rootView, id);
      if (etInputPsw == null) {
        break missingId;
      }

      id = R.id.et_register_phone_number;
      EditText etRegisterPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_no_registe;
      ImageView ivNoRegiste = ViewBindings.findChildViewById(rootView, id);
      if (ivNoRegiste == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_input_phone;
      LinearLayout llInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (llInputPhone == null) {
        break missingId;
      }

      id = R.id.ll_psw;
      LinearLayout llPsw = ViewBindings.findChildViewById(rootView, id);
      if (llPsw == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_protocal;
      TextView tvProtocal = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocal == null) {
        break missingId;
      }

      id = R.id.view_divider_phone;
      // Last check in the sequence; reaching the return below means all sixteen children were
      // found.
      View viewDividerPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerPhone == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after every lookup, so a missing child is reported before
      // a wrongly typed root.
      return new FeatureMainDailogRegisteBinding((ConstraintLayout) rootView, areaSeleteLayout,
          btnGetCode, btnSureCode, btnSureRegister, cbAgree, etInputCode, etInputPsw,
          etRegisterPhoneNumber, ivNoRegiste, llCode, llInputPhone, llPsw, tvArea, tvNotice,
          tvProtocal, viewDividerPhone);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
