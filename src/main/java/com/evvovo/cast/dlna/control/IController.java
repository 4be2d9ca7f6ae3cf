/*
 * Declares the playback control calls that a caster makes on a UPnP renderer Device, and the
 * callbacks it gets back.
 */
package com.evvovo.cast.dlna.control;

import org.cybergarage.upnp.Device;

/**
 * Controls playback on a renderer device; what happens there is reported to the PlayerMonitor.
 */
public interface IController {

    void play(Device device, String url);

    void stop(Device device);

    void setPlayMonitor(PlayerMonitor monitor);

    /**
     * MultiPointController calls only onPreparing, onPlay, onError and onStop, and it calls them
     * from its worker thread, not the main thread.
     */
    interface PlayerMonitor {
        void onError();

        void onGetMaxVolume(int max);

        void onVolumeChanged(int deta);

        void onMuteStatusChanged(boolean isMute);

        void onSeekComplete();

        void onPlayItemChanged();

        void onGetMediaDuration(int totalSeconds);

        void onComplete();

        void onProgressUpdated(int currentSecond);

        void onPause();

        void onPlay();

        void onPreparing();

        void onStop();
    }
}
