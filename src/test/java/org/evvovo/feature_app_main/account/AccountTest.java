package org.evvovo.feature_app_main.account;

import static org.evvovo.feature_app_main.HomeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import org.evvovo.backend.Accounts;
import org.evvovo.backend.Backend;
import org.evvovo.backend.UserHandler;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.bean.UserInfoEntity;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_core.utils.MD5Utils;
import org.evvovo.feature_app_main.HomeTestSupport;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.activity.BindPhoneActivity;
import org.evvovo.feature_app_main.activity.SignInActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = HomeTestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        HomeTestSupport.stop(backend);
    }

    private String code(String phone) {
        return backend.handler(UserHandler.class).lastCode(phone);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void resetPasswordWithTheSmsCode() {
        Accounts.Account account = backend.accounts.create(null, "上海");
        account.phone = "13800000001";
        account.password = MD5Utils.getStringMD5("old-pass");
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();

        type(activity, R.id.phonenumber, "13900000009");
        tap(activity, R.id.authcodebtn);
        await(() -> "该手机号未注册，请直接使用此手机注册".equals(ShadowToast.getTextOfLatestToast()));

        type(activity, R.id.phonenumber, "13800000001");
        tap(activity, R.id.authcodebtn);
        await(() -> code("13800000001") != null && !activity.findViewById(R.id.authcodebtn).isEnabled());
        type(activity, R.id.password, "new-pass");
        type(activity, R.id.authcode, "000000".equals(code("13800000001")) ? "111111" : "000000");
        tap(activity, R.id.resetbtn);
        await(() -> "重置失败，请检查验证码或手机号是否正确".equals(ShadowToast.getTextOfLatestToast()));

        type(activity, R.id.authcode, code("13800000001"));
        tap(activity, R.id.resetbtn);
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("13800000001", shadowOf(activity).getResultIntent().getStringExtra(SignInActivity.KEY_PHONE));
        assertEquals(MD5Utils.getStringMD5("new-pass"), account.password);
    }

    @Test
    public void bindAPhoneAndPasswordToTheAnonymousAccount() {
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        type(activity, R.id.et_phone, "13800000002");
        tap(activity, R.id.tv_get_code);
        await(() -> code("13800000002") != null && activity.findViewById(R.id.btn_save).isEnabled());
        type(activity, R.id.et_auth_code, code("13800000002"));
        tap(activity, R.id.btn_save);
        await(() -> activity.findViewById(R.id.ll_bind_code).getVisibility() == View.VISIBLE);
        type(activity, R.id.et_psw, "secret");
        tap(activity, R.id.btn_over);
        await(activity::isFinishing);

        UserInfoEntity user = UserSp.getInstance().getEntity();
        assertEquals("13800000002", user.bindPhoneNumber);
        assertEquals("MP", UserSp.getInstance().getLoginType());
        assertEquals(user.default_name, UserSp.getInstance().getLoginParams().get("default_name"));
        assertEquals(MD5Utils.getStringMD5("secret"), MMKVUtils.getInstance().getString("password"));
        Accounts.Account account = backend.accounts.bySerial(user.serial_id);
        assertEquals("13800000002", account.phone);
        assertEquals(MD5Utils.getStringMD5("secret"), account.password);
        assertTrue(UserSp.getInstance().isLogin());
    }
}
