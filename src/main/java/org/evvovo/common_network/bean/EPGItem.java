/*
 * Models a channel together with the programme it plays now, either filled field by field or built
 * through the full constructor. It always reports Item_Type_Epg as its MultiItemEntity type, which
 * sets it apart from the province, hot-film and title beans shown here. All fields are public, but
 * getters and setters cover only some of them, and some names do not pair up: getTv_name goes with
 * setTvName, and setIconUrl and setBackUrl use camel case for snake-case fields.
 */
package org.evvovo.common_network.bean;

import java.io.Serializable;

/**
 * A channel and what it plays now (an EPG object of the live data service). Times are epoch seconds.
 */
public class EPGItem implements MultiItemEntity, Serializable {

    public String tv_name;
    public int tv_id;
    /** What plays now. */
    public String title;
    public String epg_title;
    public long start_time;
    public long end_time;
    public int percent;
    public String frameurl;
    /** The tags as JSON array text, e.g. ["央视"]. */
    public String tags;
    public double rating;
    public String tv_name_py;
    public String tv_name_py_abb;
    /** icon_url2 + "###" + back_html. */
    public String icon_url;
    public int frequency;
    public int int1;
    public String back_url;
    public String web_url;
    public int num1;
    public int flag1;
    /** When it was fetched, in ms. */
    public long long1;

    /**
     * Leaves every field at its default (null, 0, 0.0 or false) so that fields can be filled in
     * afterwards.
     */
    public EPGItem() {
    }

    /**
     * Sets every field except long1, which stays 0 until setLong1 records when the item was
     * fetched.
     */
    public EPGItem(String tv_name, int tv_id, String title, String epg_title, long start_time, long end_time,
                   int percent, String frameurl, String tags, double rating, String tv_name_py,
                   String tv_name_py_abb, String icon_url, int frequency, int int1, String back_url,
                   String web_url, int num1, int flag1) {
        this.tv_name = tv_name;
        this.tv_id = tv_id;
        this.title = title;
        this.epg_title = epg_title;
        this.start_time = start_time;
        this.end_time = end_time;
        this.percent = percent;
        this.frameurl = frameurl;
        this.tags = tags;
        this.rating = rating;
        this.tv_name_py = tv_name_py;
        this.tv_name_py_abb = tv_name_py_abb;
        this.icon_url = icon_url;
        this.frequency = frequency;
        this.int1 = int1;
        this.back_url = back_url;
        this.web_url = web_url;
        this.num1 = num1;
        this.flag1 = flag1;
    }

    /**
     * Returns the same constant whatever the fields hold, so an empty item still counts as an EPG
     * row.
     */
    @Override
    public int getItemType() {
        return Item_Type_Epg;
    }

    public String getTv_name() {
        return tv_name;
    }

    /**
     * Its setter name differs from the getter getTv_name, so code that pairs accessors by name
     * will not match the two.
     */
    public void setTvName(String tv_name) {
        this.tv_name = tv_name;
    }

    public int getTv_id() {
        return tv_id;
    }

    public void setTv_id(int tv_id) {
        this.tv_id = tv_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEpg_title(String epg_title) {
        this.epg_title = epg_title;
    }

    /**
     * Epoch seconds; getEnd_time() minus this gives the programme length, for example 1800 for a
     * half-hour programme.
     */
    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getFrameurl() {
        return frameurl;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTv_name_py(String tv_name_py) {
        this.tv_name_py = tv_name_py;
    }

    public void setIconUrl(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setBackUrl(String back_url) {
        this.back_url = back_url;
    }

    /**
     * Takes milliseconds, unlike start_time and end_time, so compare it with
     * System.currentTimeMillis() and not with those fields.
     */
    public void setLong1(long long1) {
        this.long1 = long1;
    }
}
