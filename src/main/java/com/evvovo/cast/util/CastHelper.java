/*
 * Keeps one process-wide DLNA casting state: the renderers found by discovery, each keyed by host
 * address or device id, plus the chosen device and a playback controller. initSDK must run first,
 * since it creates the controller and the device list that startBrowse, startPlay and getDevices
 * use. startBrowse starts discovery, merges each reported device list into the stored one, posts a
 * refresh on RxBus when the list grows or empties, and schedules a stop five seconds later.
 * connectDevice stores the chosen device and posts its key, and disconnectDevice stops playback,
 * posts a disconnect event and clears that state.
 */
package com.evvovo.cast.util;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.evvovo.cast.dlna.control.IController;
import com.evvovo.cast.dlna.control.MultiPointController;
import com.evvovo.cast.dlna.manager.DLNADeviceManager;
import com.evvovo.cast.vo.DeviceInfo;
import com.hwangjr.rxbus.RxBus;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.cybergarage.upnp.Device;
import org.evvovo.common_core.AppCore;
import org.evvovo.common_core.utils.ToastUtils;

import timber.log.Timber;

public class CastHelper {

    private Context context;
    private List<DeviceInfo> deviceInfos;
    /**
     * Created together with the singleton, so it binds to the looper of whichever thread first
     * calls getInstance, and the scheduled stop runs there.
     */
    private final Handler handler = new Handler();
    private IController mController;
    /**
     * Re-entry guard for discovery updates: a report that arrives while another is still being
     * merged is dropped, not queued.
     */
    private boolean isProcessing = false;
    private Device connectedDevice;
    /**
     * Key derived in connectDevice. It is null before the first connection and an empty string
     * after a disconnect.
     */
    private String connectedDeviceIp;

