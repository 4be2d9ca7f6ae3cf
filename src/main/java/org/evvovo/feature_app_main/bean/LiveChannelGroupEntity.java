/*
 * Plain holder for one parsed group, with no checks in its setters; liveChannels is null until
 * set.
 */
package org.evvovo.feature_app_main.bean;

import java.util.ArrayList;

/**
 * One group of a loaded channel-source config: its place, name, password (from "name_password")
 * and channels.
 */
public class LiveChannelGroupEntity {
    private int groupIndex;
    private String groupName;
    private String groupPassword;
    private ArrayList<LiveChannelItemEntity> liveChannels;

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupPassword() {
        return groupPassword;
    }

    public void setGroupPassword(String groupPassword) {
        this.groupPassword = groupPassword;
    }

    public ArrayList<LiveChannelItemEntity> getLiveChannels() {
        return liveChannels;
    }

    public void setLiveChannels(ArrayList<LiveChannelItemEntity> liveChannels) {
        this.liveChannels = liveChannels;
    }
}
