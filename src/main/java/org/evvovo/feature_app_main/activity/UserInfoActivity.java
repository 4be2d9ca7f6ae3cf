/*
 * Lets the user view and edit the cached profile held by UserSp: the nickname, the avatar, the
 * bound phone and the serial id. A nickname edit enables the save button only when it differs from
 * the stored name, and saving sends it to changeName, posts a refresh event and closes the screen.
 * An avatar change runs as a chain of asynchronous steps: a bottom dialog, permission checks, the
 * camera or album picker, onActivityResult, uploadPhoto (credentials), uploadImg (file upload),
 * then updateInfo and updateUerDetail (profile save and image refresh). The fields avatarKey and
 * avatarToken carry state between those steps, so uploadPhoto must fill them before uploadImg
 * runs.
 */
package org.evvovo.feature_app_main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.pribenix.library_img_sel.ISNav;
import com.pribenix.library_img_sel.config.ISCameraConfig;
import com.pribenix.library_img_sel.config.ISListConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.bean.UserInfoEntity;
import org.evvovo.common_core.event.EventMessage;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_core.utils.JSONUtils;
import org.evvovo.common_core.utils.PrefsUtils;
import org.evvovo.common_core.utils.StringUtils;
import org.evvovo.common_core.utils.Utils;
import org.evvovo.common_core.widget.CircleImageView;
import org.evvovo.common_network.HttpUtils;
import org.evvovo.common_network.NetworkHelper;
import org.evvovo.common_network.api.UserApiService;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.databinding.FeatureMainActivityUserInfoBinding;
import org.evvovo.feature_app_main.dialog.ExitSetDialog;
import org.evvovo.feature_app_main.mvvm.BaseActivity;
import org.evvovo.feature_base.mvvm.RxObserver;
import org.evvovo.feature_base.utils.ImageLoader;
import org.evvovo.feature_base.utils.PermissionHelper;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 个人信息
 */
public class UserInfoActivity extends BaseActivity<FeatureMainActivityUserInfoBinding> {

    /**
     * Created lazily in showPickAvatarDialog and reused for every avatar dialog; it dismisses
     * whichever dialog avatarDialog points to at click time.
     */
    private HeadViewCloickListener mHeadViewCloickListener;
    private ExitSetDialog mExitSetDialog;
    private EditText mTvNickName;
    private TextView mTvId;
    private Button mBtnSave;
    private TextView mTvPhone;
    private LinearLayout mLlHead;
    private LinearLayout mLlBindPhone;
    private CircleImageView mIvHead;
    /**
     * Sent as uploadType when requesting upload credentials in uploadPhoto.
     */
    private String uploadValue = "avatar";
    private SharedPreferences prefs;
    /**
     * Replaced with a new Dialog on each showPickAvatarDialog call, so only the most recently
     * shown dialog can be dismissed through this field.
     */
    private Dialog avatarDialog;
    private LayoutInflater inflate;
    /**
     * Storage key for the avatar, built in uploadPhoto and read again by uploadImg after the
     * credential request returns.
     */
    private String avatarKey;
    /**
     * Upload token taken from the credential response; uploadImg refuses to run while it is blank.
     */
    private String avatarToken;
    /**
     * The camera and album requests use distinct codes, so onActivityResult can tell which picker
     * returned and which extra type to read.
     */
    private static final int REQ_CODE_TAKE_PHOTO = 20;
    private static final int REQ_CODE_SELETE_PHOTO = 19;