    //SDK的初始化结果，false表示尚未初始化
    private boolean bindSuccess = false;

    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first call, without explicit locking.
     */
    public static CastHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final CastHelper INSTANCE = new CastHelper();
    }

    private CastHelper() {
        this.context = AppCore.getApplication();
    }

    /**
     * Each call sets bindSuccess, replaces the controller and starts a new empty device list, so
     * devices from earlier scans are lost. Every playback callback registered here is empty.
     */
    public void initSDK() {
        bindSuccess = true;
        mController = new MultiPointController();
        deviceInfos = new ArrayList<>();
        mController.setPlayMonitor(new IController.PlayerMonitor() {
            @Override
            public void onError() {
            }

            @Override
            public void onGetMaxVolume(int max) {
            }

            @Override
            public void onVolumeChanged(int deta) {
            }

            @Override
            public void onMuteStatusChanged(boolean isMute) { }

            @Override
            public void onSeekComplete() {
            }

            @Override
            public void onPlayItemChanged() { }

            @Override
            public void onGetMediaDuration(int totalSeconds) { }

            @Override
            public void onComplete() { }

            @Override
            public void onProgressUpdated(int currentSecond) { }

            @Override
            public void onPause() { }

            @Override
            public void onPlay() { }

            @Override
            public void onPreparing() { }

            @Override
            public void onStop() { }
        });
    }

    public void startBrowse() {
        // Each browse starts empty, and earlier devices reappear only when discovery reports them
        // again.
        deviceInfos.clear();
        DLNADeviceManager.getInstance().startDiscovery(new DLNADeviceManager.MediaRenderDeviceChangeListener() {
            @Override
            public void onStarted() { }

            @Override
            public void onFinished() { }

            @Override
            public void onDeviceListChanged(List<? extends Device> devices) {
                if (isProcessing) return;
                isProcessing = true;
                boolean needUpdate = false;
                // A null or empty report clears the list and still posts a refresh, so subscribers
                // see no devices.
                if (devices == null || devices.isEmpty()) {
                    deviceInfos.clear();
                    needUpdate = true;
                } else {
                    for (Device device : devices) {
                        String ip;
                        //优先获取IP,失败再取UDN，仍失败再取UUID
                        try {
                            URI baseUri = new URI(device.getURLBase());
                            ip = baseUri.getHost();
                            if (TextUtils.isEmpty(ip)) {
                                ip = device.getUDN();
                            }
                            if (TextUtils.isEmpty(ip)) {
                                ip = device.getUUID();
                            }
                        } catch (URISyntaxException e) {
                            Timber.e(e);
                            ip = device.getUUID();
                        }

                        if (TextUtils.isEmpty(ip)) continue;

                        //该IP是否已经存在
                        boolean contain = false;
                        // Entries are matched by key only, so two renderers on one host keep just
                        // the first. Devices missing from later reports stay listed until an empty
                        // report clears the list.
                        for (DeviceInfo deviceInfo : deviceInfos) {
                            if (deviceInfo.getIp().equals(ip)) {
                                contain = true;
                                break;
                            }
                        }
                        if (!contain) {
                            DeviceInfo info = new DeviceInfo();
                            info.setStatus(0);
                            info.setIp(ip);
                            info.setDevice(device);
                            deviceInfos.add(info);
                            needUpdate = true;
                        }
                    }
                }
                if (needUpdate) {
                    // The payload is empty, and subscribers read the list through getDevices.
                    RxBus.get().post(Constant.CAST_DEVICE_REFRESH, "");
                }
                isProcessing = false;
            }
        });
        // Removing a pending stop first means a repeated startBrowse restarts the five-second
        // window instead of stacking stops.
        handler.removeCallbacks(searchRunnable);
        handler.postDelayed(searchRunnable, 5000);
    }

    /**
     * The no-device toast appears only when isTimeUp is true, as the timer passes it, and the list
     * is still empty.
     */
    public void stopBrowse(boolean isTimeUp) {
        DLNADeviceManager.getInstance().stopDiscovery();
        if (isTimeUp && deviceInfos.isEmpty()) {
            ToastUtils.show("嗷~没有搜索到设备");
        }
    }

    final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            stopBrowse(true);
        }
    };

    /**
     * Uses the same key rules as discovery, so the posted key equals the ip of this device's
     * DeviceInfo. A previously connected device is replaced without being stopped, and the success
     * event is posted right after the manager's current device is set.
     */
    public void connectDevice(Device device) {
        this.connectedDevice = device;
        String ip;
            //优先获取IP,失败再取UDN，仍失败再取UUID
        try {
            URI baseUri = new URI(device.getURLBase());
            ip = baseUri.getHost();
            if (TextUtils.isEmpty(ip)) {
                ip = device.getUDN();
            }
            if (TextUtils.isEmpty(ip)) {
                ip = device.getUUID();
            }
        } catch (URISyntaxException e) {
            Timber.e(e);
            ip = device.getUUID();
        }
        this.connectedDeviceIp = ip;
        DLNADeviceManager.getInstance().setCurrentDevice(device);
        RxBus.get().post(Constant.CONNECT_DEVICE_SUCCESS, connectedDeviceIp);
    }

    /**
     * Does nothing when no device is connected. Otherwise playback is stopped before the
     * disconnect event is posted and the state is cleared.
     */
    public void disconnectDevice() {
        if (connectedDevice != null) {
            stopPlay();
            RxBus.get().post(Constant.DISCONNECT_DEVICE_SUCCESS, "");
            connectedDevice = null;
            connectedDeviceIp = "";
        }
    }


    public boolean isHasConnectDevice() {
        return connectedDevice != null;
    }

    public void startPlay(String title, String url) {
        if (connectedDevice != null) {
            // Needs initSDK to have created the controller, and does nothing without a connected
            // device.
            mController.play(connectedDevice, url);
        }
    }

    public void stopPlay() {
        mController.stop(connectedDevice);
    }


    public void release() {
        disconnectDevice();
    }

    /**
     * Returns the stored list itself, so later scans clear and refill what callers hold.
     */
    public List<DeviceInfo> getDevices() {
        return deviceInfos;
    }

    public boolean isCasting() {
        return connectedDevice != null;
    }

    public Device getConnectedDevice() {
        return connectedDevice;
    }

    public String getConnectedDeviceIp() {
        return connectedDeviceIp;
    }

    public boolean isBindSuccess() {
        return bindSuccess;
    }
}
