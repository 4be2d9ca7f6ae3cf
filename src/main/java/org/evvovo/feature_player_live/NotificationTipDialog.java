/*
 * Shows a prompt asking the user to turn on notifications for the app. toShow records the show
 * time and a caller-supplied flag in shared preferences, logs an analytics event and shows the
 * dialog. onCreate then inflates the layout and sizes it against the screen. The open button sends
 * the user to the system notification settings, falling back to the app details screen. The close
 * button dismisses the dialog and notifies an optional close listener. Each button tap is logged
 * with AnalyticsCore.
 */
package org.evvovo.feature_player_live;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.Date;

import org.evvovo.common_core.utils.PrefsUtils;
import org.evvovo.feature_analytics.AnalyticsCore;

public class NotificationTipDialog extends Dialog {
    private Context mContext;
    /**
     * Used in onCreate for both back-button cancel and outside-touch cancel.
     */
    private boolean iscancelable;

    TextView tvOpend, tvClose;
    LinearLayout dialog_ll;
    private MyClickListener mMyClickListener;


    public NotificationTipDialog(Context context, boolean iscancelable) {
        super(context, R.style.AlertDialog);
        this.mContext = context;
        this.iscancelable = iscancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_player_dialog_notification_tip);
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(iscancelable);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The window fills the screen; the visible card is dialog_ll, which is sized below.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);
        mMyClickListener = new MyClickListener();
        tvClose = findViewById(R.id.iv_close);
        tvOpend = findViewById(R.id.tv_open);
        tvOpend.setOnClickListener(mMyClickListener);
        tvClose.setOnClickListener(mMyClickListener);

        dialog_ll = findViewById(R.id.dialog_ll);

        LinearLayout.LayoutParams dialogLlParams = (LinearLayout.LayoutParams) dialog_ll.getLayoutParams();
        // The card takes a fixed share of the app screen. For example, a 1920 x 1080 screen gives
        // (int)(1920 * 0.46) = 883 wide and (int)(1080 * 0.43) = 464 high, centred in the
        // full-screen window.
        dialogLlParams.width = (int) (ScreenUtils.getAppScreenWidth() * 0.46);
        dialogLlParams.height = (int) (ScreenUtils.getAppScreenHeight() * 0.43);
        dialogLlParams.gravity = Gravity.CENTER;

        dialog_ll.setLayoutParams(dialogLlParams);

    }


    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.tv_open) {
                try {
                    Intent intent = new Intent();
                    // Extras for both the newer and the older settings screens go on one intent,
                    // so the same call covers different Android versions.
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", AppUtils.getAppPackageName());
                    intent.putExtra("android.provider.extra.CHANNEL_ID", AppUtils.getAppUid());
                    intent.putExtra("app_package", AppUtils.getAppPackageName());
                    intent.putExtra("app_uid", AppUtils.getAppUid());
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    // 出现异常则跳转到应用设置界面
                    e.printStackTrace();
                    Intent intent = new Intent();
                    //跳转应用设置界面
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", AppUtils.getAppPackageName(), null));
                    mContext.startActivity(intent);
                }
                // Runs after either settings screen was started; the tap is then logged.
                dismiss();
                AnalyticsCore.getInstance().onEvent(mContext, "home_click_tz", "点击开启");
            } else if (viewId == R.id.iv_close) {
                // Only the close button calls the listener. Tapping open, or cancelling by back
                // press or outside touch, does not.
                dismiss();
                if (onNotificationCloseListener != null) {
                    onNotificationCloseListener.onClose();
                }
                AnalyticsCore.getInstance().onEvent(mContext, "home_click_tz", "点击关闭");

            }
        }
    }

    /**
     * Writes the current time in milliseconds and neverShowAlert before showing. apply() saves in
     * the background, so the values may reach disk after the dialog appears.
     */
    public void toShow(boolean neverShowAlert) {
        SharedPreferences mSharedPreferences = PrefsUtils.getPrefs(mContext);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong("previousNotiShowTime", dateToLong(new Date()));
        editor.putBoolean("previousNotiIsshow", neverShowAlert);
        editor.apply();
        AnalyticsCore.getInstance().onEvent(mContext, "home_show_tz", "首页展示通知提醒弹窗");
        show();
    }

    public void setOnNotificationCloseListener(OnNotificationCloseListener l) {
        onNotificationCloseListener = l;
    }

    /**
     * Null until set; onClick checks for null before calling it.
     */
    public OnNotificationCloseListener onNotificationCloseListener;

    public interface OnNotificationCloseListener {
        void onClose();
    }

    /**
     * Milliseconds since the epoch, the form stored under previousNotiShowTime.
     */
    public long dateToLong(Date date) {
        return date.getTime();
    }

}
