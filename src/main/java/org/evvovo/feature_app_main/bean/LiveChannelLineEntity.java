/*
 * Pairs a display name with a URL for one live channel source line, as plain get and set fields.
 * Both strings start null, and the setters store them exactly as given.
 */
package org.evvovo.feature_app_main.bean;

public class LiveChannelLineEntity {
    private String channelSourceName;
    private String channelSourceUrl;

    public String getChannelSourceName() {
        return channelSourceName;
    }

    public void setChannelSourceName(String channelSourceName) {
        this.channelSourceName = channelSourceName;
    }

    public String getChannelSourceUrl() {
        return channelSourceUrl;
    }

    public void setChannelSourceUrl(String channelSourceUrl) {
        this.channelSourceUrl = channelSourceUrl;
    }
}
