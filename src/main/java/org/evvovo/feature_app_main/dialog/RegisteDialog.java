/*
 * Runs a three-step phone registration in a bottom-up dialog that the user cannot cancel. The user
 * enters a phone number and requests a verification code, then enters and checks the code, then
 * sets a password and registers. Each step reveals the next panel only when the server answers
 * error_code 1. The phoneNumber, code and araeCode fields carry values from earlier steps into
 * later requests. After a successful registration the dialog logs in with the same number and
 * password, stores the returned user and the credentials, and posts a login event on EventBus. A
 * nested AreaDialog picks the dialing prefix that every request sends.
 */
package org.evvovo.feature_app_main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.base.BaseDialog;
import org.evvovo.common_core.bean.UserInfoEntity;
import org.evvovo.common_core.event.EventMessage;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_core.utils.JSONUtils;
import org.evvovo.common_core.utils.MD5Utils;
import org.evvovo.common_core.utils.ManifestMetaDataUtils;
import org.evvovo.common_core.utils.StringUtils;
import org.evvovo.common_core.utils.Utils;
import org.evvovo.common_network.NetworkHelper;
import org.evvovo.common_network.api.UserApiService;
import org.evvovo.feature_analytics.AnalyticsCore;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_base.activity.ReadH5Activity;
import org.evvovo.feature_base.mvvm.RxObserver;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisteDialog extends BaseDialog {
    private AreaDialog mAreaDialog;
    private LinearLayout mLlPhone;
    private LinearLayout mLlCode;
    private EditText mEtCode;
    private EditText mEtPswView;
    private Button btn_code;
    private ImageView iv_no_registe;
    /**
     * Phone number saved when a code is requested. The code check, registration and login all
     * reuse it, even though the number input is cleared once the code is sent.
     */
    private String phoneNumber;
    private Button mBtnSure;
    /**
     * Set only by the confirm-code button. register refuses to run while it is empty.
     */
    private String code;
    private LinearLayout mLPsw;
    private EditText numberView;
    private TextView mTvProtocal;
    private LinearLayout mLlAreaView;
    private TextView mTvAreaCode;
    /**
     * Dialing prefix. The default keeps a leading plus, but a pick in AreaDialog stores it without
     * one. Every request strips plus signs, so both "+86" and "86" are sent as "86".
     */
    private String araeCode = "+86";
    private TextView mTvArea;
    private Button mBtnSureCode;
    /**
     * MD5 hash of the password from the latest post-registration login. finishPhoneLogin persists
     * it.
     */
    private String savePsw;
    /**
     * Loading view for the post-registration login. It is created only after a successful
     * registration, and the login callbacks dismiss it.
     */
    private Dialog loginDialog;


    /**
     * Sets the layout, the bottom-up animation and non-cancelable mode before the base dialog
     * builds its views. Only explicit dismiss calls close it, such as the close icon or a finished
     * login.
     */
    public RegisteDialog() {
        setLayoutId(R.layout.feature_main_dailog_registe);
        hasBottomUP(true);
        setCancelable(false);
    }

    @Override
    protected void initView() {
        super.initView();
        btn_code = mViewHolder.getView(R.id.btn_get_code);
        iv_no_registe = mViewHolder.getView(R.id.iv_no_registe);
        numberView = mViewHolder.getView(R.id.et_register_phone_number);
        mLlPhone = mViewHolder.getView(R.id.ll_input_phone);
        mLlCode = mViewHolder.getView(R.id.ll_code);
        mEtCode = mViewHolder.getView(R.id.et_input_code);
        mEtPswView = mViewHolder.getView(R.id.et_input_psw);
        mBtnSureCode = mViewHolder.getView(R.id.btn_sure_code);
        mTvProtocal = mViewHolder.getView(R.id.tv_protocal);
        mLPsw = mViewHolder.getView(R.id.ll_psw);
        mLlAreaView = mViewHolder.getView(R.id.area_selete_layout);
        mTvAreaCode = mViewHolder.getView(R.id.tv_area_code);
        mTvArea = mViewHolder.getView(R.id.tv_area);
        mBtnSure = mViewHolder.getView(R.id.btn_sure_register);
        mBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("login: ", "areaCode: " + araeCode);

                // Uses the phoneNumber and code saved in earlier steps rather than the input
                // fields, together with the trimmed password.
                register(phoneNumber, code, mEtPswView.getText().toString().trim());
            }
        });
        mTvProtocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Parses protocal_config from the cached server config as JSON and opens the
                    // URL stored under "juvenile". A malformed config or a missing key only prints
                    // the stack trace.
                    ReadH5Activity.start("隐私政策", new JSONObject(CommonCache.serverConfig.protocal_config).getString("juvenile"), false, "设置");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mLlAreaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Created once and then reused, so the area list is built in onCreate only on the
                // first show.
                if (mAreaDialog == null) {
                    mAreaDialog = new AreaDialog(getActivity());
                }
                mAreaDialog.show();
            }
        });

        mEtPswView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables the register button only while the password field has text. The code and
                // phone watchers gate their buttons the same way.
                if (s.length() > 0) {
                    //按钮可用
                    mBtnSure.setEnabled(true);
                    mBtnSure.setBackgroundResource(R.drawable.feature_main_register_btn_press);
                } else {
                    mBtnSure.setEnabled(false);
                    mBtnSure.setBackgroundResource(R.drawable.feature_main_register_btn_unpress);
                }
            }
        });

        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    //按钮可用
                    mBtnSureCode.setEnabled(true);
                    mBtnSureCode.setBackgroundResource(R.drawable.feature_main_register_btn_press);
                } else {
                    mBtnSureCode.setEnabled(false);
                    mBtnSureCode.setBackgroundResource(R.drawable.feature_main_register_btn_unpress);
                }
            }
        });
        //获取验证码界面
        mLlPhone.setVisibility(View.VISIBLE);
        // The code and password panels stay hidden until the server check before each of them
        // succeeds.
        mLlCode.setVisibility(View.GONE);
        mLPsw.setVisibility(View.GONE);

        mBtnSureCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in the field so that register can send it later.
                code = mEtCode.getText().toString().trim();
                checkAuthorCode(phoneNumber, code);
            }
        });
        iv_no_registe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the phone and code inputs before closing. The password input and the
                // saved fields keep their values.
                numberView.setText("");
                mEtCode.setText("");
                dismiss();
            }
        });

        btn_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAuthorCode();
            }
        });

        numberView.addTextChangedListener(new MyTextWatcher());


    }

    /**
     * 获取验证码
     */
    private void getAuthorCode() {

        // Saves the trimmed number for the later steps. A blank value stops here with a toast and
        // sends no request.
        phoneNumber = numberView.getText().toString().trim();
        Log.d("phoneNumber: ", phoneNumber);
        if (StringUtils.isBlank(phoneNumber)) {
            Toast.makeText(getActivity(), "电话号码不能为空", Toast.LENGTH_LONG).show();
        } else {
            // Sends the number and the prefix without its plus, then handles the raw JSON body in
            // onNext.
            NetworkHelper.getInstance()
                    .obtainRetrofitService(UserApiService.class)
                    .getAuthorCode(phoneNumber, araeCode.replace("+", ""))
                    .subscribe(new RxObserver<ResponseBody>(null) {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            if (responseBody != null) {
                                String responseString = "";
                                try {
                                    // If reading the body fails, the string stays empty, so the
                                    // lookups below fall back to -666 and the generic failure
                                    // message.
                                    responseString = responseBody.string();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                Log.d("getAuthorCode: ", responseString);

                                int errorcode = JSONUtils.getInt(responseString, "error_code", -666);
                                String message = JSONUtils.getString(responseString, "msg", "获取验证码失败，请稍后重试");
                                // error_code 1 moves to the code panel, clearing the number input
                                // while phoneNumber keeps its value. Codes -5 and -7 get fixed
                                // toasts. Any other code, including the -666 fallback, shows the
                                // server msg.
                                if (1 == errorcode) {//输入验证码界面
                                    KeyboardUtils.showSoftInput(mEtCode);
                                    mLlPhone.setVisibility(View.GONE);
                                    mLlCode.setVisibility(View.VISIBLE);
                                    numberView.setText("");
                                    // Raises the keyboard a second time, after making the code
                                    // field focusable and giving it focus.
                                    showInputTips(mEtCode);

                                } else if (-5 == errorcode) {//手机号未注册
                                    Toast.makeText(getActivity(), "该手机号未注册，请直接使用此手机注册", Toast.LENGTH_LONG).show();
                                } else if (-7 == errorcode) { //手机号已注册
                                    Toast.makeText(getActivity(), "该手机号已注册过，请直接登陆", Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    });
        }
    }


    /**
     * Makes the field focusable and requests focus before asking the input method manager for the
     * keyboard, because the keyboard attaches to the focused view.
     */
    private void showInputTips(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * Posts the phone, the code and the stripped prefix. Success hides the code panel and shows
     * the password panel. Codes -9 and -91 show wrong-code and expired-code toasts. Any other
     * code, including -666 when error_code is missing, shows a generic failure. An empty body
     * shows nothing.
     */
    public void checkAuthorCode(String phoneNumber, String code) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("phone_number", phoneNumber);
        paramsMap.put("valid_number", code);
        paramsMap.put("areaCode", araeCode.replace("+", ""));
        NetworkHelper.getInstance()
                .obtainRetrofitService(UserApiService.class)
                .checkAuthorCode(paramsMap)
                .subscribe(new RxObserver<ResponseBody>(null) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String responseString = "";
                        try {
                            responseString = responseBody.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Log.d("checkAuthorCode: ", responseString);
                        if (!TextUtils.isEmpty(responseString)) {
                            int errorcode = JSONUtils.getInt(responseString, "error_code", -666);
                            if (1 == errorcode) {
                                KeyboardUtils.showSoftInput(mEtPswView);
                                mLPsw.setVisibility(View.VISIBLE);
                                mLlCode.setVisibility(View.GONE);
                                // Clearing the code input leaves the stored code field as it is,
                                // and register still needs that field.
                                mEtCode.setText("");

                            } else if (-9 == errorcode) {
                                ToastUtils.showShort("验证码错误");
                            } else if (-91 == errorcode) {
                                ToastUtils.showShort("验证码超时，请重新获取");
                            } else {
                                ToastUtils.showShort("验证失败，请重试");
                            }
                        }

                    }

                });
    }

    /**
     * 注册
     */

    private void register(String phoneNumber, String code, String psw) {
        // Checks the phone, then the code, then the password, and stops at the first empty one
        // with its own toast. A user who skipped the code step therefore cannot register.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort("手机号不能为空");
            return;
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("验证码不能为空");
            return;
        } else if (TextUtils.isEmpty(psw)) {
            ToastUtils.showShort("密码不能为空");
            return;
        }

        String realPsw = null;
        try {
            // The request carries the MD5 string of the password, not the password itself.
            realPsw = MD5Utils.getStringMD5String(psw);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String umengChannel = "";
        // The channel comes from the UMENG_CHANNEL manifest meta-data and is sent together with
        // source "android".
        umengChannel = ManifestMetaDataUtils.getString(getActivity(), "UMENG_CHANNEL");
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("phone_number", phoneNumber);
        paramsMap.put("valid_number", code);
        paramsMap.put("password", realPsw);
        paramsMap.put("source", "android");
        paramsMap.put("channel", umengChannel);
        paramsMap.put("areaCode", araeCode.replace("+", ""));
        Log.e("login: ", "register araeCode: " + araeCode);
        NetworkHelper.getInstance()
                .obtainRetrofitService(UserApiService.class)
                .register(paramsMap)
                .subscribe(new RxObserver<ResponseBody>(null) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String responseString = "";
                        try {
                            responseString = responseBody.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Log.d("register: ", responseString);
                        if (!TextUtils.isEmpty(responseString)) {
                            int errorcode = JSONUtils.getInt(responseString, "error_code", -666);
                            // On success the loading view is created before login starts, because
                            // both login callbacks dismiss it. The plain password is passed on,
                            // and loginAfterRegist hashes it itself. The prefix then returns to
                            // the "+86" default.
                            if (1 == errorcode) {
                                loginDialog = Utils.getLoadingVeiw(getActivity(), "正在登录中");
                                loginAfterRegist(phoneNumber, psw);
                                araeCode = "+86";
                            } else {
                                // Any code other than 1 shows the server msg, or a generic
                                // registration-failure text when msg is missing.
                                String msg = JSONUtils.getString(responseString, "msg", "注册失败");
                                ToastUtils.showShort(msg);

                            }
                        }
                    }
                });
    }

    /**
     * 注册成功之后登陆一次
     *
     * @param phoneNumber
     * @param psw
     */
    private void loginAfterRegist(String phoneNumber, String psw) {
        // Hashes the plain password with MD5 the same way register does. The hash is also kept in
        // savePsw for finishPhoneLogin.
        String realPsw = null;
        try {
            realPsw = MD5Utils.getStringMD5String(psw);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts from the login parameters that UserSp returns and adds type MP, the phone and the
        // hashed password.
        HashMap<String, String> paramMap = UserSp.getInstance().getLoginParams();
        paramMap.put("type", "MP");
        paramMap.put("phone_number", phoneNumber);
        paramMap.put("password", realPsw);
        savePsw = realPsw;
        this.phoneNumber = phoneNumber;
        NetworkHelper.getInstance()
                .obtainRetrofitService(UserApiService.class)
                .login2(paramMap)
                .subscribe(new RxObserver<UserInfoEntity>(null) {
                    // Both paths dismiss loginDialog, which register created just before calling
                    // this method.
                    @Override
                    public void onNext(UserInfoEntity entity) {
                        finishPhoneLogin(entity);
                        loginDialog.dismiss();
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
     * Saves login type MP, keeping default_name as the server sent it, before any empty nickname
     * is replaced below. The phone and password hash then go into MMKV.
     */
    private void finishPhoneLogin(UserInfoEntity entity) {
        HashMap<String, String> tokenMap = new HashMap<>();
        tokenMap.put("default_name", entity.default_name);
        // 保存登录类型
        UserSp.getInstance().putLoginType(UserSp.LoginType.MP, tokenMap);
        Log.d("savepnosw:", phoneNumber);
        MMKVUtils.getInstance().putString("phone_number", phoneNumber);
        MMKVUtils.getInstance().putString("password", savePsw);
        ToastUtils.showShort("登录成功");
        // Guarded because onNext dismisses loginDialog again after this method returns.
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
        // Closes this dialog only while the fragment is resumed. Otherwise the dialog stays open.
        if (isResumed()) {
            dismissAllowingStateLoss();
        }
        // An empty nickname becomes the app name followed by the number. For example, app name "X"
        // and 13800000000 give "X13800000000" for both nickname and default_name.
        if (TextUtils.isEmpty(entity.nickname)) {
            entity.nickname = getString(R.string.app_name) + phoneNumber;
            entity.default_name = getString(R.string.app_name) + phoneNumber;
        }
        UserSp.getInstance().putEntity(entity);
        String location = entity.location;
        // The analytics event reports failure when the location text contains 失败 ("failure") and
        // success otherwise.
        String result = location.contains("失败") ? "失败" : "成功";
        String content = "ip定位结果:" + result + ",ip定位:" + location;
        AnalyticsCore.getInstance().onEvent("local_response", "service", content);
        // Posts an EventMessage built from 2 and LoginDialog.LOGIN_MP to EventBus subscribers.
        EventBus.getDefault().post(new EventMessage(2, LoginDialog.LOGIN_MP));

    }

    /**
     * Enables the get-code button only while the phone field is not empty, swapping between the
     * pressed and unpressed backgrounds.
     */
    public class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                //按钮可用
                btn_code.setEnabled(true);
                btn_code.setBackgroundResource(R.drawable.feature_main_register_btn_press);
            } else {
                btn_code.setEnabled(false);
                btn_code.setBackgroundResource(R.drawable.feature_main_register_btn_unpress);
            }
        }
    }

    /**
     * A full-screen picker anchored to the bottom that lists the entries of
     * feature_main_area_data. Each entry is split on a space into a name and a code. Tapping a row
     * writes the code into mTvArea and araeCode and closes the picker.
     */
    class AreaDialog extends Dialog {
        /**
         * Dialog has no getResources, so this calls the enclosing fragment's method. The fragment
         * must be attached when the picker is created.
         */
        String[] areaString = getResources().getStringArray(R.array.feature_main_area_data);
        private LayoutInflater inflater;
        List<String> areaList;

        public AreaDialog(Context context) {
            super(context, R.style.AlertDialog);
            // The inflater comes from the host activity, not from the themed context passed to the
            // constructor.
            inflater = LayoutInflater.from(getActivity());
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            View mDialogView = inflater.inflate(R.layout.feature_main_dialog_area_selete, null, false);
            setContentView(mDialogView);
            // Unlike the outer dialog, the picker closes on back press and on outside touch. A tap
            // on dialog_view also dismisses it.
            setCancelable(true);
            setCanceledOnTouchOutside(true);

            Window window = getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // Fills the window and anchors it to the bottom with the slide animation, so the
            // picker's own layout decides what shows.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setWindowAnimations(R.style.feature_main_dialog_nearby_style);
            window.setAttributes(params);

            ListView listView = mDialogView.findViewById(R.id.area_lv);
            mDialogView.findViewById(R.id.dialog_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // areaList copies areaString entry by entry. The adapter counts from the array and
            // reads from the list, and both hold the same entries.
            areaList = new ArrayList<>();
            for (int i = 0; i < areaString.length; i++) {
                areaList.add(areaString[i]);
            }
            listView.setAdapter(new MyAreaAdapter());

        }

        class MyAreaAdapter extends BaseAdapter {
            @Override
            public int getCount() {
                return areaString.length;
            }

            /**
             * getItem returns the position and getItemId always returns 0, so only getView matters
             * to the list.
             */
            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled rows reuse their MyViewHolder tag. A row is inflated and tagged only
                // when no convertView is given.
                MyViewHolder myViewHolder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.feature_main_item_area_selete, parent, false);
                    myViewHolder = new MyViewHolder();
                    myViewHolder.tv_area = convertView.findViewById(R.id.tv_area);
                    myViewHolder.tv_area_code = convertView.findViewById(R.id.tv_area_code);
                    myViewHolder.item_ll = convertView.findViewById(R.id.item_ll);

                    convertView.setTag(myViewHolder);
                } else {
                    myViewHolder = (MyViewHolder) convertView.getTag();

                }
                String areaAllString = areaList.get(position);
                // Each entry needs a space between the name and the code. For example, "China +86"
                // gives area[0] "China" and area[1] "+86".
                String[] area = areaAllString.split(" ");
                // The listener is replaced on every bind, so a recycled row always acts on the
                // entry it currently shows.
                myViewHolder.item_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTvArea.setText(area[1]);
                        // mTvArea shows the code with its plus, such as "+86", while araeCode
                        // stores "86".
                        araeCode = area[1].replace("+", "");
                        dismiss();
                    }
                });
                myViewHolder.tv_area_code.setText(area[1] + "");
                myViewHolder.tv_area.setText(area[0] + "");

                return convertView;
            }
        }
    }

    /**
     * Holds the three row views, looked up once per inflated row and stored as that row's tag.
     */
    class MyViewHolder {
        private TextView tv_area_code, tv_area;
        private View item_ll;

    }
}
