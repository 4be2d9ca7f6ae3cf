/*
 * Login dialog for phone number and password, with links to the user and privacy agreements and
 * entry points for registration, password reset and third-party login. initView binds the views
 * and sends every button click to one LoginVeiwClickListener, which requires the agreement box to
 * be checked before any login. Phone login hashes the password and sends it with the stored login
 * parameters through UserApiService.login2. On success, finishPhoneLogin saves the session and
 * posts an EventBus message. Registration and third-party login are handed off through EventBus or
 * LoginEventMessage and are not carried out here.
 */
package org.evvovo.feature_app_main.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import org.evvovo.common_core.AppCore;
import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.arouter.ShareManagerService;
import org.evvovo.common_core.base.BaseDialog;
import org.evvovo.common_core.bean.UserInfoEntity;
import org.evvovo.common_core.event.EventMessage;
import org.evvovo.common_core.event.LoginEventMessage;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_core.utils.MD5Utils;
import org.evvovo.common_core.utils.StringUtils;
import org.evvovo.common_core.utils.Utils;
import org.evvovo.common_network.NetworkHelper;
import org.evvovo.common_network.api.UserApiService;
import org.evvovo.feature_analytics.AnalyticsCore;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.activity.SignInActivity;
import org.evvovo.feature_base.activity.ReadH5Activity;
import org.evvovo.feature_base.mvvm.RxObserver;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆
 */
public class LoginDialog extends BaseDialog {

    private Button btn_login;
    private ImageView iv_back;
    private ImageView iv_eye;
    private EditText et_phone_number;
    private EditText et_account_psw;
    private TextView tv_register;
    private TextView tv_forget_psw;
    private LinearLayout ll_wechact_login;
    private LinearLayout ll_qq_login;
    private TextView mTvProtocal;
    private LinearLayout mLlDivider;
    private LinearLayout mLlQQlogo;
    private LinearLayout mLlWclogo;

    private LoginVeiwClickListener mLoginVeiwClickListener;
    private MyTextWatcher mMyTextWatcher;

    /**
     * Progress dialog shown during phone login. Each failure path and a successful login dismiss
     * it.
     */
    private Dialog loginDialog;
    private View view_divider_phone, view_divider_psw;

    public LoginDialog() {
        this.setLayoutId(R.layout.feature_main_dialog_login);
        // Not cancelable, so back press does not close it. Inside this class, only iv_back and
        // tv_register call dismiss.
        this.hasBottomUP(true);
        this.setCancelable(false);
    }

