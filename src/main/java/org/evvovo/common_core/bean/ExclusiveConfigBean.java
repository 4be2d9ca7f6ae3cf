/*
 * Configuration for the exclusive prompt pages of the channel, program and touping screens: the
 * text for each page, two timing values and two experience thresholds. Most members only store
 * values. The touping open check and both need methods read the current user's exp from the UserSp
 * singleton on every call, so their answers follow whichever user entity UserSp holds at that
 * moment, not a value captured when this bean was filled. Only the touping group has an open flag
 * in this class; the channel and program groups have none.
 */
package org.evvovo.common_core.bean;

import org.evvovo.common_core.user.UserSp;

public class ExclusiveConfigBean {
    private String channel_exclusive_title;//频道页点赞专享页面标题
    private String channel_exclusive_content;//频道页点赞专享页面内容
    private String channel_exclusive_left_text;//频道页点赞专享页面左侧按钮内容
    private String channel_exclusive_right_text;//频道页点赞专享页面右侧按钮内容

    private String program_exclusive_title;//节目页点赞专享页面标题
    private String program_exclusive_content;//节目页点赞专享页面内容
    private String program_exclusive_left_text;//节目页点赞专享页面左侧按钮内容
    private String program_exclusive_right_text;//节目页点赞专享页面右侧按钮内容

    /**
     * Raw flag as stored; it is read back only through isTouping_exclusive_open, which also
     * applies the exp threshold.
     */
    private boolean touping_exclusive_open;//是否显示
    private String touping_exclusive_title;//投屏点赞专享页面标题
    private String touping_exclusive_content;//投屏点赞专享页面内容
    private String touping_exclusive_left_text;//投屏点赞专享页面左侧按钮内容
    private String touping_exclusive_right_text;//投屏点赞专享页面右侧按钮内容

    private boolean channel_experience_need_watch_5s;//开启频道点赞体验是否需要5秒弹出
    /**
     * Both times are kept as long values and returned unchanged; no unit conversion or range check
     * happens here.
     */
    private long channel_experience_time;//频道播放页再点几次点赞按钮后自动点赞多少秒后弹出
    private long touping_experience_time;//投屏再点几次点赞按钮后自动点赞多少秒后弹出

    /**
     * Threshold for needExclusiveForExp; the default 0 lets any user whose exp is 0 or more pass.
     */
    private int expLimit;
    /**
     * Threshold for needToupingExclusiveForExp, and through it for isTouping_exclusive_open.
     */
    private int toupingExpLimit;

    public long getChannel_experience_time() {
        return channel_experience_time;
    }

    public void setChannel_experience_time(long channel_experience_time) {
        this.channel_experience_time = channel_experience_time;
    }

    public long getTouping_experience_time() {
        return touping_experience_time;
    }

    public void setTouping_experience_time(long touping_experience_time) {
        this.touping_experience_time = touping_experience_time;
    }

    public boolean isChannel_experience_need_watch_5s() {
        return channel_experience_need_watch_5s;
    }

    public void setChannel_experience_need_watch_5s(boolean channel_experience_need_watch_5s) {
        this.channel_experience_need_watch_5s = channel_experience_need_watch_5s;
    }

    /**
     * Not a plain getter: it is true only when the stored flag is set and the user's exp reaches
     * toupingExpLimit. For example, flag true, limit 100 and exp 80 give false, so calling the
     * setter with true does not guarantee that this returns true.
     */
    public boolean isTouping_exclusive_open() {
        return touping_exclusive_open && needToupingExclusiveForExp();
    }

    /**
     * The comparison is inclusive, so exp 50 against expLimit 50 gives true and exp 49 gives
     * false; the entity is fetched from UserSp on each call.
     */
    public boolean needExclusiveForExp() {
        return UserSp.getInstance().getEntity().exp >= expLimit;
    }

    /**
     * Same inclusive check against toupingExpLimit; if the user held by UserSp changes, the answer
     * changes on the next call without touching this bean.
     */
    public boolean needToupingExclusiveForExp() {
        return UserSp.getInstance().getEntity().exp >= toupingExpLimit;
    }

    public void setTouping_exclusive_open(boolean touping_exclusive_open) {
        this.touping_exclusive_open = touping_exclusive_open;
    }

    public String getChannel_exclusive_title() {
        return channel_exclusive_title;
    }

    public void setChannel_exclusive_title(String channel_exclusive_title) {
        this.channel_exclusive_title = channel_exclusive_title;
    }

    public String getChannel_exclusive_content() {
        return channel_exclusive_content;
    }

    public void setChannel_exclusive_content(String channel_exclusive_content) {
        this.channel_exclusive_content = channel_exclusive_content;
    }

    public String getChannel_exclusive_left_text() {
        return channel_exclusive_left_text;
    }

    public void setChannel_exclusive_left_text(String channel_exclusive_left_text) {
        this.channel_exclusive_left_text = channel_exclusive_left_text;
    }

    public String getChannel_exclusive_right_text() {
        return channel_exclusive_right_text;
    }

    public void setChannel_exclusive_right_text(String channel_exclusive_right_text) {
        this.channel_exclusive_right_text = channel_exclusive_right_text;
    }

    public String getProgram_exclusive_title() {
        return program_exclusive_title;
    }

    public void setProgram_exclusive_title(String program_exclusive_title) {
        this.program_exclusive_title = program_exclusive_title;
    }

    public String getProgram_exclusive_content() {
        return program_exclusive_content;
    }

    public void setProgram_exclusive_content(String program_exclusive_content) {
        this.program_exclusive_content = program_exclusive_content;
    }

    public String getProgram_exclusive_left_text() {
        return program_exclusive_left_text;
    }

    public void setProgram_exclusive_left_text(String program_exclusive_left_text) {
        this.program_exclusive_left_text = program_exclusive_left_text;
    }

    public String getProgram_exclusive_right_text() {
        return program_exclusive_right_text;
    }

    public void setProgram_exclusive_right_text(String program_exclusive_right_text) {
        this.program_exclusive_right_text = program_exclusive_right_text;
    }

    public String getTouping_exclusive_title() {
        return touping_exclusive_title;
    }

    public void setTouping_exclusive_title(String touping_exclusive_title) {
        this.touping_exclusive_title = touping_exclusive_title;
    }

    public String getTouping_exclusive_content() {
        return touping_exclusive_content;
    }

    public void setTouping_exclusive_content(String touping_exclusive_content) {
        this.touping_exclusive_content = touping_exclusive_content;
    }

    public String getTouping_exclusive_left_text() {
        return touping_exclusive_left_text;
    }

    public void setTouping_exclusive_left_text(String touping_exclusive_left_text) {
        this.touping_exclusive_left_text = touping_exclusive_left_text;
    }

    public String getTouping_exclusive_right_text() {
        return touping_exclusive_right_text;
    }

    public void setTouping_exclusive_right_text(String touping_exclusive_right_text) {
        this.touping_exclusive_right_text = touping_exclusive_right_text;
    }

    /**
     * Returns the raw threshold; the need methods do the comparison against the user's exp.
     */
    public int getExpLimit() {
        return expLimit;
    }

    /**
     * Takes effect on the next need or touping-open call, since nothing is cached.
     */
    public void setExpLimit(int expLimit) {
        this.expLimit = expLimit;
    }

    public int getToupingExpLimit() {
        return toupingExpLimit;
    }

    public void setToupingExpLimit(int toupingExpLimit) {
        this.toupingExpLimit = toupingExpLimit;
    }
}
