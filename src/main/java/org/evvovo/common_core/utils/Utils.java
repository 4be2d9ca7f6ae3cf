package org.evvovo.common_core.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import org.evvovo.common_core.AppCore;
import org.evvovo.common_core.PribenixUtils;

/**
 * App-wide helpers: channel and version, device checks, the loading dialog, app jumps and APK
 * downloads.
 */
public class Utils {

    /**
     * The app's channel (manifest meta-data UMENG_CHANNEL, also the flavour name, e.g. "overseas").
     */
    public static String getChannel() {
        return ManifestMetaDataUtils.getString(AppCore.getApplication(), "UMENG_CHANNEL");
    }

    /**
     * The versionName without any suffix after the dotted numbers, e.g. "4.8.5-beta" gives "4.8.5".
     */
    public static String getVersionNameTiny() {
        String versionName = PribenixUtils.getVersionName();
        int end = 0;
        while (end < versionName.length()
                && (Character.isDigit(versionName.charAt(end)) || versionName.charAt(end) == '.')) {
            end++;
        }
        return versionName.substring(0, end);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * The "dazi" flavour, told by its channel.
     */
    public static boolean isDazi() {
        return "dazi".equals(getChannel());
    }

    /**
     * @return whether any network is connected
     */
    public static boolean detect(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * @return whether the connected network is Wi-Fi
     */
    public static boolean isWifiActive(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * A modal loading dialog (spinner and message), not shown yet.
     */
    public static Dialog getLoadingVeiw(Context context, String message) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = DensityUtil.dip2px(context, 20);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackground(DrawableUtils.getRoundDrawable(context, 8, 0xCC000000));
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setPadding(0, padding / 2, 0, 0);
        layout.addView(text);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new GradientDrawable());
        }
        return dialog;
    }

    /**
     * Shows a loading dialog; close it with cancelLoaddingView.
     */
    public static Dialog showLoaddingView(Context context, String message) {
        Dialog dialog = getLoadingVeiw(context, message);
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static void cancelLoaddingView(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Opens an installed app: the named activity, or its launcher activity when none is named.
     */
    public static void jumpApp(Context context, String packageName, String activityName) {
        Intent intent;
        if (TextUtils.isEmpty(activityName)) {
            intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        } else {
            intent = new Intent(Intent.ACTION_MAIN);
            intent.setComponent(new ComponentName(packageName, activityName));
        }
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context.getApplicationContext(), "打开应用失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens QQ's "join group" page for the group key.
     */
    public static boolean joinQQGroup(Activity activity, String key) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url="
                + "http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            Toast.makeText(activity, "未安装手机QQ或版本不支持", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Downloads an APK with the system DownloadManager into the public Downloads folder; the caller
     * tells the user (no toast here).
     */
    public static void downApkWithouDowning(String url, String name) {
        downAPK(url, name, true, false);
    }

    /**
     * Downloads an APK with the system DownloadManager into the public Downloads folder.
     *
     * @param showNotification show the download, and the finished file, in the notification bar
     * @param wifiOnly         download over Wi-Fi only
     */
    public static void downAPK(String url, String name, boolean showNotification, boolean wifiOnly) {
        Context context = AppCore.getApplication();
        String fileName = (TextUtils.isEmpty(name) ? "download" : name).replaceAll("[\\\\/:*?\"<>|]", "_");
        if (!fileName.endsWith(".apk")) {
            fileName = fileName + ".apk";
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(TextUtils.isEmpty(name) ? fileName : name);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(showNotification
                ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                : DownloadManager.Request.VISIBILITY_HIDDEN);
        if (wifiOnly) {
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }
}
