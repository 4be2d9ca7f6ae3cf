/*
 * Watches connectivity broadcasts and warns the user when the network drops. After
 * registerNetState, each CONNECTIVITY_ACTION broadcast reaches onReceive. In Wi-Fi-only mode or
 * without a mobile network it posts a bus event asking for the 4G dialog; otherwise it shows its
 * own YesOrNoDialog when no network is available. Tapping the ignore button sets a static flag
 * that silences every instance for the rest of the process. unRegisterNetState undoes the
 * registration only if registerNetState ran.
 */
package org.evvovo.feature_player_live;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.hwangjr.rxbus.RxBus;

import org.evvovo.feature_analytics.AnalyticsCore;
import org.evvovo.feature_base.dialog.YesOrNoDialog;
import org.evvovo.feature_player_live.util.Constant;

import timber.log.Timber;

public class NetStateReceiver extends BroadcastReceiver {
    private boolean mOnlyWifiChecked;
    /**
     * Guards unRegisterNetState, so unregisterReceiver is not called for a receiver that was never
     * registered, which would throw.
     */
    private boolean mReceiverRegistered = false; // 标记是否已注册

    private YesOrNoDialog yesOrNoDialog;

    private Context mContext;
    /**
     * Stops a later broadcast from raising a second warning while one is pending. It is cleared
     * when Wi-Fi returns in Wi-Fi-only mode or when the user ignores the dialog.
     */
    private boolean isShowDialog = false;
    /**
     * Static, so all receivers share it. Once onCancel sets it, nothing shown here resets it.
     */
    private static boolean isIgnore; // 标记是否忽略过，忽略后不再提示

    public NetStateReceiver(Context context) {
        mContext = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) return;
            @SuppressLint("MissingPermission") NetworkInfo mobileNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            @SuppressLint("MissingPermission") NetworkInfo wifiNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Checked after the network lookups but before any warning, so an ignored receiver
            // neither warns nor logs the analytics event below.
            if (isIgnore) {
                return;
            }
            // Covers Wi-Fi-only mode and devices with no mobile network. Losing Wi-Fi posts
            // "show_4g_dialog" once; reconnecting Wi-Fi resets isShowDialog.
            if (mOnlyWifiChecked || null == mobileNetInfo) {
                if (!wifiNetInfo.isConnected() && !isShowDialog) {
                    Timber.e("test showAlterDialog A");
                    isShowDialog = true;
                    RxBus.get().post(Constant.SHOW_4G_DIALOG, true);

                } else if (wifiNetInfo.isConnected()) {
                    isShowDialog = false;
                }
            } else {
                if (!mobileNetInfo.isConnected()
                        && !wifiNetInfo.isConnected()
                        && !isShowDialog) {
                    // Both typed networks being down is not enough. If the active network is
                    // available, no dialog is shown.
                    if (!isNetworkConnected(context)) {
                        isShowDialog = true;
                        showAlterDialog(context, "嗷~当前无网络连接");
                    }

                    Timber.e("test showAlterDialog B");
                }
            }
        }


        // Logged for every broadcast that gets this far, whether or not a warning was shown, and
        // also when the intent is null.
        AnalyticsCore.getInstance().onEvent(context, "network_cut_down");
    }

    //检测网络是否可用
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = manager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * The dialog is created once, with the first context passed in, and then reused. Its texts are
     * set again before each show.
     */
    private void showAlterDialog(Context context, String message) {
        if (yesOrNoDialog == null) {
            yesOrNoDialog = new YesOrNoDialog(context, false, new YesOrNoDialog.OnClickListener() {
                @Override
                public void onSure() {
                    try {
                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        // Uses the constructor's context, not the one passed to showAlterDialog.
                        // The catch keeps a missing settings screen from crashing the app.
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onCancel() {
                    isShowDialog = false;
                    isIgnore = true;
                }
            });
        }
        yesOrNoDialog.setmContent(message);
        yesOrNoDialog.setmCancleContent("忽略提示");
        yesOrNoDialog.setmSureContent("检查网络");
        yesOrNoDialog.showDialog();
    }


    /**
     * Stores the mode that onReceive reads and registers for CONNECTIVITY_ACTION on the
     * constructor's context. Passing true makes only Wi-Fi count as connected.
     */
    public void registerNetState(boolean onlyWifiChecked) {
        this.mReceiverRegistered = true;
        this.mOnlyWifiChecked = onlyWifiChecked;

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mContext.registerReceiver(this, filter);

    }

    public void unRegisterNetState() {
        if (mReceiverRegistered) {
            mReceiverRegistered = false;
            mContext.unregisterReceiver(this);
        }
    }

}