    @Override
    public void onBackPressed() {
        // Leaves at once when the field is empty or equals the stored nickname; any other text
        // counts as an unsaved change and opens the exit dialog instead. The text is compared
        // untrimmed here, while the save handler trims it.
        String nickNameInput = mTvNickName.getText().toString();
        if (nickNameInput.equals(UserSp.getInstance().getEntity().nickname) || TextUtils.isEmpty(nickNameInput)) {
            super.onBackPressed();
        } else showExitDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so that a phone bound in BindPhoneActivity appears when the user
        // comes back to this screen.
        String bindPhoneNumber = UserSp.getInstance().getEntity().bindPhoneNumber;
        String serial_id = UserSp.getInstance().getEntity().serial_id;

        // If no phone is bound yet, the views keep the text that initView set.
        if (!TextUtils.isEmpty(bindPhoneNumber)) {
            mTvPhone.setEnabled(false);
            mTvPhone.setText(bindPhoneNumber);
            mTvId.setText(serial_id);
        }
    }

    @Override
    protected void initView() {
        // Kept for showPickAvatarDialog, which inflates a new dialog layout each time it is
        // called.
        inflate = LayoutInflater.from(this);
        // The title text depends only on Utils.isDazi().
        if (!Utils.isDazi()) {
            setTitle("个人资料");
        } else {
            setTitle("修改资料");
        }
        mTvNickName = binding.tvNickname;
        mBtnSave = binding.btnSave;
        mTvPhone = binding.tvPhone;
        mTvId = binding.tvId;
        mIvHead = binding.ivHead;
        mLlHead = binding.llChangeHead;
        mLlBindPhone = binding.llChangePhone;
        // The stored name is shown as a hint, not as text, so the field starts empty. The watcher
        // only reacts to edits. If nickname is empty, default_name is used as the hint.
        if (TextUtils.isEmpty(UserSp.getInstance().getEntity().nickname)) {
            mTvNickName.setHint(UserSp.getInstance().getEntity().default_name);
        } else {
            mTvNickName.setHint(UserSp.getInstance().getEntity().nickname);
        }
        mTvId.setText(UserSp.getInstance().getEntity().serial_id);
        mTvId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than captured at setup, so the clipboard gets the
                // current cached value. The success toast appears only when the clipboard service
                // is available.
                String serial_id = UserSp.getInstance().getEntity().serial_id;
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (cmb != null) {
                    cmb.setPrimaryClip(ClipData.newPlainText(null, serial_id));
                    ToastUtils.showShort("复制成功");
                }
            }
        });
        // With no bound phone, the row stays clickable and shows a prompt. Once a phone is bound,
        // both views are disabled, so the row's click listener below no longer opens
        // BindPhoneActivity.
        if (TextUtils.isEmpty(UserSp.getInstance().getEntity().bindPhoneNumber)) {
            mTvPhone.setText("未绑定->");
        } else {
            mTvPhone.setEnabled(false);
            mLlBindPhone.setEnabled(false);
            mTvPhone.setText(UserSp.getInstance().getEntity().bindPhoneNumber);
        }
        // Skips the Glide load when ImageLoader.isDestroy reports that this activity is already
        // being torn down.
        if(!ImageLoader.isDestroy(this)){
            Glide.with(this).load(UserSp.getInstance().getEntity().avatar).into(mIvHead);
        }

        mLlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickAvatarDialog();
            }
        });

        mLlBindPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserInfoActivity.this, BindPhoneActivity.class);
                startActivity(intent);
            }
        });

        mTvNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Both callbacks move the cursor to the end, so the caret stays after the typed
                // text.
                mTvNickName.setSelection(s.length());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvNickName.setSelection(s.length());
                String nickNameInput = s.toString();
                // Example: with the stored nickname "Tom", typing "Tom" or clearing the field
                // disables save, while "Tom2" enables it.
                if (nickNameInput.equals(UserSp.getInstance().getEntity().nickname) || TextUtils.isEmpty(nickNameInput)) {
                    mBtnSave.setEnabled(false);
                } else {
                    mBtnSave.setEnabled(true);
                }
            }
        });

        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is sent, so " Tom " is saved as "Tom".
                String nickNameInput = mTvNickName.getText().toString().trim();
                String _u = UserSp.getInstance().getEntity()._u;
                String nickName = "";
                if (!TextUtils.isEmpty(UserSp.getInstance().getEntity().nickname)) {
                    nickName = UserSp.getInstance().getEntity().nickname;
                } else {
                    nickName = UserSp.getInstance().getEntity().default_name;
                }
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                // The base parameters from HttpUtils are extended with the changed field name, its
                // new value and the user's _u.
                Map<String, String> params = HttpUtils.getInstance().getBaseParams();
                params.put("value", nickNameInput);
                params.put("field", "nickname");
                params.put("_u", _u);
                NetworkHelper.getInstance().obtainRetrofitService(UserApiService.class)
                        .changeName(params)
                        .subscribe(new RxObserver<ResponseBody>(null) {
                            @Override
                            public void onNext(ResponseBody responseBody) {
                                if (responseBody != null) {
                                    try {
                                        // The refresh event is posted before the body is read. If
                                        // reading the body throws, the event has still gone out,
                                        // but finish() is skipped and the screen stays open. The
                                        // cached entity itself is not changed here.
                                        EventBus.getDefault().post(new EventMessage(EventMessage.What_Refresh_UserReget));
                                        Timber.tag("responseBody: ").d(responseBody.string());
                                        finish();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the default RxObserver handling runs first, then a
                                // failure toast is shown; the screen stays open so the user can
                                // retry.
                                super.onError(e);
                                ToastUtils.showShort("修改失败！");
                            }
                        });

            }
        });
    }

    /**
     * 显示选择头像对话框
     */
    private void showPickAvatarDialog() {
        // One listener instance serves all three dialog buttons and tells them apart by view id.
        if (mHeadViewCloickListener == null) {
            mHeadViewCloickListener = new HeadViewCloickListener();
        }
        View view = inflate.inflate(R.layout.feature_main_dialog_pick_avatar, null, false);
        View tv_cancel = view.findViewById(R.id.tv_cancel);
        View tv_take_photo = view.findViewById(R.id.tv_take_photo);
        View tv_album = view.findViewById(R.id.tv_album);
        tv_cancel.setOnClickListener(mHeadViewCloickListener);
        tv_take_photo.setOnClickListener(mHeadViewCloickListener);
        tv_album.setOnClickListener(mHeadViewCloickListener);
        // A new dialog is built from a freshly inflated layout on every call.
        avatarDialog = new Dialog(this, R.style.AlertDialog);
        avatarDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        avatarDialog.setContentView(view);
        Window window = avatarDialog.getWindow();
        View decorView = window.getDecorView();
        // The decor view's padding is removed so that the MATCH_PARENT width below spans the whole
        // screen; the gravity then pins the dialog to the bottom.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);
        avatarDialog.show();
    }

    /**
     * 拍照
     */
    private void recordPhoto() {
        // The camera picker crops the photo before returning it. Its path comes back as a single
        // string extra under REQ_CODE_TAKE_PHOTO.
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(true)
                .cropSize(1, 1, 80, 80)
                .build();
        ISNav.getInstance().toCameraActivity(getPackageName(), this, config, REQ_CODE_TAKE_PHOTO);
    }

    /**
     * 从相册选择
     */
    private void selectPhoto() {

        // The picker library is given a Glide-backed loader before its list screen opens, so it
        // can draw the thumbnails. Using the application context keeps the loader from holding
        // this activity. The loader is registered again on every call.
        ISNav.getInstance().init(new com.pribenix.library_img_sel.common.ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(getApplicationContext()).load(path).into(imageView);
            }
        });
        // Single selection only, with no camera tile and cropping enabled. The result arrives as a
        // string list extra under REQ_CODE_SELETE_PHOTO.
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(false)
                .rememberSelected(false)
                .btnBgColor(Color.GRAY)
                .btnTextColor(Color.BLUE)
                .statusBarColor(Color.parseColor("#e9c371"))
                .backResId(R.drawable.feature_main_bg_actionbar_button)
                .title("选择图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#e9c371"))
                .cropSize(1, 1, 80, 80)
                .needCrop(true)
                .needCamera(false)
                .maxNum(1)
                .build();
        ISNav.getInstance().toListActivity(this, config, REQ_CODE_SELETE_PHOTO);
    }

    /**
     * 选择结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with non-null data is handled. CommonCache.isTakingOrSelecting
        // is reset only on these success paths.
        if (requestCode == REQ_CODE_TAKE_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            CommonCache.isTakingOrSelecting = false;
            // The camera returns one path under "result"; a blank path ends the flow without an
            // upload.
            String path = data.getStringExtra("result");
            if (!StringUtils.isBlank(path)) {
                //上传头像
                uploadPhoto(path);
            }
        } else if (requestCode == REQ_CODE_SELETE_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            CommonCache.isTakingOrSelecting = false;
            // The album returns a list under the same "result" key; only its first entry is
            // uploaded, and an empty list ends the flow.
            ArrayList<String> pathList = data.getStringArrayListExtra("result");
            if (pathList.size() > 0) {
                //上传头像
                uploadPhoto(pathList.get(0));
            }
        }
    }

    /**
     * 上传照片到服务器
     *
     * @param sdCardPath
     */
    private void uploadPhoto(String sdCardPath) {
        // The key combines the user's _u, the current millisecond time and a fixed suffix. For
        // example, _u "abc" at time 12345 gives "abc_12345_i1.jpg", so successive uploads get
        // different keys.
        avatarKey = UserSp.getInstance().getEntity()._u + "_" + System.currentTimeMillis() + "_i1.jpg";
        Map<String, String> req_data = new HashMap<>();
        req_data.put("key", avatarKey);
        req_data.put("uploadType", uploadValue);
        NetworkHelper.getInstance().obtainRetrofitService(UserApiService.class)
                .putQiNiu(req_data)
                .subscribe(new RxObserver<ResponseBody>(null) {
                    @Override
                    public void onNext(ResponseBody body) {
                        String responseString = "";
                        try {
                            responseString = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(responseString)) {
                            try {
                                JSONObject object = new JSONObject(responseString);
                                // A missing error_code reads as -999. Only 1 continues the chain,
                                // and any other code ends it with no message.
                                int error_code = JSONUtils.getInt(object, "error_code", -999);
                                if (error_code == 1) {
                                    // The token goes into a field for uploadImg to use, while the
                                    // url is passed along as an argument and later saved as the
                                    // avatar.
                                    avatarToken = JSONUtils.getString(object, "token", "");
                                    String url = JSONUtils.getString(object, "url", "");
                                    uploadImg(sdCardPath, url);
                                }
                            } catch (Exception e) {
                                // Malformed JSON is only printed, so the upload silently stops.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Network failures show the exception message as a toast.
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    /**
     * Sends the local file to storage under avatarKey, authorised by avatarToken. On success it
     * hands the server-provided url, not the key, to updateInfo.
     */
    private void uploadImg(String sdCardPath, String url) {
        UploadManager uploadManager = new UploadManager();
        // Returns before any upload when uploadPhoto has not yet stored a key and token.
        if (StringUtils.isBlank(avatarKey) || StringUtils.isBlank(avatarToken)) {
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        // The upload type is attached as a custom parameter, named with the x: prefix, alongside
        // the file.
        paramMap.put("x:uploadType", "avatar");
        UploadOptions option = new UploadOptions(paramMap, null, false, null, null);
        uploadManager.put(new File(sdCardPath), avatarKey, avatarToken, (key, info, res) -> {
            // On success the flow moves on to the profile save. On failure only a toast is shown,
            // and the cached avatar keeps its old value.
            if (info.isOK()) {
                ToastUtils.showShort("头像上传成功");
                updateInfo(url);
            } else {
                ToastUtils.showShort("嗷~头像上传失败了");
            }
        }, option);
    }

    /**
     * 请求后台修改资料接口
     *
     * @param url
     */
    private void updateInfo(String url) {
        // Sends the current nickname, or default_name when none is set, so the combined profile
        // update keeps a name alongside the new avatar.
        String nickName = "";
        if (!TextUtils.isEmpty(UserSp.getInstance().getEntity().nickname)) {
            nickName = UserSp.getInstance().getEntity().nickname;
        } else {
            nickName = UserSp.getInstance().getEntity().default_name;
        }
        updateUerDetail(url, nickName);
    }

    /**
     * 更新用户信息
     *
     * @param url
     * @param nickName
     */
    private void updateUerDetail(String url, String nickName) {
        // All four profile fields go in one request. The avatar is the only value that changes.
        Map<String, String> req_data = new HashMap<>();
        req_data.put("nickname", nickName);
        req_data.put("avatar", url);
        // The endpoint takes sex and birthYear too: the stored ones are sent again unchanged.
        req_data.put("sex", UserSp.getInstance().getEntity().getDetail().sex);
        req_data.put("birthYear", UserSp.getInstance().getEntity().getDetail().birthYear);
        NetworkHelper.getInstance().obtainRetrofitService(UserApiService.class)
                .upDateUserInfo(req_data)
                .subscribe(new RxObserver<ResponseBody>(null) {
                    @Override
                    public void onNext(ResponseBody body) {
                        String responseString = "";
                        try {
                            responseString = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(responseString)) {
                            // A missing error_code reads as -666.
                            int error_code = JSONUtils.getInt(responseString, "error_code", -666);
                            if (error_code == 1) {
                                //刷新头像
                                UserInfoEntity entity = UserSp.getInstance().getEntity();
                                entity.avatar = url;
                                UserSp.getInstance().putEntity(entity);
                                // runOnUiThread moves the Glide load into the view onto the main
                                // thread, whatever thread delivers onNext.
                                UserInfoActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Glide.with(getApplicationContext()).load(url).into(mIvHead);
                                    }
                                });
                                Log.d("resStrhead: ", responseString);
                            } else if (error_code == -3) {
                                ToastUtils.showShort("嗷~信息保存失败");
                            } else {
                                String msg = JSONUtils.getString(responseString, "msg", "");
                                // Any other code shows the server's msg. For example, code 5 with
                                // no msg shows the fallback text ending in "错误码=5".
                                ToastUtils.showShort(StringUtils.isEmpty(msg) ? "未知错误,错误码=" + error_code : msg);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    @Override
    protected void initData() {
        // initData loads the preferences into prefs; nothing else in this class reads them.
        prefs = PrefsUtils.getPrefs(this);
    }

    @Override
    protected void initViewModel() {
    }


    /**
     * Handles the avatar dialog buttons. Taking a photo needs storage and camera permissions,
     * while choosing from the album needs storage only. If they are already granted, the dialog
     * closes and the picker opens at once; otherwise they are requested first.
     */
    class HeadViewCloickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == R.id.tv_take_photo) {
                List<String> list = new ArrayList<>();
                list.add(Permission.READ_EXTERNAL_STORAGE);
                list.add(Permission.WRITE_EXTERNAL_STORAGE);
                list.add(Permission.CAMERA);
                // isGranted is checked against the whole list, so a missing camera permission
                // alone is enough to trigger the request path.
                boolean granted = XXPermissions.isGranted(getApplicationContext(), list);
                if (granted) {
                    avatarDialog.dismiss();
                    recordPhoto();
                } else {
                    XXPermissions.with(UserInfoActivity.this)
                            .permission(list)
                            .interceptor(new OnPermissionInterceptor() {
                                @Override
                                public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
                                    // The tips dialog explaining the request is shown first, then
                                    // the default call launches the system request, so the
                                    // explanation is on screen during the prompt.
                                    PermissionHelper.getInstance().createPermissionTipsDialog("相机信息授权提示",
                                            "为了实现设置头像功能。需要访问您的拍摄照片、录制权限和设备存储权限，您如果拒绝开启，将无法使用上述功能。");
                                    PermissionHelper.getInstance().showPermissionTipsDialog();
                                    OnPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                                }

                                @Override
                                public void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedList, boolean all, OnPermissionCallback callback) {
                                    // Delegates to the library's default handling unchanged.
                                    OnPermissionInterceptor.super.grantedPermissionRequest(activity, allPermissions, grantedList, all, callback);
                                }

                                @Override
                                public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedList, boolean never, OnPermissionCallback callback) {
                                    OnPermissionInterceptor.super.deniedPermissionRequest(activity, allPermissions, deniedList, never, callback);
                                }
                            })
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // On grant, the tips dialog and the avatar dialog close before
                                    // the camera opens.
                                    PermissionHelper.getInstance().dismissPermissionTipsDialog();
                                    avatarDialog.dismiss();
                                    recordPhoto();
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    OnPermissionCallback.super.onDenied(permissions, never);
                                    // On denial, the default handling runs and then a dialog
                                    // offers to open the app settings.
                                    PermissionHelper.getInstance().showOpenAppSettingDialog("相机信息授权提示",
                                            "您已永久拒绝需要访问您的拍摄照片、录制权限和设备存储权限，无法使用设置头像功能，是否跳转到设置自行开启权限?");
                                }
                            });
                }
            } else if (id == R.id.tv_album) {
                List<String> list = new ArrayList<>();
                list.add(Permission.READ_EXTERNAL_STORAGE);
                list.add(Permission.WRITE_EXTERNAL_STORAGE);

                // Same flow as the camera branch, but checking storage permissions only.
                boolean granted = XXPermissions.isGranted(getApplicationContext(), list);
                if (granted) {
                    avatarDialog.dismiss();
                    selectPhoto();
                } else {
                    XXPermissions.with(UserInfoActivity.this)
                            .permission(list)
                            .interceptor(new OnPermissionInterceptor() {
                                @Override
                                public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
                                    PermissionHelper.getInstance().createPermissionTipsDialog("设备存储授权提示",
                                            "为了实现设置头像功能。需要访问您的设备存储权限，您如果拒绝开启，将无法使用上述功能。");
                                    PermissionHelper.getInstance().showPermissionTipsDialog();
                                    OnPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                                }

                                @Override
                                public void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedList, boolean all, OnPermissionCallback callback) {
                                    OnPermissionInterceptor.super.grantedPermissionRequest(activity, allPermissions, grantedList, all, callback);
                                }

                                @Override
                                public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedList, boolean never, OnPermissionCallback callback) {
                                    OnPermissionInterceptor.super.deniedPermissionRequest(activity, allPermissions, deniedList, never, callback);
                                }
                            })
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // On grant, both dialogs close before the album picker opens.
                                    PermissionHelper.getInstance().dismissPermissionTipsDialog();
                                    avatarDialog.dismiss();
                                    selectPhoto();
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    OnPermissionCallback.super.onDenied(permissions, never);
                                    PermissionHelper.getInstance().showOpenAppSettingDialog("设备存储授权提示",
                                            "您已永久拒绝设备存储权限，无法使用设置头像功能，是否跳转到设置自行开启权限?");
                                    // In this branch, the tips dialog is also dismissed after the
                                    // settings prompt is shown.
                                    PermissionHelper.getInstance().dismissPermissionTipsDialog();
                                }
                            });
                }
            } else if (id == R.id.tv_cancel) {
                // Cancel only closes the dialog; no picker or permission request runs.
                avatarDialog.dismiss();
            }

        }
    }

    /**
     * 昵称有未保存的修改时显示退出提示弹窗
     */
    private void showExitDialog() {
        // The dialog is created once and reused. If it is already showing, another back press
        // dismisses it instead of showing it twice.
        if (mExitSetDialog == null) {
            mExitSetDialog = new ExitSetDialog();
        }
        if (mExitSetDialog.isAdded()) {
            mExitSetDialog.dismiss();
        } else {
            mExitSetDialog.show(this);
        }
    }
}
