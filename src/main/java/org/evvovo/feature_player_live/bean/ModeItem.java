/*
 * Contract for a playable list item on top of the network MultiItemEntity, exposing its URLs,
 * titles, channel id and type, start and end times, and province.
 */
package org.evvovo.feature_player_live.bean;

import org.evvovo.common_network.bean.MultiItemEntity;

public interface ModeItem extends MultiItemEntity {

    void setType(int type);

    int getType();

    String getSecond_url();

    String getOnline_url();

    String getPath();

    String getTitle();

    String getTvName();

    int getTv_id();

    String getEpg_title();

    void setFrameurl(String frameurl);

    long getStart_time();

    long getEnd_time();

    String getProvinceName();

    String getStream_url();

    int getChannelType();

}
