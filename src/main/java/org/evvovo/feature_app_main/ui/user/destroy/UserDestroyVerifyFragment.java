/*
 * Confirms identity with a phone number and SMS code, then closes the account. The code button
 * checks the phone format and requests a code through the view model. On a response it starts a
 * 60-second `Counter` that disables the button and shows the remaining seconds. One `TextWatcher`
 * shared by both fields recomputes `isInputValid` and the Next colour on every edit. Next calls
 * `clearUser`; on a response, while the activity is still alive, it logs out via `quitLogin` and
 * posts the success action.
 */
package org.evvovo.feature_app_main.ui.user.destroy;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.evvovo.common_core.PribenixUtils;
import org.evvovo.common_core.bean.BaseResponse;
import org.evvovo.common_core.bean.UserInfoEntity;
import org.evvovo.common_core.event.EventMessage;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_core.utils.Base64;
import org.evvovo.common_core.utils.ManifestMetaDataUtils;
import org.evvovo.common_core.utils.Utils;
import org.evvovo.common_core.widget.ShapeView;
import org.evvovo.common_network.NetworkHelper;
import org.evvovo.common_network.api.UserApiService;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.viewmodel.UserDestroyViewModel;
import org.evvovo.feature_base.mvvm.BaseFragment;
import org.evvovo.feature_base.mvvm.RxObserver;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class UserDestroyVerifyFragment extends BaseFragment {
    private EditText  mEditPhone;
    private EditText  mEditCode;
    private ShapeView mSpvCode;
    private ShapeView mSpvNext;

    /**
     * `waitCode` cancels any running countdown before making a new one, so only one timer drives
     * the button; `onDetach` and `onDestroy` cancel it.
     */
    Counter counter;
    private boolean isInputValid = false;

    private UserDestroyViewModel destroyViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.feature_main_fragment_user_destroy_verify;
    }

    @Override
    protected void initViewModel() {
        destroyViewModel = addViewModel(this,UserDestroyViewModel.class);
    }

    @Override
    protected void initView() {
        mEditPhone     = findViewById(R.id.edit_phone);
        mEditCode      = findViewById(R.id.edit_input);
        mSpvCode       = findViewById(R.id.spv_code);

        mEditPhone.addTextChangedListener(textWatcher);
        mEditCode.addTextChangedListener(textWatcher);

        mSpvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = mEditPhone.getText().toString().trim();
                if(RegexUtils.isMobileSimple(phone)){
                    destroyViewModel.getUserDestroyCode(phone).subscribe(new RxObserver<BaseResponse>(null) {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            // These checks skip the countdown if the response arrives after the
                            // activity started finishing.
                            if(getActivity() != null && !getActivity().isFinishing() && mSpvCode != null){
                                waitCode();
                            }
                        }
                    });
                }else{
                    showMessage("请填写正确的手机号");
                }
            }
        });

        mSpvNext = findViewById(R.id.spv_next);
        mSpvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isInputValid is kept by the text watcher: trimmed phone of at least 11 chars that
                // passes the mobile check, and a code of at least 6 chars.
                if(isInputValid){
                    String phone = mEditPhone.getText().toString().trim();
                    String code  = mEditCode.getText().toString().trim();
                    destroyViewModel.clearUser(phone,code).subscribe(new RxObserver<BaseResponse>(null) {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            // The same liveness checks apply here, so a late response neither logs
                            // out nor moves to the success step.
                            if(getActivity() != null && !getActivity().isFinishing() && mSpvCode != null){
                                quitLogin();
                                EventBus.getDefault().post(new EventMessage(EventMessage.What_User_Destroy_ChangeFragment,EventMessage.Action_Destroy_Success));
                            }
                        }
                    });
                }else{
                    showMessage("请填写正确的手机号/验证码");
                }
            }
        });
    }

    private void changeNextUi(){
        if(mSpvNext != null){
            mSpvNext.setSolidColor(!isInputValid ? 0xFFCCCCCC : getResources().getColor(R.color.app_main_color)).show();
        }
    }

    /**
     * This builds the logout parameters: device id bytes as Base64 then URL-encoded, a fixed
     * source, the channel read from manifest meta-data, and the short version name. It posts them
     * through `quitLog`. On a response it clears the session, resets the login type to default
     * with empty parameters, and stores a `UserInfoEntity` parsed from the body. Errors are shown
     * as a toast and logged.
     */
    private void quitLogin(){
        // encodedDeviceId stays "" if encoding fails. UTF-8 is a standard charset on every JVM, so that branch
        // does not run in practice.
        String encodedDeviceId = "";
        try {
            // `getBytes()` with no argument uses the platform default charset before Base64
            // encoding.
            encodedDeviceId = URLEncoder.encode(Base64.encode(PribenixUtils.getDeviceId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Timber.tag("quitLog: ").d("true");
        HashMap<String, String> params = new HashMap<>();
        params.put("bb_ii", encodedDeviceId);

        params.put("source","android");
        params.put("channel", ManifestMetaDataUtils.getString(getActivity(),"UMENG_CHANNEL"));
        params.put("version", Utils.getVersionNameTiny());
        NetworkHelper.getInstance().obtainRetrofitService(UserApiService.class)
                .quitLog(params)
                .subscribe(new RxObserver<ResponseBody>(null) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Logout runs before the body is read, so an `IOException` while reading
                        // still leaves the user logged out; only the default-type reset and entity
                        // storage are skipped.
                        UserSp.getInstance().loginOut();
                        try {
                            String body = responseBody.string();

                            HashMap<String, String> params = new HashMap<>();
                            UserSp.getInstance().putLoginType(UserSp.LoginType.DEFAULT, params);

                            UserInfoEntity entity = new Gson().fromJson(body, UserInfoEntity.class);
                            UserSp.getInstance().putEntity(entity);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showShort(e.getMessage());
                        Timber.tag("logoutE: ").d(e.getMessage());
                    }
                });
    }


    /**
     * This does nothing if the view is gone. Otherwise it replaces any earlier timer, and
     * disabling the button blocks repeat requests until `Counter.onFinish` re-enables it and
     * restores the main colour.
     */
    private void waitCode(){
        if(mSpvCode != null){
            if(counter != null){
                counter.cancel();
            }
            // A 60 000 ms span with a 1000 ms tick gives about one `onTick` per second.
            counter = new Counter(60 * 1000,1000);
            counter.start();
            mSpvCode.setEnabled(false);
            mSpvCode.setStrokeColor(0xFFCCCCCC).show();
            mSpvCode.setTextColor(0xFFCCCCCC);
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields share this watcher and it re-reads both, so the result is the same
            // whichever field was edited last. For example, a 5-character code keeps Next grey
            // even with a valid phone.
            if(mEditCode.getText().toString().trim().length() >= 6 && mEditPhone.getText().toString().trim().length() >= 11 && RegexUtils.isMobileSimple(mEditPhone.getText().toString().trim())){
                isInputValid = true;
            }else{
                isInputValid = false;
            }
            // Next is recoloured on every edit, so it turns grey as soon as either field drops
            // below its rule.
            changeNextUi();
        }
    };

    @Override
    protected void initData() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(counter != null){
            // The countdown is cancelled here, before the view goes away, so ticks stop updating a
            // detached button; calling `cancel` again in `onDestroy` is harmless.
            counter.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(counter != null){
            counter.cancel();
        }
    }

    /**
     * The timer is an inner class so its callbacks can reach `mSpvCode` and resources; `onFinish`
     * reverses what `waitCode` did to the button.
     */
    class Counter extends CountDownTimer {
        public Counter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if(mSpvCode != null){
                mSpvCode.setText("获取验证码");
                mSpvCode.setEnabled(true);
                mSpvCode.setStrokeColor(getResources().getColor(R.color.app_main_color)).show();
                mSpvCode.setTextColor(getResources().getColor(R.color.app_main_color));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if(mSpvCode != null){
                // Integer division truncates, so 58 999 ms remaining shows "58s" and the final
                // partial second shows "0s".
                mSpvCode.setText((millisUntilFinished / 1000) +"s");
            }
        }
    }
}
