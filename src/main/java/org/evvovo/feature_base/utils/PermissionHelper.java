/*
 * Builds a permission explanation dialog on the top activity and keeps it in a single field.
 * Callers create it, show it while the system request is up, and dismiss it afterwards. A second
 * prompt, used after a permanent denial, offers a jump to the app's details settings page. Both
 * entry points clear any tip dialog first, and both do nothing when there is no top activity.
 */
package org.evvovo.feature_base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ActivityUtils;

import org.evvovo.feature_base.databinding.FeatureBaseTipPermissionDescBinding;
import org.evvovo.feature_base.dialog.YesOrNoDialog;

/**
 * The explanation shown at the top of the screen while the system asks for a permission, and the
 * prompt to open the app's settings after a permanent denial. Both go on the top activity.
 */
public class PermissionHelper {

    private static final PermissionHelper instance = new PermissionHelper();

    private Dialog tipsDialog;

    public static PermissionHelper getInstance() {
        return instance;
    }

    /**
     * This only builds the dialog, which stays hidden until showPermissionTipsDialog is called.
     * Any earlier tip is dismissed first, so at most one exists.
     */
    public void createPermissionTipsDialog(String title, String content) {
        dismissPermissionTipsDialog();
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        FeatureBaseTipPermissionDescBinding binding = FeatureBaseTipPermissionDescBinding.inflate(activity.getLayoutInflater());
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
        tipsDialog = new Dialog(activity);
        tipsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        tipsDialog.setContentView(binding.getRoot());
        Window window = tipsDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Without dimming, the system permission prompt below stays fully visible next to the
            // tip.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public void showPermissionTipsDialog() {
        // With no tip built, or one already showing, this does nothing.
        if (tipsDialog != null && !tipsDialog.isShowing()) {
            tipsDialog.show();
        }
    }

    public void dismissPermissionTipsDialog() {
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            // Clearing the field makes later show calls do nothing until a new tip is created.
            tipsDialog = null;
        }
    }

    public void showOpenAppSettingDialog(String title, String content) {
        dismissPermissionTipsDialog();
        final Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        YesOrNoDialog dialog = new YesOrNoDialog(activity, true, new YesOrNoDialog.OnClickListener() {
            @Override
            public void onSure() {
                // Opens the details page of this very package, where the user can grant the
                // permission by hand.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(intent);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.setmTitle(title);
        dialog.setmContent(content);
        dialog.setmCancleContent("取消");
        dialog.setmSureContent("去设置");
        dialog.showDialog();
    }
}
