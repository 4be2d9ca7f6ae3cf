/*
 * Carries the parameters for opening the player as one Serializable object, so it can travel in an
 * Intent or Bundle. playerType holds one of the constants. The other fields carry an EPG item, a
 * TV id, a conties item, a name, a back URL, a tag and a source list.
 */
package org.evvovo.feature_player_live.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.evvovo.common_network.bean.ContiesItem;
import org.evvovo.common_network.bean.EPGItem;
import org.evvovo.feature_base.bean.DiyServerBean;

public class PlayerBundleData implements Serializable {
    /**
     * Values for playerType; 3 to 6 are not defined here.
     */
    public static final int  Player_Type_Epg   = 1;
    public static final int  Player_Type_TvId   = 2;
    public static final int  Player_Type_Conties   = 7;

    /**
     * Stays 0 until setPlayerType runs, and 0 equals none of the constants.
     */
    private int playerType = 0;
    private String mTvName;
    private EPGItem epgItem;
    private String mTvId;
    private ContiesItem contiesItem;
    private String backUrl;
    /**
     * 外站跳转来源标记
     */
    private String tag;
    /**
     * Public with no accessors. Java serialization walks every field, so any non-null items here,
     * and epgItem and contiesItem, must be Serializable or writing this object fails.
     */
    public ArrayList<DiyServerBean.DataBean.SourcesBean> sourcesList;
    public String getmTvName() {
        return mTvName;
    }

    public void setTvName(String mTvName) {
        this.mTvName = mTvName;
    }

    public String getmTvId() {
        return mTvId;
    }

    public void setTvId(String mTvId) {
        this.mTvId = mTvId;
    }

    public int getPlayerType() {
        return playerType;
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public EPGItem getEpgItem() {
        return epgItem;
    }

    public void setEpgItem(EPGItem epgItem) {
        this.epgItem = epgItem;
    }

    public ContiesItem getContiesItem() {
        return contiesItem;
    }

    public void setContiesItem(ContiesItem contiesItem) {
        this.contiesItem = contiesItem;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
