package org.evvovo.feature_app_main.bean;

import java.util.ArrayList;

/**
 * One channel of a channel-source group: its place in the group, its number across all groups,
 * its name and its URLs with their source names (same order).
 */
public class LiveChannelItemEntity {
    private int channelIndex;
    private int channelNum;
    private String channelName;
    private ArrayList<String> channelUrls;
    private ArrayList<String> channelSourceNames;

    public int getChannelIndex() {
        return channelIndex;
    }

    public void setChannelIndex(int channelIndex) {
        this.channelIndex = channelIndex;
    }

    public int getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public ArrayList<String> getChannelUrls() {
        return channelUrls;
    }

    public void setChannelUrls(ArrayList<String> channelUrls) {
        this.channelUrls = channelUrls;
    }

    public ArrayList<String> getChannelSourceNames() {
        return channelSourceNames;
    }

    public void setChannelSourceNames(ArrayList<String> channelSourceNames) {
        this.channelSourceNames = channelSourceNames;
    }
}
