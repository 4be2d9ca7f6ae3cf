/*
 * Holds one block configuration record as a mutable bean. It covers hide and jump settings for
 * list and search views, popup text, a time window, channel tags, and the area, points and
 * experience thresholds it offers through BlockCondition. Almost every value is a String; only id
 * and status are ints. The only logic is isBlockBlacklistUsers, which turns one string flag into a
 * boolean. Every other getter returns its stored value unchanged, with no parsing or checks, so
 * callers read flags such as ifHiddenNav or switchOnSearch as raw text.
 */
package org.evvovo.feature_base.account.bean;

public class BlockConfigItem implements BlockCondition {
    /**
     * isBlockBlacklistUsers treats only this exact, case-sensitive text as true. Any other
     * spelling counts as false.
     */
    public static final String YES = "YES";
    public static final String TYPE_SEARCH = "TYPE_SEARCH";
    private String app;
    private String area;
    private String ifBlockBlacklistUsers;
    private String gmtModify;
    private String minPoints;
    private String ifBlockOverseasUsers;
    private String tvId;
    private String gmtCreate;
    private String title;
    private String minExp;
    /**
     * The hide flags are raw strings with no boolean helper, unlike ifBlockBlacklistUsers. Code
     * that reads them must compare the text itself.
     */
    private String ifHiddenNav;
    /**
     * Jump settings come in List/Search pairs: gotoUrl, jumpMode, baiduMode and ifJumpA8. Each
     * half is stored and read on its own, so setting the search value leaves the list value as it
     * was.
     */
    private String gotoUrlSearch;
    private String jumpModeSearch;
    private String popupTextList;
    private String ifJumpA8Game;
    private String ifHiddenList;
    private String ifJumpA8Search;
    private String baiduModeList;
    private String jumpModeList;
    private String gotoUrlList;
    private String baiduModeSearch;
    private String ifHiddenFav;
    private String ifJumpA8List;
    /**
     * id and status are the only primitive fields. A record on which they were never set reports 0
     * for both, not null.
     */
    private int id;
    /**
     * status is an int here, while BlockBackChannel keeps its status as a String. The two types
     * cannot share status handling.
     */
    private int status;
    /**
     * Kept as raw text like the other switches. This class puts no meaning on its value.
     */
    private String switchOnSearch;
    private String ifStaticFrame;
    private String ifJumpVodHtml;
    /**
     * The start and end times are held together as one string. This class neither splits nor
     * checks it, so its format is whatever the setter was given.
     */
    private String startEndTime;
    /**
     * channelTags and channelTagsJump are separate strings with separate setters. Nothing here
     * keeps them in step.
     */
    private String channelTags;
    private String channelTagsJump;

    public String getIfHiddenList() {
        return ifHiddenList;
    }

    public void setIfHiddenList(String ifHiddenList) {
        this.ifHiddenList = ifHiddenList;
    }

    public String getGmtModify() {
        return gmtModify;
    }

    public void setGmtModify(String gmtModify) {
        this.gmtModify = gmtModify;
    }

    public String getIfBlockOverseasUsers() {
        return ifBlockOverseasUsers;
    }

    public void setIfBlockOverseasUsers(String ifBlockOverseasUsers) {
        this.ifBlockOverseasUsers = ifBlockOverseasUsers;
    }

    public String getTvId() {
        return tvId;
    }

