/*
 * Holds one back-channel block record as a mutable bean with no checks and no logic beyond plain
 * accessors. Every value is a String except id, which is an int. Values are stored and returned
 * exactly as set, and null is accepted everywhere. Through BlockCondition it offers area,
 * minPoints and minExp, so code can read these thresholds without knowing whether it has this type
 * or a BlockConfigItem. toString turns the record into one line of text for logging.
 */
package org.evvovo.feature_base.account.bean;

public class BlockBackChannel implements BlockCondition {
    /**
     * Holds the text "YES". This class keeps its flags as raw strings and never compares them
     * itself. BlockConfigItem declares its own equal constant, so the two are separate fields that
     * only happen to have the same value.
     */
    public static final String YES = "YES";

    private String app;
    private String area;
    /**
     * This flag and the other if/isBlock fields are plain strings, not booleans. "YES", "yes" and
     * null all stay distinct here, and any reading of them as true or false is up to the caller.
     */
    private String ifBlockBlacklistUsers;
    private String gmtModify;
    /**
     * The thresholds are kept as text. Numeric use needs parsing outside this class, and a null or
     * non-numeric value passes through unchanged.
     */
    private String minPoints;
    private String ifBlockOverseasUsers;
    private String tvId;
    private String source;
    private String gmtCreate;
    private String title;
    private String epgTitles;
    private String minExp;
    private String epgTitle;
    /**
     * id is the only primitive field. A record whose id was never set reports 0 rather than null.
     */
    private int id;
    /**
     * status is a String here but an int in BlockConfigItem. Code that handles both types cannot
     * read status through one common path.
     */
    private String status;
    private String isBlockAllProgram;

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    /**
     * getArea, getMinPoints and getMinExp are the three BlockCondition methods. Each returns the
     * stored string as is, so a caller using the interface sees null for any value that was never
     * set.
     */
    @Override
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getIfBlockBlacklistUsers() {
        return ifBlockBlacklistUsers;
    }

    public void setIfBlockBlacklistUsers(String ifBlockBlacklistUsers) {
        this.ifBlockBlacklistUsers = ifBlockBlacklistUsers;
    }

    public String getGmtModify() {
        return gmtModify;
    }

    public void setGmtModify(String gmtModify) {
        this.gmtModify = gmtModify;
    }

    @Override
    public String getMinPoints() {
        return minPoints;
    }

    public void setMinPoints(String minPoints) {
        this.minPoints = minPoints;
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEpgTitles() {
        return epgTitles;
    }

    public void setEpgTitles(String epgTitles) {
        this.epgTitles = epgTitles;
    }

    @Override
    public String getMinExp() {
        return minExp;
    }

    public void setMinExp(String minExp) {
        this.minExp = minExp;
    }

    public String getEpgTitle() {
        return epgTitle;
    }

    public void setEpgTitle(String epgTitle) {
        this.epgTitle = epgTitle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsBlockAllProgram() {
        return isBlockAllProgram;
    }

    public void setIsBlockAllProgram(String isBlockAllProgram) {
        this.isBlockAllProgram = isBlockAllProgram;
    }

    private String replaceTitle;

    public String getReplaceTitle() {
        return replaceTitle;
    }

    public void setReplaceTitle(String replaceTitle) {
        this.replaceTitle = replaceTitle;
    }

    @Override
    public String toString() {
        // Writes the sixteen fields declared at the top in declaration order. Strings are quoted
        // and id is left bare, so an empty record prints as app='null', ..., id=0, ... .
        return "BlockBackChannel{" +
                "app='" + app + '\'' +
                ", area='" + area + '\'' +
                ", ifBlockBlacklistUsers='" + ifBlockBlacklistUsers + '\'' +
                ", gmtModify='" + gmtModify + '\'' +
                ", minPoints='" + minPoints + '\'' +
                ", ifBlockOverseasUsers='" + ifBlockOverseasUsers + '\'' +
                ", tvId='" + tvId + '\'' +
                ", source='" + source + '\'' +
                ", gmtCreate='" + gmtCreate + '\'' +
                ", title='" + title + '\'' +
                ", epgTitles='" + epgTitles + '\'' +
                ", minExp='" + minExp + '\'' +
                ", epgTitle='" + epgTitle + '\'' +
                ", id=" + id +
                ", status='" + status + '\'' +
                ", isBlockAllProgram='" + isBlockAllProgram + '\'' +
                '}';
    }
}
