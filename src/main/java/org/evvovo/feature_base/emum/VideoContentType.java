package org.evvovo.feature_base.emum;

import java.io.Serializable;

/**
 * 视频内容标记
 * live 直播
 * short_video 短视频
 * small_video 小视频
 */


public enum VideoContentType implements Serializable {

    /**
     * The numeric codes run opposite to declaration order: live has code 2 but ordinal 0. Use
     * getType(), not ordinal().
     */
    live(2), short_video(1), small_video(0);


    private int type;

    VideoContentType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
