/*
 * Runs a two-step phone binding screen. In the first step the user enters a phone number, requests
 * a verification code, and submits the code for a server check. When the check succeeds, the phone
 * section is swapped for a password section, and the password's MD5 digest is sent with the number
 * and code in a register request. The phoneNum and codeNum fields carry values from earlier taps
 * into later requests, so the taps follow the order get code, save, over. A successful register
 * merges the server's user entity with the stored one, saves login data and closes the screen.
 */
package org.evvovo.feature_app_main.activity;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.bean.UserInfoEntity;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_core.utils.JSONUtils;
import org.evvovo.common_core.utils.MD5Utils;
import org.evvovo.common_core.utils.ManifestMetaDataUtils;
import org.evvovo.common_core.utils.StringUtils;
import org.evvovo.common_core.utils.Utils;
import org.evvovo.common_network.NetworkHelper;
import org.evvovo.common_network.api.UserApiService;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.databinding.FeatureMainActivityBindPhoneBinding;
import org.evvovo.feature_app_main.mvvm.BaseActivity;
import org.evvovo.feature_base.mvvm.RxObserver;

import timber.log.Timber;

/**
 * 描述: 绑定手机页面
 */
public class BindPhoneActivity extends BaseActivity<FeatureMainActivityBindPhoneBinding> {
    private EditText mEtPhoneNum;
    private EditText mEtAuthNum;
    private Button mBtnSave;
    private TextView mTvGetCode;
    private LinearLayout mLlBindPhone;
    private LinearLayout mLlBindCode;
    private TextView mTvPhone;
    private EditText mEtPsw;
    private Button mBtnOver;
    /**
     * Holds the MD5Utils digest of the typed password after the over tap, not the typed text; that
     * digest is both sent as "password" and stored in MMKV.
     */
    private String psw;

    /**
     * Loading dialog shown while the register request runs; both register callbacks dismiss it.
     */
    private Dialog bingDialog;

    /**
     * Set only when a get-code tap passes the blank check, then reused by the code check and the
     * register request; it stays null if get code was never tapped.
     */
    private String phoneNum;
    /**
     * Captured at the save tap and reused by register, so editing the code field after the check
     * does not change what register sends.
     */
    private String codeNum;

    @Override
    protected void initData() {

    }


