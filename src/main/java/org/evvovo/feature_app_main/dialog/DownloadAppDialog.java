/*
 * Shows details of a downloadable app, looked up in CommonCache by appId, and lets the user open
 * its permissions page or privacy link, start the download or cancel. Starting the download posts
 * a DownloadAppProbeEvent carrying appId and position on LiveEventBus, then either hands off to an
 * app store or downloads the APK directly. Below Android Q, READ_PHONE_STATE is requested first
 * behind a tips dialog, but the download starts whether the permission is granted or denied.
 * onCreate finds and fills the views, and show makes the dialog cancelable and sets its width.
 */
package org.evvovo.feature_app_main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Arrays;
import java.util.List;

import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.bean.AppDownloadEntity;
import org.evvovo.common_core.utils.ToastUtils;
import org.evvovo.common_core.utils.Utils;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.activity.AppPermissionsActivity;
import org.evvovo.feature_app_main.utils.AppStoreUtil;
import org.evvovo.feature_base.activity.ReadH5Activity;
import org.evvovo.feature_base.bean.DownloadAppBean;
import org.evvovo.feature_base.event.DownloadAppProbeEvent;
import org.evvovo.feature_base.utils.ImageLoader;
import org.evvovo.feature_base.utils.PermissionHelper;

public class DownloadAppDialog extends Dialog {

    /**
     * The original context is kept because XXPermissions.with needs it to start the permission
     * request.
     */
    private Context context;
    /**
     * appId is the cache lookup key, and it is also sent with position in the probe event and the
     * permissions page extras.
     */
    private String appId;
    private String position;

    /**
     * This is null when the cache has no entry, so every click path checks it before use.
     */
    private AppDownloadEntity appDownloadInfo;

    private AppCompatImageView imgApp;
    private AppCompatTextView tvAppName;
    private AppCompatTextView tvAppVersion;
    private AppCompatTextView tvAppDeveloper;
    private AppCompatTextView tvAppPermission;
    private AppCompatTextView tvAppPrivacy;
    private AppCompatTextView tvStartDownload;
    private AppCompatTextView tvCancelDownload;

    public DownloadAppDialog(@NonNull Context context, String appId, String position) {
        super(context, R.style.feature_main_pribenix_ad_dialog);
        this.context = context;
        this.appId = appId;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_app);