    @Override
    protected void initView() {
        super.initView();
        loginDialog = Utils.getLoadingVeiw(getActivity(), "正在登录中");  //创建dialog
        mMyTextWatcher = new MyTextWatcher();
        mLoginVeiwClickListener = new LoginVeiwClickListener();
        iv_back = mViewHolder.getView(R.id.iv_back);
        tv_register = mViewHolder.getView(R.id.tv_register);
        btn_login = mViewHolder.getView(R.id.btn_login);
        et_phone_number = mViewHolder.getView(R.id.et_phone_number);
        et_account_psw = mViewHolder.getView(R.id.et_account_psw);
        ll_wechact_login = mViewHolder.getView(R.id.ll_wechact_login);
        ll_qq_login = mViewHolder.getView(R.id.ll_qq_login);
        mTvProtocal = mViewHolder.getView(R.id.tv_protocal);
        iv_eye = mViewHolder.getView(R.id.iv_eye);
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        // The character offsets used by the two spans below depend on this exact text, so changing
        // the sentence means changing the offsets.
        spanStr.append("登录注册即表示同意《用户协议》和《隐私协议》");
        ClickableSpan clickableSpanAgreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Log.d("protocal_config: ", CommonCache.serverConfig.protocal_config);
                try {
                    // Reads the user agreement URL from key "user" of the server protocal_config
                    // JSON. Malformed JSON only prints the stack trace and opens nothing.
                    ReadH5Activity.start("用户协议", new JSONObject(CommonCache.serverConfig.protocal_config).getString("user"), false);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_323233));
                ds.setUnderlineText(true);
            }
        };

        // Span 9 to 15 (end exclusive) covers the first bracketed title with both brackets: offset
        // 9 is its opening bracket and 14 its closing one.
        spanStr.setSpan(clickableSpanAgreement, 9, 15, 0);

        ClickableSpan clickableSpanProtocal = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                try {
                    // The privacy link reads key "juvenile". On a JSON error it still opens the
                    // page, with an empty URL, unlike the agreement link.
                    ReadH5Activity.start("隐私政策", new JSONObject(CommonCache.serverConfig.protocal_config).getString("juvenile"), false, "设置");

                } catch (JSONException e) {
                    e.printStackTrace();
                    ReadH5Activity.start("隐私政策", "", false, "设置");
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_323233));
                ds.setUnderlineText(true);
            }
        };

        // Offsets 16 to 22 cover the second bracketed title, including both brackets, and skip the
        // joining character at 15.
        spanStr.setSpan(clickableSpanProtocal, 16, 22, 0);

        // LinkMovementMethod lets the ClickableSpans receive taps. The transparent highlight hides
        // the pressed-link background.
        mTvProtocal.setMovementMethod(LinkMovementMethod.getInstance());
        mTvProtocal.setText(spanStr, TextView.BufferType.SPANNABLE);
        mTvProtocal.setHighlightColor(ContextCompat.getColor(requireActivity().getApplicationContext(), android.R.color.transparent));
        ll_wechact_login.setOnClickListener(mLoginVeiwClickListener);
        ll_qq_login.setOnClickListener(mLoginVeiwClickListener);
        iv_back.setOnClickListener(mLoginVeiwClickListener);
        tv_register.setOnClickListener(mLoginVeiwClickListener);
        // Only the password field drives whether the login button is enabled; see MyTextWatcher.
        et_account_psw.addTextChangedListener(mMyTextWatcher);
        btn_login.setOnClickListener(mLoginVeiwClickListener);
        mTvProtocal.setOnClickListener(mLoginVeiwClickListener);
        iv_eye.setOnClickListener(mLoginVeiwClickListener);
        mLlDivider = mViewHolder.getView(R.id.ll_divider);
        // These look up the same ids as ll_qq_login and ll_wechact_login, so they are the same two
        // views.
        mLlQQlogo = mViewHolder.getView(R.id.ll_qq_login);
        mLlWclogo = mViewHolder.getView(R.id.ll_wechact_login);
        view_divider_phone = mViewHolder.getView(R.id.view_divider_phone);
        view_divider_psw = mViewHolder.getView(R.id.view_divider_psw);
        tv_forget_psw = mViewHolder.getView(R.id.tv_forget_psw);
        tv_forget_psw.setOnClickListener(mLoginVeiwClickListener);
        cbAgree = mViewHolder.getView(R.id.cbAgree);

        et_phone_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    view_divider_phone.setBackgroundColor(Color.parseColor("#FFD1CC"));
                } else {
                    view_divider_phone.setBackgroundColor(Color.parseColor("#E1E1E1"));
                }
            }
        });

        et_account_psw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    view_divider_psw.setBackgroundColor(Color.parseColor("#FFD1CC"));
                } else {
                    view_divider_psw.setBackgroundColor(Color.parseColor("#E1E1E1"));
                }
            }
        });

        if (AppCore.needWxShare()) {
            ll_wechact_login.setVisibility(View.VISIBLE);
        } else {
            ll_wechact_login.setVisibility(View.GONE);
        }
        Log.d("BuildConfig.FLAVOR: ", "overseas");
        // Because mLlWclogo and mLlQQlogo are the WeChat and QQ buttons, both end up hidden
        // whatever needWxShare returned above.
        mLlWclogo.setVisibility(View.GONE);
        mLlQQlogo.setVisibility(View.GONE);
        mLlDivider.setVisibility(View.GONE);
    }

    /**
     * 忘记密码
     * @param from 统计事件名
     */
    private void forgotPwd(String from) {
        // Reuses SignInActivity in reset-password mode and logs the analytics event named by from.
        Intent intent = new Intent(getActivity(), SignInActivity.class);
        intent.putExtra(SignInActivity.KEY_TYPE, SignInActivity.TYPE_RESET_PSW);
        startActivity(intent);
        AnalyticsCore.getInstance().onEvent(getActivity(), from);
    }


    /**
     * @param action 登录平台：weixin 或 qq
     */
    private void otherPlatFormLogin(String action) {
        // The share module is looked up through ARouter. If it is not found, isInstall stays false
        // and the matching not-installed toast is shown.
        ShareManagerService service = (ShareManagerService) ARouter.getInstance().build("/feature_share/share").navigation();
        boolean isInstall = false;
        if (service != null) {
            isInstall = service.isInstall(getActivity(), action);
        }
        if (action.equals("weixin") && !isInstall) {
            ToastUtils.showShort("您没有安装微信");
        } else if (action.equals("qq") && !isInstall) {
            ToastUtils.showShort("您没有安装QQ");
        } else {
            // The third-party login itself is left to whoever handles LoginEventMessage; this
            // dialog stays open.
            new LoginEventMessage(action).send();
        }

    }

    private AppCompatCheckBox cbAgree;

    /**
     * Returns false after a toast when the agreement box is unchecked. The phone, WeChat and QQ
     * login paths each call this first.
     */
    private boolean checkAgree() {
        if (cbAgree.isChecked()) {
            return true;
        }
        ToastUtils.showShort("请同意\"用户隐私协议\"");
        return false;
    }

    private void phoneLogin() {
        phoneNumber = et_phone_number.getText().toString();
        password = et_account_psw.getText().toString().trim();
        // The loading dialog is shown before validation, so each early return must dismiss it.
        loginDialog.show();
        // Each of the two checks rejects input when exactly one of the two fields is blank.
        if (StringUtils.isBlank(phoneNumber) && !StringUtils.isBlank(password)) {
            Toast.makeText(getActivity(), "号码不能为空，请输入号码", Toast.LENGTH_LONG).show();
            loginDialog.dismiss();
            return;
        }
        if (!StringUtils.isBlank(phoneNumber) && StringUtils.isBlank(password)) {
            Toast.makeText(getActivity(), "密码不能为空，请输入密码", Toast.LENGTH_LONG).show();
            loginDialog.dismiss();
            return;
        }
        // If hashing throws, psw stays null and that null is put as the password parameter.
        String psw = null;
        try {
            psw = MD5Utils.getStringMD5String(password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts from the shared login parameters and adds type MP, the phone number as typed and
        // the hashed password.
        HashMap<String, String> params = UserSp.getInstance().getLoginParams();
        params.put("type", "MP");
        params.put("phone_number", phoneNumber);
        params.put("password", psw);
        // From here on, password holds the hash, and finishPhoneLogin stores that value.
        password = psw;
        NetworkHelper.getInstance()
                .obtainRetrofitService(UserApiService.class)
                .login2(params)
                .subscribe(new RxObserver<UserInfoEntity>(null) {
                    @Override
                    public void onNext(UserInfoEntity userInfoEntity) {
                        finishPhoneLogin(userInfoEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showShort(e.getMessage());
                        loginDialog.dismiss();
                    }
                });

    }

    /**
     * Records MP as the login type with the returned default_name and stores the phone number and
     * hashed password in MMKV. It then saves the user entity, reports the IP-location result to
     * analytics and posts the login event.
     */
    private void finishPhoneLogin(UserInfoEntity result) {
        HashMap<String, String> map = new HashMap<>();
        map.put("default_name", result.default_name);
        UserSp.getInstance().putLoginType(UserSp.LoginType.MP, map);
        Log.d("savepnosw:", phoneNumber);
        MMKVUtils.getInstance().putString("phone_number", phoneNumber);
        MMKVUtils.getInstance().putString("password", password);

        ToastUtils.showShort("登录成功");
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
        UserSp.getInstance().putEntity(result);
        String location = result.location;
        String locationState = "";
        // A location text containing the failure marker is reported as failed and any other as
        // success. The logged string joins that state with the raw location text.
        if (location.contains("失败")) {
            locationState = "失败";
        } else {
            locationState = "成功";
        }
        String locationResult = "ip定位结果:" + locationState + "," + "ip定位:" + location;
        AnalyticsCore.getInstance().onEvent("local_response", "service", locationResult);
        // Posted last, after the user entity is saved, so receivers see the new session.
        EventBus.getDefault().post(new EventMessage(2, LOGIN_MP));
    }

    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Any non-empty password enables the button, even with an empty phone number. Clearing
            // the password disables it again.
            if (editable.length() > 0) {
                btn_login.setEnabled(true);
                btn_login.setBackgroundResource(R.drawable.feature_main_register_btn_press);
            } else {
                btn_login.setEnabled(false);
                btn_login.setBackgroundResource(R.drawable.feature_main_register_btn_unpress);
            }
        }

    }


    private class LoginVeiwClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // All clickable views share this one listener and are told apart by view id.
            int id = view.getId();
            if (id == R.id.iv_back) {
                et_phone_number.setText("");
                et_account_psw.setText("");

                dismiss();
            } else if (id == R.id.tv_register) {
                // Registration is requested through EventBus with REGISTE_CODE. The dialog then
                // clears its fields and closes.
                EventBus.getDefault().post(new EventMessage(2, REGISTE_CODE));
                et_phone_number.setText("");
                et_account_psw.setText("");
                dismiss();
            } else if (id == R.id.btn_login) {
                if (checkAgree() == false) return;
                phoneLogin();
            } else if (id == R.id.ll_wechact_login) {
                if (checkAgree() == false) return;
                et_phone_number.setText("");
                et_account_psw.setText("");
                otherPlatFormLogin("weixin");
            } else if (id == R.id.ll_qq_login) {
                if (checkAgree() == false) return;
                et_phone_number.setText("");
                et_account_psw.setText("");
                otherPlatFormLogin("qq");
            } else if (id == R.id.tv_protocal) {
                try {
                    ReadH5Activity.start("隐私政策", new JSONObject(CommonCache.serverConfig.protocal_config).getString("juvenile"), false, "设置");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (id == R.id.iv_eye) {
                // Toggles between visible and masked password by comparing the exact input type,
                // then swaps the eye icon to match.
                if (et_account_psw.getInputType() != EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {

                    et_account_psw.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                    iv_eye.setImageResource(R.drawable.icon_login_eye_open);

                } else {
                    // The masked type combines TYPE_CLASS_TEXT with the password variation. The
                    // visible case sets only the variation value, which is what the comparison
                    // above checks.
                    et_account_psw.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);

                    iv_eye.setImageResource(R.drawable.icon_login_eye_close);
                }
                Editable etable = et_account_psw.getText();
                // Puts the cursor back at the end of the text after the input type change.
                Selection.setSelection(etable, etable.length());
            } else if (id == R.id.tv_forget_psw) {
                forgotPwd("my_enter_reset_psw");
            }
        }
    }

    /**
     * Both are set by phoneLogin and read by finishPhoneLogin; password holds the MD5 hash once
     * the request is sent.
     */
    String password;
    String phoneNumber;

    /**
     * Codes carried in EventMessage. This class posts REGISTE_CODE and LOGIN_MP; LOGIN_QQ and
     * LOGIN_WX are not used in it.
     */
    public final static int REGISTE_CODE = 1;
    public final static int LOGIN_MP = 2;
    public final static int LOGIN_QQ = 3;
    public final static int LOGIN_WX = 4;

}
