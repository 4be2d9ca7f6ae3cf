/*
 * Holds one long timeout value with a plain getter and setter; it is 0 until assigned.
 */
package org.evvovo.common_core.bean;

public class LoadAdTimeOutConfBean {
    private long ad_player_5s_time_out;//返回首页清屏五秒加载广告超过五秒提示
    public long getAd_player_5s_time_out() {
        return ad_player_5s_time_out;
    }

    public void setAd_player_5s_time_out(long ad_player_5s_time_out) {
        this.ad_player_5s_time_out = ad_player_5s_time_out;
    }
}
