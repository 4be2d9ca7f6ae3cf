/*
 * Groups per-channel records in one list, each record pairing a tvId with a long watch-video
 * timestamp. The list stays null until setChannelExclusives is called, so readers must check for
 * null before iterating.
 */
package org.evvovo.feature_app_main.bean;

import java.util.List;

public class ChannelExclusiveBean {
    private List<ChannelExclusive> channelExclusives;

    public List<ChannelExclusive> getChannelExclusives() {
        return channelExclusives;
    }

    public void setChannelExclusives(List<ChannelExclusive> channelExclusives) {
        this.channelExclusives = channelExclusives;
    }

    /**
     * One record per channel; its timestamp reads 0 when never set.
     */
    public static class ChannelExclusive {
        private String tvId;
        private long watchVideoTimestamp;

        public String getTvId() {
            return tvId;
        }

        public void setTvId(String tvId) {
            this.tvId = tvId;
        }

        public long getWatchVideoTimestamp() {
            return watchVideoTimestamp;
        }

        public void setWatchVideoTimestamp(long watchVideoTimestamp) {
            this.watchVideoTimestamp = watchVideoTimestamp;
        }
    }
}