    private MyTextWatcher mMyTextWatcher;
    private MyClickListener mMyClickListener;

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initView() {

        // One click listener instance is shared by the get-code, save and over views and
        // dispatches on view id.
        mMyTextWatcher=new MyTextWatcher();
        mMyClickListener=new MyClickListener();
        setTitle("手机绑定");
        mEtPhoneNum = binding.etPhone;
        mEtAuthNum = binding.etAuthCode;
        mBtnSave = binding.btnSave;
        mTvGetCode = binding.tvGetCode;
        mLlBindPhone = binding.llBindPhone;//手机号页面布局
        mLlBindCode = binding.llBindCode;
        mTvPhone = binding.tvPhone;
        mEtPsw = binding.etPsw;
        mBtnOver = binding.btnOver;

        // Both action buttons start disabled; the text watchers and the get-code success path are
        // what enable them.
        mBtnSave.setEnabled(false);
        mBtnOver.setEnabled(false);

        // Gates the over button: any non-empty text, even one character, enables it with the
        // pressed background, and clearing the field disables it again.
        mEtPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length()>0){
                    mBtnOver.setEnabled(true);
                    mBtnOver.setBackgroundResource(R.drawable.feature_main_register_btn_press);
                }else {
                    mBtnOver.setEnabled(false);
                    mBtnOver.setBackgroundResource(R.drawable.feature_main_register_btn_unpress);
                }

            }
        });
        // Initial state shows only the phone-and-code step; checkAuthorCode flips these four
        // visibilities when the code is accepted.
        mBtnOver.setVisibility(View.GONE);
        mBtnSave.setVisibility(View.VISIBLE);
        mLlBindPhone.setVisibility(View.VISIBLE);
        mLlBindCode.setVisibility(View.GONE);
        mTvGetCode.setOnClickListener(mMyClickListener);
        // Only the code field gets a watcher, so the phone field's content never affects button
        // state.
        mEtAuthNum.addTextChangedListener(mMyTextWatcher);
        mBtnSave.setOnClickListener(mMyClickListener);
        mBtnOver.setOnClickListener(mMyClickListener);
    }
    /**
     * Enables save whenever the code field has at least one character and disables it when empty;
     * getAuthorCode's success path can also enable save independently of this watcher.
     */
    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length()>0){
                mBtnSave.setEnabled(true);
                mBtnSave.setBackgroundResource(R.drawable.feature_main_register_btn_press);
            }else {
                mBtnSave.setEnabled(false);
                mBtnSave.setBackgroundResource(R.drawable.feature_main_register_btn_unpress);
            }

        }
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int vId = v.getId();
            Timber.tag("vId: ").d(vId+"");
            // Captures phoneNum, rejects a blank number with a toast, and disables the get-code
            // view with an in-progress label until getAuthorCode's callback re-enables it, which
            // blocks repeated requests meanwhile.
            if (vId == R.id.tv_get_code) {//获取验证码
                phoneNum = mEtPhoneNum.getText().toString();

                if (StringUtils.isBlank(phoneNum)) {
                    ToastUtils.showShort("电话号码不能为空");
                    return;
                }
                mTvGetCode.setText("获取中...");
                mTvGetCode.setEnabled(false);
                getAuthorCode(phoneNum);
            } else if (vId == R.id.btn_save) {//保存验证号码
                codeNum = mEtAuthNum.getText().toString();
                // Uses the phoneNum captured at the last get-code tap, not the phone field's
                // current text.
                checkAuthorCode(phoneNum, codeNum);

            } else if (vId == R.id.btn_over) {//完成设置
                psw = mEtPsw.getText().toString();
                // An empty password cannot reach here because the over button is disabled while
                // the field is empty.
                psw = MD5Utils.getStringMD5(psw);
                register(phoneNum, codeNum, psw);

            }

        }
    }

    /**
     * Posts phone_number and valid_number; only error_code 1 advances to the password step by
     * hiding the phone section and save button and showing the password section and over button.
     */
    public void checkAuthorCode(String phoneNum, String validNumber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone_number", phoneNum);
        map.put("valid_number", validNumber);
        NetworkHelper.getInstance().obtainRetrofitService(UserApiService.class)
                .checkAuthorCode(map)
                .subscribe(new RxObserver<ResponseBody>(null) {
                    @Override
                    public void onNext(ResponseBody responseBody) {

                        // Reading the body can throw IOException; it is caught and checkRes stays
                        // empty, so the whole response is ignored without any toast.
                        String checkRes = "";
                        try {
                            checkRes = responseBody.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(checkRes)) {
                            Timber.tag("checkRes: ").d(checkRes);
                            // A body with no error_code falls back to -666 and gets the generic
                            // failure toast; for example {"error_code":-91} shows the code-expired
                            // toast and keeps the user on the phone step.
                            int error_code = JSONUtils.getInt(checkRes, "error_code", -666);
                            if (1 == error_code) {
                                mLlBindPhone.setVisibility(View.GONE);
                                mLlBindCode.setVisibility(View.VISIBLE);
                                mBtnOver.setVisibility(View.VISIBLE);
                                mBtnSave.setVisibility(View.GONE);
                                setTitle("设置密码");

                            } else if (-9 == error_code) {
                                ToastUtils.showShort("验证码错误");
                            } else if (-91 == error_code) {
                                ToastUtils.showShort("验证码超时，请重新获取");
                            } else {
                                ToastUtils.showShort("验证失败，请重试");
                            }
                        }

                    }
                });
    }

    /**
     * Shows the loading dialog and sends the number, code, hashed password, a fixed "android"
     * source, the manifest channel value, and the nickname and icon taken from the stored entity.
     */
    private void register(String phoneNum, String codeNum, String psw) {
        Timber.tag("register: ").d(phoneNum);
        bingDialog = Utils.showLoaddingView(this, "绑定中");
        // The channel is read from manifest meta-data, so it depends on the build, not on user
        // input.
        String channel = ManifestMetaDataUtils.getString(this, "UMENG_CHANNEL");
        HashMap<String, String> map = new HashMap<>();
        map.put("phone_number", phoneNum);
        map.put("valid_number", codeNum);
        map.put("password", psw);
        map.put("source", "android");
        map.put("channel", channel);
        // Sends the stored entity's default_name as nickname and its avatar as icon.
        map.put("nickname", UserSp.getInstance().getEntity().default_name);
        map.put("icon", UserSp.getInstance().getEntity().avatar);
        NetworkHelper.getInstance().obtainRetrofitService(UserApiService.class)
                .register(map)
                .subscribe(new RxObserver<ResponseBody>(null) {
                    @Override
                    public void onNext(ResponseBody registerRetr) {
                        // Dismissing first closes the dialog even when the body is empty or the
                        // code is not 1.
                        bingDialog.dismiss();
                        String s = "";
                        try {
                            s = registerRetr.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(s)) {
                            // The fallback here is 1, unlike the -666 used elsewhere, so a body
                            // without error_code is treated as success and parsed as a user
                            // entity.
                            int error_code = JSONUtils.getInt(s, "error_code", 1);
                            if (1 != error_code) {
                                ToastUtils.showShort("绑定失败，请重试");
                                return;
                            }
                            // The server entity keeps its own fields except avatar and nickname,
                            // which are copied from the previously stored entity; bindPhoneNumber
                            // is set to the bound number before saving.
                            UserInfoEntity entity = new Gson().fromJson(s, UserInfoEntity.class);
                            UserInfoEntity oriEntity = UserSp.getInstance().getEntity();
                            entity.avatar = oriEntity.avatar;
                            entity.nickname = oriEntity.nickname;
                            entity.bindPhoneNumber = phoneNum;
                            HashMap<String, String> map = new HashMap<>();
                            map.put("default_name", entity.default_name);
                            // Records login type MP with default_name as its extra data; the phone
                            // number and hashed password then go to MMKV, and putEntity replaces
                            // the stored user before the screen finishes.
                            UserSp.getInstance().putLoginType(UserSp.LoginType.MP, map);

                            MMKVUtils.getInstance().putString("phone_number",phoneNum);
                            MMKVUtils.getInstance().putString("password",psw);
                            UserSp.getInstance().putEntity(entity);
                            finish();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        bingDialog.dismiss();
                        Timber.tag("binphoneStrf: ").d(e.getMessage());
                    }
                });
    }

    /**
     * Requests a verification code for the number with the country code fixed at "86". Every
     * outcome that reaches a callback restores the get-code label and re-enables it so the user
     * can ask again; only error_code 1 also enables save.
     */
    private void getAuthorCode(String phoneNum) {
        String countryCode = "86";
        Timber.tag("getCode: ").d(phoneNum);

        NetworkHelper.getInstance().obtainRetrofitService(UserApiService.class)
                .getAuthorCode(phoneNum, countryCode)
                .subscribe(new RxObserver<ResponseBody>(null) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // A null body skips every branch, leaving the get-code view disabled with
                        // its in-progress label.
                        if (responseBody != null) {

                            String getCodeRess = "";
                            try {
                                getCodeRess = responseBody.string();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Timber.tag("getCodeRess: ").d(getCodeRess);
                            // The parse runs even when reading the body failed and left the string
                            // empty; -5 and -7 each show their own toast about the number's
                            // registration state.
                            int error_code = JSONUtils.getInt(getCodeRess, "error_code", -666);
                            if (1 == error_code) {
                                mTvGetCode.setText("获取验证码");
                                mTvGetCode.setEnabled(true);
                                mBtnSave.setEnabled(true);
                                mBtnSave.setBackgroundResource(R.drawable.feature_main_register_btn_press);
                                ToastUtils.showShort("验证码正在接收中，请稍后");

                            } else if (-5 == error_code) {
                                mTvGetCode.setEnabled(true);
                                mTvGetCode.setText("获取验证码");
                                ToastUtils.showShort("该手机号未注册，请直接使用此手机注册");
                            } else if (-7 == error_code) {
                                mTvGetCode.setEnabled(true);
                                mTvGetCode.setText("获取验证码");
                                ToastUtils.showShort("该手机号已注册过，请直接登陆");

                            } else {
                                mTvGetCode.setText("获取验证码");
                                mTvGetCode.setEnabled(true);
                                ToastUtils.showShort("验证码获取失败，请重新尝试");
                            }
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showShort(e.getMessage());
                        mTvGetCode.setEnabled(true);
                        mTvGetCode.setText("获取验证码");
                        Timber.tag("getCodeRes: ").d(e.getMessage() + "error");
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
