// Stand-in for com.shuyu.gsyvideoplayer.utils.GSYVideoType (GSYVideoPlayer, not served here).
package com.shuyu.gsyvideoplayer.utils;

/** The video scaling type of the players (kept only: the stand-in engine draws no picture). */
public final class GSYVideoType {

    private static int showType;

    private GSYVideoType() {
    }

    public static void setShowType(int type) {
        showType = type;
    }
}