        // initView must run before initData, because initData attaches listeners to the views that
        // initView finds.
        initView();
        initData();
    }

    private void initView() {
        imgApp = findViewById(R.id.imgApp);
        tvAppName = findViewById(R.id.tvAppName);
        tvAppVersion = findViewById(R.id.tvAppVersion);
        tvAppDeveloper = findViewById(R.id.tvAppDeveloper);
        tvAppPermission = findViewById(R.id.tvAppPermission);
        tvAppPrivacy = findViewById(R.id.tvAppPrivacy);
        tvStartDownload = findViewById(R.id.tvStartDownload);
        tvCancelDownload = findViewById(R.id.tvCancelDownload);

    }

    private void initData() {
        tvAppPermission.setOnClickListener(onClickListener);
        tvAppPrivacy.setOnClickListener(onClickListener);
        tvStartDownload.setOnClickListener(onClickListener);
        tvCancelDownload.setOnClickListener(onClickListener);

        appDownloadInfo = CommonCache.getAppDownloadInfo(appId);

        if (appDownloadInfo != null){
            ImageLoader.getInstance().load(getContext(),appDownloadInfo.getLogo(),imgApp,0);
            tvAppName.setText(appDownloadInfo.getName());
            tvAppVersion.setText(String.format("版本号：%s",appDownloadInfo.getVersion()));
            tvAppDeveloper.setText(String.format("开发者：%s",appDownloadInfo.getDeveloper()));
        }else {
            // With no cached info the dialog dismisses itself while it is still being created, so
            // nothing stays on screen.
            dismiss();
        }
    }

    /**
     * One listener serves all four views and branches on the id of the clicked view.
     */
    private final View.OnClickListener onClickListener = view -> {
        if (R.id.tvStartDownload == view.getId()) {
            if (appDownloadInfo != null){
                checkPermission();
            }else {
                showDownloadAppInfoErrorTips();
            }
            // The dialog closes right after the permission check starts; the permission callbacks
            // use only fields and touch no views.
            dismiss();
        }else if (R.id.tvAppPermission == view.getId()){
            if (appDownloadInfo != null){
                Intent intent = new Intent(getContext(), AppPermissionsActivity.class);
                // The entity is passed whole as an intent extra, together with appId and position
                // for the permissions page.
                intent.putExtra("data",appDownloadInfo);
                intent.putExtra("appId",appId);
                intent.putExtra("position",position);
                getContext().startActivity(intent);
            }else {
                showDownloadAppInfoErrorTips();
            }
        }else if (R.id.tvAppPrivacy == view.getId()){
            if (appDownloadInfo != null){
                ReadH5Activity.start("隐私协议",appDownloadInfo.getPrivacyLink(),false);
            }else {
                showDownloadAppInfoErrorTips();
            }
        }else if (R.id.tvCancelDownload == view.getId()) {
            dismiss();
        }
    };

    private void checkPermission(){
        // On Android Q and above READ_PHONE_STATE is never requested, and the download starts at
        // once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
            if (XXPermissions.isGranted(context.getApplicationContext(), Permission.READ_PHONE_STATE)){
                startDownloadAndProbe();
            }else {
                XXPermissions.with(context)
                        .permission(Permission.READ_PHONE_STATE)
                        .interceptor(new OnPermissionInterceptor() {
                            @Override
                            public void launchPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull OnPermissionCallback callback) {
                                // The explanatory tips dialog is shown before the default request
                                // launches the system prompt, and onGranted dismisses it.
                                PermissionHelper.getInstance().createPermissionTipsDialog(
                                        "相机信息授权提示",
                                        "为了实现下载统计功能。需要访问您的读取手机状态和身份权限，您如果拒绝开启，将无法使用上述功能。");
                                PermissionHelper.getInstance().showPermissionTipsDialog();
                                OnPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                            }

                            @Override
                            public void grantedPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> grantedPermissions, boolean all, @NonNull OnPermissionCallback callback) {
                                OnPermissionInterceptor.super.grantedPermissionRequest(activity, allPermissions, grantedPermissions, all, callback);
                            }

                            @Override
                            public void deniedPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> deniedPermissions, boolean never, @NonNull OnPermissionCallback callback) {
                                OnPermissionInterceptor.super.deniedPermissionRequest(activity, allPermissions, deniedPermissions, never, callback);
                            }
                        }).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        PermissionHelper.getInstance().dismissPermissionTipsDialog();
                        startDownloadAndProbe();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // After a denial the settings prompt is shown and the download is started
                        // anyway, so denial never blocks it.
                        OnPermissionCallback.super.onDenied(permissions, never);
                        PermissionHelper.getInstance().showOpenAppSettingDialog(
                                "相机信息授权提示",
                                "您已永久拒绝读取手机状态和身份权限，无法使用下载统计功能，是否跳转到设置自行开启权限?");
                        startDownloadAndProbe();
                    }
                });
            }
        }else {
            startDownloadAndProbe();
        }

    }

    /**
     * Callers reach this only after checking that appDownloadInfo is not null, which the getters
     * below rely on.
     */
    private void startDownloadAndProbe(){
        // The probe event is posted before either download path, so it is sent even if the store
        // jump or download then fails.
        uploadProbe();
        if (appDownloadInfo.getJumpMarket() != null){
            // jumpMarket is a comma-separated list, for example "a,b" becomes ["a","b"], and
            // AppStoreUtil decides from that list whether to open a store.
            String[] marketList = appDownloadInfo.getJumpMarket().split(",");
            if (AppStoreUtil.getInstance().isNeedJumpToStore(Arrays.asList(marketList))){
                AppStoreUtil.getInstance().jumpToStore(appDownloadInfo);
            }else {
                Utils.downAPK(appDownloadInfo.getDownloadLink(), appDownloadInfo.getName(), true,false);
            }
        }else {
            // With no market list at all, the APK is downloaded directly from the download link.
            Utils.downAPK(appDownloadInfo.getDownloadLink(), appDownloadInfo.getName(), true,false);
        }
    }

    private void uploadProbe(){
        DownloadAppBean downloadAppBean = new DownloadAppBean(appId,position);
        LiveEventBus.get(DownloadAppProbeEvent.class).post(new DownloadAppProbeEvent(downloadAppBean));
    }

    @Override
    public void show() {
        // super.show runs first, so the window already exists when its padding and width are
        // changed below.
        super.show();
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window win = getWindow();
        if (null != win) {
            // Clearing the decor padding lets the layout fill the whole 300dp window width.
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            // Only the width is set; the height keeps the window's existing value.
            lp.width = ConvertUtils.dp2px(300);
            win.setAttributes(lp);
        }
    }

    private void showDownloadAppInfoErrorTips(){
        ToastUtils.show("下载信息获取失败");
    }
}
