// Stand-in for com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack (GSYVideoPlayer, not served here).
package com.shuyu.gsyvideoplayer.listener;

/**
 * Playback events of a StandardGSYVideoPlayer, on the main thread; objects are the title and the
 * player. Override the ones needed.
 */
public class GSYSampleCallBack {

    public void onStartPrepared(String url, Object... objects) {
    }

    public void onPrepared(String url, Object... objects) {
    }

    public void onPlayError(String url, Object... objects) {
    }

    public void onAutoComplete(String url, Object... objects) {
    }
}
