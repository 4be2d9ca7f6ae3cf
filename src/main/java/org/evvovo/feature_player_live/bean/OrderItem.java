package org.evvovo.feature_player_live.bean;

/**
 * A programme order (reminder) of a channel.
 */
public class OrderItem {
    private int channelID;

    public int getChannelID() {
        return channelID;
    }

    public void setChannelID(int channelID) {
        this.channelID = channelID;
    }
}
