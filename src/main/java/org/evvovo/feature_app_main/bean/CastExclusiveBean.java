/*
 * Holds one watch-video timestamp as a long; it reads 0 until set, since the field is a primitive.
 */
package org.evvovo.feature_app_main.bean;

public class CastExclusiveBean {
    private long watchVideoTimestamp;

    public long getWatchVideoTimestamp() {
        return watchVideoTimestamp;
    }

    public void setWatchVideoTimestamp(long watchVideoTimestamp) {
        this.watchVideoTimestamp = watchVideoTimestamp;
    }
}
