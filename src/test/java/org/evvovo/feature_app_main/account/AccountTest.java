/*
 * Walks the account flows through the real screens against a test backend: resetting a password,
 * binding a phone to the anonymous account, changing the nickname, uploading an avatar from the
 * gallery and the camera, deleting the account, logging in and registering. Each test first
 * fetches the anonymous account through anonymous(). The backend's Accounts store is then edited
 * directly to set up phones, passwords and conflicts, and the app's state is read back from UserSp
 * and MMKV. Verification codes come from the backend through code(), and asynchronous steps are
 * awaited by polling on toasts, visibility or finishing flags. mineTab() and shown() reach the
 * Mine tab and its dialog fragments the way a user would.
 */
package org.evvovo.feature_app_main.account;

import static org.evvovo.host.Harness.await;
import static org.evvovo.host.Harness.text;
import static org.evvovo.host.Harness.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.Permission;
import com.pribenix.library_img_sel.ui.ISCameraActivity;
import com.pribenix.library_img_sel.ui.ISListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;

import org.evvovo.backend.Accounts;
import org.evvovo.backend.Backend;
import org.evvovo.backend.ReportHandler;
import org.evvovo.backend.UserHandler;
import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.bean.UserInfoEntity;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_core.utils.MD5Utils;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.activity.BindPhoneActivity;
import org.evvovo.feature_app_main.activity.HomeActivity;
import org.evvovo.feature_app_main.activity.SettingActivity;
import org.evvovo.feature_app_main.activity.SignInActivity;
import org.evvovo.feature_app_main.activity.UserInfoActivity;
import org.evvovo.feature_app_main.dialog.LoginDialog;
import org.evvovo.feature_app_main.dialog.RegisteDialog;
import org.evvovo.feature_app_main.ui.user.destroy.UserDestroyActivity;
import org.evvovo.feature_base.account.presenter.repository.GetAccountRepository;
import org.evvovo.host.AppLauncher;
import org.evvovo.host.Harness;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Harness.start();
    }

    @After
    public void tearDown() throws Exception {
        Harness.stop(backend);
    }

    /** The anonymous account, fetched as the app does at start. */
    private static UserInfoEntity anonymous() {
        // The fetch is awaited by polling until the stored entity has a default_name.
        new GetAccountRepository(RuntimeEnvironment.getApplication()).initAccountOrLogin();
        await(() -> UserSp.getInstance().getEntity().default_name != null);
        return UserSp.getInstance().getEntity();
    }

    private String code(String phone) {
        // Returns the last verification code the backend issued for that phone, or null while none
        // has been sent; the tests wait on it before typing a code.
        return backend.handler(UserHandler.class).lastCode(phone);
    }

    private static void type(Activity activity, int id, String text) {
        // The search starts from the decor view; the View overload serves views inside dialogs.
        type(activity.getWindow().getDecorView(), id, text);
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void resetThePasswordThenLogInWithTheNewOne() {
        anonymous();
        // A second account owns the phone. The backend keeps passwords as MD5 hashes, matching
        // what MD5Utils gives for the plain text.
        Accounts.Account account = backend.accounts.create(null, "上海");
        account.phone = "13800000001";
        account.password = MD5Utils.getStringMD5("old-pass");
        HomeActivity home = mineTab();
        tap(home, R.id.ll_login);
        // The login dialog stays open in home while the reset screen runs, and it is reused at the
        // end to log in.
        View login = shown(home, LoginDialog.class).getView();
        login.findViewById(R.id.tv_forget_psw).performClick();
        Intent forgot = shadowOf(home).getNextStartedActivity();
        assertEquals(SignInActivity.TYPE_RESET_PSW, forgot.getIntExtra(SignInActivity.KEY_TYPE, 0));
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class, forgot).setup().get();

        type(activity, R.id.phonenumber, "13900000009");
        tap(activity, R.id.authcodebtn);
        await(() -> "该手机号未注册，请直接使用此手机注册".equals(toast()));
        type(activity, R.id.phonenumber, "13800000001");
        tap(activity, R.id.authcodebtn);
        // Both are awaited: the issued code, and the send button turning disabled.
        await(() -> code("13800000001") != null && !activity.findViewById(R.id.authcodebtn).isEnabled());
        type(activity, R.id.password, "new-pass");
        // This code is sure to be wrong: any code other than the issued one will do, so 111111 is
        // used when the backend happened to issue 000000, and 000000 otherwise.
        type(activity, R.id.authcode, "000000".equals(code("13800000001")) ? "111111" : "000000");
        tap(activity, R.id.resetbtn);
        await(() -> "重置失败，请检查验证码或手机号是否正确".equals(toast()));
        type(activity, R.id.authcode, code("13800000001"));
        tap(activity, R.id.resetbtn);
        await(activity::isFinishing);
        // The reset screen reports success to its caller with RESULT_OK and the phone number as an
        // extra.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("13800000001", shadowOf(activity).getResultIntent().getStringExtra(SignInActivity.KEY_PHONE));

        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        type(login, R.id.et_phone_number, "13800000001");
        // The old password now has to fail and the new one succeed, which shows the reset reached
        // the backend.
        type(login, R.id.et_account_psw, "old-pass");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> "密码错误".equals(toast()));
        type(login, R.id.et_account_psw, "new-pass");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> account.nickname.contentEquals(((TextView) home.findViewById(R.id.tv_nickname)).getText()));
    }

    @Test
    public void bindAPhoneAndPasswordToTheAnonymousAccount() {
        // Binding has to keep this serial id: the anonymous account gains a phone rather than
        // being replaced.
        String serialId = anonymous().serial_id;
        ActivityController<UserInfoActivity> info = Robolectric.buildActivity(UserInfoActivity.class).setup();
        TextView phone = info.get().findViewById(R.id.tv_phone);
        assertEquals("未绑定->", phone.getText().toString());
        tap(info.get(), R.id.ll_change_phone);
        Intent bind = shadowOf(info.get()).getNextStartedActivity();
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        type(activity, R.id.et_phone, "13800000002");
        tap(activity, R.id.tv_get_code);
        // The wait covers the code itself and the save button becoming enabled after the code
        // request.
        await(() -> code("13800000002") != null && activity.findViewById(R.id.btn_save).isEnabled());
        assertTrue(activity.findViewById(R.id.tv_get_code).isEnabled()); // a new code may be asked for
        type(activity, R.id.et_auth_code, code("13800000002"));
        tap(activity, R.id.btn_save);
        // A valid code reveals the password step.
        await(() -> activity.findViewById(R.id.ll_bind_code).getVisibility() == View.VISIBLE);
        type(activity, R.id.et_psw, "secret");
        // A second account is given the same phone between the code check and the final bind.
        Accounts.Account other = backend.accounts.create(null, "北京");
        other.phone = "13800000002"; // registered from another device meanwhile: the server refuses
        tap(activity, R.id.btn_over);
        await(() -> "绑定失败，请重试".equals(toast()));
        // A refused bind leaves the screen open and the user not logged in, so the bind can be
        // retried.
        assertFalse(activity.isFinishing());
        assertFalse(UserSp.getInstance().isLogin());
        // Releasing the phone lets the same tap succeed without typing anything again.
        other.phone = null;
        tap(activity, R.id.btn_over);
        await(activity::isFinishing);

        UserInfoEntity user = UserSp.getInstance().getEntity();
        assertEquals(serialId, user.serial_id);
        assertEquals("13800000002", user.bindPhoneNumber);
        // After binding, the app treats the user as a phone login. The account's default_name is
        // kept in the login params, and the hashed password is stored both locally and on the
        // backend.
        assertEquals("MP", UserSp.getInstance().getLoginType());
        assertEquals(user.default_name, UserSp.getInstance().getLoginParams().get("default_name"));
        assertEquals(MD5Utils.getStringMD5("secret"), MMKVUtils.getInstance().getString("password"));
        Accounts.Account account = backend.accounts.bySerial(user.serial_id);
        assertEquals("13800000002", account.phone);
        assertEquals(MD5Utils.getStringMD5("secret"), account.password);
        assertTrue(UserSp.getInstance().isLogin());
        // Pausing and resuming refreshes the info screen, which now shows the bound phone and no
        // longer offers to change it.
        info.pause().resume();
        assertEquals("13800000002", phone.getText().toString());
        assertFalse(phone.isEnabled());
    }

    @Test
    public void changeTheNicknameFromTheMineTab() {
        UserInfoEntity user = anonymous();
        backend.accounts.bySerial(user.serial_id).phone = "13800000008";
        HashMap<String, String> login = new HashMap<>();
        login.put("default_name", user.default_name);
        UserSp.getInstance().putLoginType(UserSp.LoginType.MP, login); // as a phone login leaves it
        HomeActivity home = mineTab();
        TextView name = home.findViewById(R.id.tv_nickname);
        // With that login state, the header shows the account's nickname instead of the login
        // prompt.
        assertEquals(user.nickname, name.getText().toString());
        tap(home, R.id.ll_login);
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        type(activity, R.id.tv_nickname, user.nickname);
        assertFalse(activity.findViewById(R.id.btn_save).isEnabled()); // unchanged
        type(activity, R.id.tv_nickname, "小明");
        assertTrue(activity.findViewById(R.id.btn_save).isEnabled());
        tap(activity, R.id.btn_save);
        await(activity::isFinishing);
        // By the time the screen has finished, the backend holds the new name; the Mine tab picks
        // it up later, which the poll waits for.
        assertEquals("小明", backend.accounts.bySerial(user.serial_id).nickname);
        await(() -> "小明".contentEquals(name.getText()));
    }

    @Test
    public void pickAnImageAndUploadItAsTheAvatar() throws Exception {
        UserInfoEntity me = anonymous(); // a profile with its own sex and birth year
        Accounts.Account account = backend.accounts.bySerial(me.serial_id);
        // Sex and birth year are set on both sides, so the later checks show that the avatar
        // upload leaves them untouched.
        account.sex = me.getDetail().sex = "女";
        account.birthYear = me.getDetail().birthYear = "1990";
        UserSp.getInstance().putEntity(me);
        Application app = RuntimeEnvironment.getApplication();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "photo.jpg"))) {
            // A 300×200 JPEG in the public Pictures folder is the one image the picker's grid is
            // expected to find.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A provider for the "media" authority lets the picker's query return the saved image.
        Robolectric.setupContentProvider(AppLauncher.Gallery.class, "media");
        shadowOf(app).grantPermissions(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE);

        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        tap(activity, R.id.ll_change_head);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // The album entry starts the picker for a result; the same intent builds ISListActivity
        // here and is matched later by receiveResult.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        ISListActivity list = Robolectric.buildActivity(ISListActivity.class, pick).setup().get();
        RecyclerView grid = list.findViewById(com.pribenix.library_img_sel.R.id.is_rv);
        await(() -> grid.getAdapter().getItemCount() == 1);
        // Measuring and laying out the grid creates its view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(list.isFinishing());
        // The picker's result intent is handed back to UserInfoActivity as if the system had
        // delivered it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());

        // The new avatar URL carries _i1.jpg, and its last path segment names the uploaded file on
        // the backend.
        await(() -> UserSp.getInstance().getEntity().avatar.contains("_i1.jpg"));
        String avatar = UserSp.getInstance().getEntity().avatar;
        assertEquals(avatar, account.avatar);
        assertEquals("女", account.sex);
        assertEquals("1990", account.birthYear);
        byte[] uploaded = backend.handler(ReportHandler.class).upload(avatar.substring(avatar.lastIndexOf('/') + 1));
        Bitmap cropped = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        assertEquals(80, cropped.getWidth());
        // The 300×200 picture arrives as an 80×80 image, so it was cropped square and scaled
        // before upload.
        assertEquals(80, cropped.getHeight());

        // a photo: the camera app writes it through the ISProvider, then it is cropped and uploaded
        shadowOf(app).grantPermissions(Permission.CAMERA);
        tap(activity, R.id.ll_change_head);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo).performClick();
        Intent take = shadowOf(activity).getNextStartedActivityForResult().intent;
        ISCameraActivity camera = Robolectric.buildActivity(ISCameraActivity.class, take).setup().get();
        // The camera screen in turn asks a camera app to capture into EXTRA_OUTPUT, a content URI
        // of the image provider.
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.dianshitv.jisu.image_provider", output.getAuthority());
        // Acting as the camera app, the test writes a 120×160 JPEG to the file behind that URI:
        // under camera/ in the external cache, named by the URI's last segment.
        try (OutputStream out = new FileOutputStream(new File(app.getExternalCacheDir(), "camera/" + output.getLastPathSegment()))) {
            Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The capture result carries no data, so the image is reached only through the output URI.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing());
        shadowOf(activity).receiveResult(take, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        await(() -> !avatar.equals(UserSp.getInstance().getEntity().avatar));
        String photoAvatar = UserSp.getInstance().getEntity().avatar;
        uploaded = backend.handler(ReportHandler.class).upload(photoAvatar.substring(photoAvatar.lastIndexOf('/') + 1));
        // The 120×160 photo is also uploaded with a height of 80.
        assertEquals(80, BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length).getHeight());
    }

    @Test
    public void deleteTheAccountInFourStepsAndComeBackAnonymous() {
        UserInfoEntity user = anonymous();
        // Deleting needs a phone to verify against, and the MP login type makes the Mine tab show
        // the user's nickname.
        backend.accounts.bySerial(user.serial_id).phone = "13800000003";
        UserSp.getInstance().putLoginType(UserSp.LoginType.MP, new HashMap<>());
        HomeActivity home = mineTab();
        TextView name = home.findViewById(R.id.tv_nickname);
        assertEquals(user.nickname, name.getText().toString());
        tap(home, R.id.ll_setting);
        Activity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        tap(settings, R.id.ll_user_destroy);
        UserDestroyActivity activity = Robolectric.buildActivity(UserDestroyActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("注销账号", activity.getTitle());
        TextView link = activity.findViewById(R.id.tv_link);
        ((Spanned) link.getText()).getSpans(0, 7, ClickableSpan.class)[0].onClick(link); // 我已阅读并同意
        // The next button moves through the steps: agreement, reason, identity check, result.
        tap(activity, R.id.spv_next);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("选择注销原因", ((TextView) activity.findViewById(R.id.tv_titlebar_title)).getText().toString()); // shown in the title bar

        RecyclerView reasons = activity.findViewById(R.id.rv);
        reasons.measure(1080, 1920);
        reasons.layout(0, 0, 1080, 1920);
        // The reason row at position 2 is chosen; its text is what the backend later receives as
        // the reason.
        reasons.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_message).performClick();
        tap(activity, R.id.spv_next);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("验证身份", activity.getTitle());
        // The reason request is awaited separately from the step change.
        await(() -> backend.lastRequest("/user_destroy_reason") != null);
        assertEquals("这是多余账号", backend.lastRequest("/user_destroy_reason").param("reason"));

        type(activity, R.id.edit_phone, "13800000004");
        tap(activity, R.id.spv_code);
        // A phone other than the account's own is refused with a toast.
        await(() -> "手机号与当前账号不符".equals(toast()));
        type(activity, R.id.edit_phone, "13800000003");
        tap(activity, R.id.spv_code);
        await(() -> code("13800000003") != null);
        type(activity, R.id.edit_input, code("13800000003"));
        tap(activity, R.id.spv_next);
        // Success is awaited through both the title and a new serial id, since the deleted account
        // is followed by a fresh anonymous one.
        await(() -> "注销成功".contentEquals(activity.getTitle()) && !user.serial_id.equals(UserSp.getInstance().getEntity().serial_id));

        // The old account is gone from the backend. The app is back to the DEFAULT login type and
        // not logged in, and its new token belongs to an account the backend knows.
        assertNull(backend.accounts.bySerial(user.serial_id));
        assertFalse(UserSp.getInstance().isLogin());
        assertEquals("DEFAULT", UserSp.getInstance().getLoginType());
        assertNotNull(backend.accounts.byToken(UserSp.getInstance().getEntity()._u));
        assertEquals("登录", name.getText().toString());
        // On the result step, the next button closes the screen.
        tap(activity, R.id.spv_next);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginDialogChecksItsInputAndStoresTheMpLogin() {
        anonymous();
        Accounts.Account account = backend.accounts.create(null, "上海");
        account.phone = "13800000005";
        account.password = MD5Utils.getStringMD5("right");
        // A plain FragmentActivity hosts the dialog, so the dialog is shown to work outside
        // HomeActivity.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoginDialog dialog = new LoginDialog();
        dialog.show(host);
        // Idling commits the dialog fragment, so that getView() is not null.
        shadowOf(Looper.getMainLooper()).idle();
        View view = dialog.getView();
        // the privacy link opens the configured policy page, once
        CommonCache.serverConfig.protocal_config = "{\"juvenile\":\"" + backend.url() + "/web/protocol_juvenile.html\"}";
        TextView protocol = view.findViewById(R.id.tv_protocal);
        ((Spanned) protocol.getText()).getSpans(17, 20, ClickableSpan.class)[0].onClick(protocol); // 《隐私协议》
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(backend.url() + "/web/protocol_juvenile.html", shadowOf(app).getNextStartedActivity().getStringExtra("url"));
        // A second started activity would mean the link had fired twice.
        assertNull(shadowOf(app).getNextStartedActivity());
        View login = view.findViewById(R.id.btn_login);
        type(view, R.id.et_phone_number, "13800000005");
        type(view, R.id.et_account_psw, "wrong");
        // The button is enabled once input is present; the agreement check happens on click.
        assertTrue(login.isEnabled());
        login.performClick();
        assertEquals("请同意\"用户隐私协议\"", toast());
        ((CheckBox) view.findViewById(R.id.cbAgree)).setChecked(true);
        type(view, R.id.et_phone_number, "");
        login.performClick();
        assertEquals("号码不能为空，请输入号码", toast());
        // Neither refused attempt sent a login request.
        assertNull(backend.lastRequest("/login"));

        type(view, R.id.et_phone_number, "13800000005");
        type(view, R.id.et_account_psw, "right");
        login.performClick();
        await(UserSp.getInstance()::isLogin);
        assertEquals("MP", UserSp.getInstance().getLoginType());
        // A successful login stores locally the MP type with the account's default_name, the
        // phone, and the MD5 of the password, and it switches the entity to the account's serial
        // id.
        assertEquals(account.default_name, UserSp.getInstance().getLoginParams().get("default_name"));
        assertEquals("13800000005", MMKVUtils.getInstance().getString("phone_number"));
        assertEquals(MD5Utils.getStringMD5("right"), MMKVUtils.getInstance().getString("password"));
        assertEquals(account.serial_id, UserSp.getInstance().getEntity().serial_id);
    }

    /** HomeActivity on its Mine tab, as the user opens it. */
    private static HomeActivity mineTab() {
        // Builds HomeActivity and taps the indicator child whose text is 我的; idling afterwards
        // lets the tab's fragment attach.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup tabs = home.findViewById(R.id.home_indicator);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("我的".equals(text(tabs.getChildAt(i)))) {
                tabs.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static <T> T shown(FragmentActivity activity, Class<T> type) {
        // Idles first so that pending fragment transactions are committed, then returns the first
        // added fragment of the type, or fails the test.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void mineTabOpensItsRowsThenRegisterByPhoneCode() {
        anonymous();
        HomeActivity home = mineTab();
        TextView name = home.findViewById(R.id.tv_nickname);
        assertEquals("登录", name.getText().toString()); // the anonymous account is not logged in
        String[][] rows = {{"ll_setting", "SettingActivity"}, {"ll_diy", "DiyActivity"},
                {"ll_save", "FavActivity"}, {"ll_watch_history", "RecentWatchActivity"}};
        for (String[] row : rows) {
            // Rows are looked up by resource name, so each id and activity pair can sit in the
            // table.
            tap(home, home.getResources().getIdentifier(row[0], "id", home.getPackageName()));
            assertEquals("org.evvovo.feature_app_main.activity." + row[1], shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        tap(home, R.id.ll_login);
        shown(home, LoginDialog.class).getView().findViewById(R.id.tv_register).performClick();
        View register = shown(home, RegisteDialog.class).getView();
        register.findViewById(R.id.btn_get_code).performClick();
        assertEquals("电话号码不能为空", toast());
        // A backend account already holding the number makes the code request fail.
        backend.accounts.create(null, "上海").phone = "13800000006";
        type(register, R.id.et_register_phone_number, "13800000006");
        register.findViewById(R.id.btn_get_code).performClick();
        await(() -> "该手机号已注册过，请直接登陆".equals(toast()));
        type(register, R.id.et_register_phone_number, "13800000007");
        register.findViewById(R.id.btn_get_code).performClick();
        await(() -> register.findViewById(R.id.ll_code).getVisibility() == View.VISIBLE);
        // This code is sure to differ from the issued one, chosen as in the reset test.
        type(register, R.id.et_input_code, "000000".equals(code("13800000007")) ? "111111" : "000000");
        register.findViewById(R.id.btn_sure_code).performClick();
        await(() -> "验证码错误".equals(toast()));
        type(register, R.id.et_input_code, code("13800000007"));
        register.findViewById(R.id.btn_sure_code).performClick();
        // Each accepted step reveals the next section of the same dialog: first the code, then the
        // password.
        await(() -> register.findViewById(R.id.ll_psw).getVisibility() == View.VISIBLE);
        type(register, R.id.et_input_psw, "pass1234");
        // another area is chosen; after a register that the server refuses, the retry keeps it
        register.findViewById(R.id.area_selete_layout).performClick();
        ListView areas = ShadowDialog.getLatestDialog().findViewById(R.id.area_lv);
        // The adapter builds the row for index 1 directly, and clicking its item_ll selects that
        // area.
        areas.getAdapter().getView(1, null, areas).findViewById(R.id.item_ll).performClick(); // 中国香港 +852
        Accounts.Account other = backend.accounts.create(null, "上海");
        // Another account takes the number after the code was accepted, so the server refuses the
        // register.
        other.phone = "13800000007";
        register.findViewById(R.id.btn_sure_register).performClick();
        await(() -> "该手机号已注册".equals(toast()));
        // Moving the other account off the number lets the second tap succeed; the area chosen
        // before the refusal has to still be sent.
        other.phone = "13800000008";
        register.findViewById(R.id.btn_sure_register).performClick();

        await(() -> UserSp.getInstance().isLogin() && !"登录".contentEquals(name.getText()));
        Accounts.Account account = backend.accounts.byPhone("13800000007");
        assertEquals(MD5Utils.getStringMD5("pass1234"), account.password);
        // The last register request carries areaCode 852, the chosen area.
        assertEquals("852", backend.lastRequest("/register").param("areaCode"));
        assertEquals(account.nickname, name.getText().toString());
        assertEquals("ID: " + account.serial_id, ((TextView) home.findViewById(R.id.tv_userId)).getText().toString());
        assertEquals("MP", UserSp.getInstance().getLoginType());
        assertEquals("13800000007", MMKVUtils.getInstance().getString("phone_number"));
        tap(home, R.id.ll_login); // logged in: the header opens the user's info
        assertEquals(UserInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
