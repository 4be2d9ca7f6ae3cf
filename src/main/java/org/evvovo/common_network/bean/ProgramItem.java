/*
 * Holds one programme of a channel schedule: a title, start and end times as strings, a display
 * time, ids, and flags for booked, exclusive, ad-unlock and title-row state. getTimeby lazily
 * classifies the programme as replay, live or bookable by parsing st and et as epoch seconds and
 * comparing them with the clock, then caches the result in mTimeby.
 */
package org.evvovo.common_network.bean;

import java.io.Serializable;

/**
 * 频道节目对象
 */
public class ProgramItem implements MultiItemEntity, Serializable {

    public static final int ITEM_LBK_TYPE = 0;  //录播模式
    public static final int ITEM_LIVE_TYPE = 1; //直播模式
    public static final int ITEM_ORDER_TYPE = 2; //预约模式

    /**
     * -1 means not yet computed. getTimeby fills it on the first successful call, and setTimeby
     * can override it or reset it to -1.
     */
    private int mTimeby=-1;  //状态
    private String t;       //节目标题
    private String st;      //开始时间
    private String et;      //结束时间
    private String showTime;//显示时间
    private String pid;     //电视台ID
    private String tvId;    //频道ID
    private String tvName; //频道名称
    private boolean hasOrdered; //是否已被预约
    private boolean isTitle;
    private boolean isExclusive = false; //是否有独播标识
    private boolean isWatchedAd = false; //是否需要观看广告才能解锁

    private String lbkDate; //回看日期

    public boolean isHasOrdered() {
        return hasOrdered;
    }

    public void setHasOrdered(boolean hasOrdered) {
        this.hasOrdered = hasOrdered;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public boolean isExclusive() {
        return isExclusive;
    }

    public void setExclusive(boolean exclusive) {
        isExclusive = exclusive;
    }

    public boolean isWatchedAd() {
        return isWatchedAd;
    }

    public void setWatchedAd(boolean watchedAd) {
        isWatchedAd = watchedAd;
    }

    public String getLbkDate() {
        return lbkDate;
    }

    public void setLbkDate(String lbkDate) {
        this.lbkDate = lbkDate;
    }

    public String getTvId() {
        return tvId;
    }

    public void setTvId(String tvId) {
        this.tvId = tvId;
    }

    public String getTvName() {
        return tvName;
    }

    public void setTvName(String tvName) {
        this.tvName = tvName;
    }

    /**
     * Prints mTimeby raw, so it shows -1 until getTimeby has run successfully.
     */
    @Override
    public String toString() {
        return "ProgramItem{" +
                "mTimeby=" + mTimeby +
                ", t='" + t + '\'' +
                ", st='" + st + '\'' +
                ", et='" + et + '\'' +
                ", showTime='" + showTime + '\'' +
                ", pid='" + pid + '\'' +
                ", hasOrdered='" + hasOrdered + '\'' +
                '}';
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Example with st=1000 and et=2000: at clock second 1500 it returns 1 (live), at 2500 it
     * returns 0 (replay), and at 500 it returns 2 (bookable). The result is cached, so a programme
     * that was live stays live on later calls until setTimeby(-1) is used.
     */
    public int getTimeby() {
        if(mTimeby == -1){
            // Converted to whole seconds, so st and et must be epoch seconds for these comparisons
            // to hold.
            long currSec = System.currentTimeMillis()/1000;
            try{
            long stProgram = Long.parseLong(getSt());
            long etProgram = Long.parseLong(getEt());
            if(currSec >= stProgram && currSec < etProgram){
                mTimeby = ITEM_LIVE_TYPE;
            }else if(etProgram < currSec){
                mTimeby = ITEM_LBK_TYPE;
            }else{
                mTimeby = ITEM_ORDER_TYPE;
            }
            }catch(Exception e){
               e.getMessage();
            }
        }
        return mTimeby;
    }

    public void setTimeby(int timeby) {
        this.mTimeby = timeby;
    }

    /**
     * Returns 0 for every instance, whatever mTimeby holds; 0 is also Item_Type_Title in
     * MultiItemEntity.
     */
    @Override
    public int getItemType() {
        return ITEM_LBK_TYPE;
    }
}
