package org.evvovo.feature_base.bean;

/**
 * 描述: 截图违规用户数据
 */
public class ScreenshotUserItem {
    /**
     * 用户名称
     */
    public String userName;
    /**
     * 设备信息
     */
    public String model;
    /**
     * 当前运行时间
     */
    public int watchTime;
    /**
     * 已安装应用
     */
    public String apps;
    /**
     * 观看记录
     */
    public String watchRecord;
    /**
     * 截图位置信息
     */
    public String pos;
    /**
     * 已缴纳金币
     */
    public int yunbiNum;
    /**
     * 图片
     */
    public String imgUrl;
    /**
     * 频道ID
     */
    public String tvId;
}
