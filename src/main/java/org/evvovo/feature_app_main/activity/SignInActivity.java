/*
 * Drives a password-reset screen: the user asks for a verification code for a phone number, then
 * submits the phone number, a new password and that code. Both buttons share one click listener,
 * which calls getAuthCode or resetPsw. Each of these checks its input fields, then calls
 * SignViewModel with a callback that parses the JSON reply and branches on its "error_code". After
 * a code request succeeds, a 45-second countdown keeps the code button disabled. After a
 * successful reset, the phone number goes back to the caller as the activity result and the screen
 * closes.
 */
package org.evvovo.feature_app_main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import org.evvovo.common_core.utils.JSONUtils;
import org.evvovo.common_core.utils.MD5Utils;
import org.evvovo.common_core.utils.StringUtils;
import org.evvovo.feature_analytics.AnalyticsCore;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.databinding.FeatureMainActivitySigninBinding;
import org.evvovo.feature_app_main.mvvm.BaseActivity;
import org.evvovo.feature_app_main.viewmodel.SignViewModel;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SignInActivity extends BaseActivity<FeatureMainActivitySigninBinding> {

    //标记 可以 登录/注册 或者 重制密码
    public final static int TYPE_SIGN_IN=1;
    public final static int TYPE_RESET_PSW=2;

    public final static String KEY_TYPE="KEY_TYPE";
    //电话号码
    public final static String  KEY_PHONE="KEY_PHONE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content view is set, so this call comes
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays, because the
        // window shows password fields.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        mMyClickListener = new MyClickListener();
        // 45 000 ms in total with a tick every 1 000 ms, so the button label counts down roughly
        // from 44 to 0 before onFinish re-enables it.
        counter = new Counter(1000 * 45, 1000);
        // The reset button is forced visible because this screen only runs the reset flow.
        binding.resetbtn.setVisibility(View.VISIBLE);
        codeUrl = "reset_password_request";
        statCodeValue = "重置密码验证码";

        Timber.tag("onc: ").e("true");

        binding.resetbtn.setOnClickListener(mMyClickListener);
        binding.authcodebtn.setOnClickListener(mMyClickListener);

    }


    @Override
    protected void initView() {
        Timber.tag("initViews: ").e("true");
    }

    @Override
    protected void initViewModel() {
        mSignViewModel = addViewModel(SignViewModel.class);
    }

    @Override
    protected void initData() {

    }

    /**
     * One listener instance serves both buttons and tells them apart by view id.
     */
    MyClickListener mMyClickListener;

    class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.authcodebtn) {
                getAuthCode();
            } else if (id == R.id.resetbtn) {
                resetPsw();
            }
        }
    }

    /**
     * Created in onCreate and started only after the server accepts a code request.
     */
    Counter counter;

    class Counter extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to { #start()} until the countdown is done and { #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          { #onTick(long)} callbacks.
         */
        public Counter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Each callback checks the button first, so a tick that comes after the views are gone
            // does nothing.
            if (binding.authcodebtn != null) {
                binding.authcodebtn.setText("获取验证码");
                binding.authcodebtn.setBackgroundResource(R.drawable.boundshape_gray_radiu10);
                binding.authcodebtn.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (binding.authcodebtn != null) {
                // Integer division cuts off the remainder, so 44 999 ms left shows as 44 seconds.
                binding.authcodebtn.setText("" + millisUntilFinished / 1000 + "秒后可重发");
            }
        }
    }

    /**
     * 重制密码
     */

    private void resetPsw() {
        // All three fields must be non-blank before any request is sent; otherwise a toast is
        // shown and nothing else happens.
        if (StringUtils.isBlank(binding.phonenumber.getText().toString()) || StringUtils.isBlank(binding.password.getText().toString()) || StringUtils.isBlank(binding.authcode.getText().toString())) {
            Toast.makeText(this, "手机号、密码和验证码都不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        AnalyticsCore.getInstance().onEvent(this,"my_click_reset");
        String md5pws = null;
        try {
            // The trimmed password is MD5-hashed here, so only the hash is passed to the view
            // model.
            md5pws = MD5Utils.getStringMD5String(binding.password.getText().toString().trim());
        } catch (Exception e) {
        }

        // The phone number goes out untrimmed here, while getAuthCode trims it.
        mSignViewModel.resetPsw(binding.phonenumber.getText().toString(), md5pws, binding.authcode.getText().toString().trim(), new SignViewModel.SignVMCallBack() {
            @Override
            public void backReset(String response) {
                Timber.tag("bes: ").e(response);
                if (response == null) {
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                } catch (JSONException e) {
                }
                // -666 is passed as the fallback value, and only an error_code of exactly 1 counts
                // as success.
                int code = JSONUtils.getInt(jsonObject, "error_code", -666);
                if (code == 1) {
                    Intent intent = new Intent();
                    intent.putExtra(KEY_PHONE, binding.phonenumber.getText().toString());
                    // The result is set before finish() so the caller receives RESULT_OK with the
                    // phone number under KEY_PHONE.
                    setResult(RESULT_OK, intent);
                    finish();
                    Toast.makeText(SignInActivity.this, "重置密码成功，请使用新的密码登陆", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(SignInActivity.this, "重置失败，请检查验证码或手机号是否正确", Toast.LENGTH_SHORT).show();
                }

            }

            // The callback type has two methods, and this flow uses only backReset.
            @Override
            public void backCode(String response) {
            }
        });


    }


    private void getAuthCode() {
        Timber.tag("gacd: ").e("true " + binding.phonenumber.getText().toString());
        if (StringUtils.isBlank(binding.phonenumber.getText().toString())) {
            Toast.makeText(this, "电话号码不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        // On code 1 the countdown starts and the button is disabled. Codes -5 and -7 each show
        // their own message, and any other code is shown inside the failure toast.
        mSignViewModel.getAuthCode(binding.phonenumber.getText().toString().trim(), new SignViewModel.SignVMCallBack() {
            @Override
            public void backCode(String response) {
                Timber.tag("bcode: ").e(response);

                if (response == null) {
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                } catch (JSONException e) {
                }
                int code = JSONUtils.getInt(jsonObject, "error_code", -666);
                if (code == 1) {
                    Toast.makeText(SignInActivity.this, "验证码正在接收中，请稍后", Toast.LENGTH_LONG).show();
                    counter.start();
                    // The button is disabled at the same time as the countdown starts;
                    // Counter.onFinish restores its background and enables it again.
                    binding.authcodebtn.setBackgroundResource(R.drawable.corners_bg_login_disable);
                    binding.authcodebtn.setEnabled(false);
                } else if (code == -5) {
                    Toast.makeText(SignInActivity.this, "该手机号未注册，请直接使用此手机注册", Toast.LENGTH_LONG).show();
                } else if (code == -7) {
                    Toast.makeText(SignInActivity.this, "该手机号已注册过，请直接登陆", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(SignInActivity.this, "验证码获取失败，请重新尝试(" + code + ")", Toast.LENGTH_LONG).show();
                }

                // This event is logged after every non-null reply, with the numeric code as its
                // value, whichever branch ran.
                AnalyticsCore.getInstance().onEvent(SignInActivity.this, "account_get_valid_failed", "" + code);
            }

            // Left empty because the code-request flow only receives backCode.
            @Override
            public void backReset(String response) {

            }
        });
    }

    /**
     * Set in initViewModel and used by both request methods.
     */
    SignViewModel mSignViewModel;

    private String codeUrl;

    private String statCodeValue;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