    public void setTvId(String tvId) {
        this.tvId = tvId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getMinExp() {
        return minExp;
    }

    public void setMinExp(String minExp) {
        this.minExp = minExp;
    }

    public String getIfStaticFrame() {
        return ifStaticFrame;
    }

    public void setIfStaticFrame(String ifStaticFrame) {
        this.ifStaticFrame = ifStaticFrame;
    }

    public String getIfJumpVodHtml() {
        return ifJumpVodHtml;
    }

    public void setIfJumpVodHtml(String ifJumpVodHtml) {
        this.ifJumpVodHtml = ifJumpVodHtml;
    }

    public String getPopupTextList() {
        return popupTextList;
    }

    public void setPopupTextList(String popupTextList) {
        this.popupTextList = popupTextList;
    }

    public String getGotoUrlList() {
        return gotoUrlList;
    }

    public void setGotoUrlList(String gotoUrlList) {
        this.gotoUrlList = gotoUrlList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJumpModeList() {
        return jumpModeList;
    }

    public void setJumpModeList(String jumpModeList) {
        this.jumpModeList = jumpModeList;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    /**
     * getArea, getMinExp and getMinPoints are the three BlockCondition methods. They return the
     * stored strings as they are, so a caller going through the interface gets null for unset
     * values and must parse the thresholds itself.
     */
    @Override
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getIfJumpA8Search() {
        return ifJumpA8Search;
    }

    public void setIfJumpA8Search(String ifJumpA8Search) {
        this.ifJumpA8Search = ifJumpA8Search;
    }

    public String getIfBlockBlacklistUsers() {
        return ifBlockBlacklistUsers;
    }

    public void setIfBlockBlacklistUsers(String ifBlockBlacklistUsers) {
        this.ifBlockBlacklistUsers = ifBlockBlacklistUsers;
    }

    public String getGotoUrlSearch() {
        return gotoUrlSearch;
    }

    public void setGotoUrlSearch(String gotoUrlSearch) {
        this.gotoUrlSearch = gotoUrlSearch;
    }

    @Override
    public String getMinPoints() {
        return minPoints;
    }

    public void setMinPoints(String minPoints) {
        this.minPoints = minPoints;
    }

    public String getStartEndTime() {
        return startEndTime;
    }

    public void setStartEndTime(String startEndTime) {
        this.startEndTime = startEndTime;
    }

    public String getChannelTags() {
        return channelTags;
    }

    public void setChannelTags(String channelTags) {
        this.channelTags = channelTags;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getChannelTagsJump() {
        return channelTagsJump;
    }

    public void setChannelTagsJump(String channelTagsJump) {
        this.channelTagsJump = channelTagsJump;
    }

    public String getIfJumpA8Game() {
        return ifJumpA8Game;
    }

    public void setIfJumpA8Game(String ifJumpA8Game) {
        this.ifJumpA8Game = ifJumpA8Game;
    }

    public String getJumpModeSearch() {
        return jumpModeSearch;
    }

    public void setJumpModeSearch(String jumpModeSearch) {
        this.jumpModeSearch = jumpModeSearch;
    }

    public String getIfHiddenFav() {
        return ifHiddenFav;
    }

    public void setIfHiddenFav(String ifHiddenFav) {
        this.ifHiddenFav = ifHiddenFav;
    }

    public String getIfJumpA8List() {
        return ifJumpA8List;
    }

    public void setIfJumpA8List(String ifJumpA8List) {
        this.ifJumpA8List = ifJumpA8List;
    }

    public String getBaiduModeSearch() {
        return baiduModeSearch;
    }

    public void setBaiduModeSearch(String baiduModeSearch) {
        this.baiduModeSearch = baiduModeSearch;
    }

    public String getIfHiddenNav() {
        return ifHiddenNav;
    }

    public void setIfHiddenNav(String ifHiddenNav) {
        this.ifHiddenNav = ifHiddenNav;
    }

    public String getBaiduModeList() {
        return baiduModeList;
    }

    public void setBaiduModeList(String baiduModeList) {
        this.baiduModeList = baiduModeList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSwitchOnSearch() {
        return switchOnSearch;
    }

    public void setSwitchOnSearch(String switchOnSearch) {
        this.switchOnSearch = switchOnSearch;
    }

    /**
     * Calls equals on the constant rather than on the field, so a null flag yields false instead
     * of throwing. For example, "YES" gives true, while "yes", "" and null give false.
     */
    public boolean isBlockBlacklistUsers() {
        return YES.equals(ifBlockBlacklistUsers);
    }

    @Override
    public String toString() {
        // Log lines from this class start with the label BlockChannel{. All 31 fields follow in
        // the order of the accessors above, with strings quoted and id and status left bare.
        return "BlockChannel{" +
                "ifHiddenList='" + ifHiddenList + '\'' +
                ", gmtModify='" + gmtModify + '\'' +
                ", ifBlockOverseasUsers='" + ifBlockOverseasUsers + '\'' +
                ", tvId='" + tvId + '\'' +
                ", title='" + title + '\'' +
                ", minExp='" + minExp + '\'' +
                ", ifStaticFrame='" + ifStaticFrame + '\'' +
                ", ifJumpVodHtml='" + ifJumpVodHtml + '\'' +
                ", popupTextList='" + popupTextList + '\'' +
                ", gotoUrlList='" + gotoUrlList + '\'' +
                ", id=" + id +
                ", jumpModeList='" + jumpModeList + '\'' +
                ", app='" + app + '\'' +
                ", area='" + area + '\'' +
                ", ifJumpA8Search='" + ifJumpA8Search + '\'' +
                ", ifBlockBlacklistUsers='" + ifBlockBlacklistUsers + '\'' +
                ", gotoUrlSearch='" + gotoUrlSearch + '\'' +
                ", minPoints='" + minPoints + '\'' +
                ", startEndTime='" + startEndTime + '\'' +
                ", channelTags='" + channelTags + '\'' +
                ", gmtCreate='" + gmtCreate + '\'' +
                ", channelTagsJump='" + channelTagsJump + '\'' +
                ", ifJumpA8Game='" + ifJumpA8Game + '\'' +
                ", jumpModeSearch='" + jumpModeSearch + '\'' +
                ", ifHiddenFav='" + ifHiddenFav + '\'' +
                ", ifJumpA8List='" + ifJumpA8List + '\'' +
                ", baiduModeSearch='" + baiduModeSearch + '\'' +
                ", ifHiddenNav='" + ifHiddenNav + '\'' +
                ", baiduModeList='" + baiduModeList + '\'' +
                ", status=" + status +
                ", switchOnSearch='" + switchOnSearch + '\'' +
                '}';
    }
}
