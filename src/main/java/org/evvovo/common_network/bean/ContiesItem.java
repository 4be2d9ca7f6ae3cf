/*
 * Describes one channel entry for a multi-type list: names and pinyin name forms, icon and image
 * URLs, per-platform URLs and back-links, EPG type, province, rating, stream validity and tag
 * lists. It implements MultiItemEntity with the fixed type Item_Type_conties (7), so a list that
 * switches on getItemType always treats it as a channel row. It is also Serializable, so the
 * values placed in its list fields must themselves be serializable for serialization to succeed.
 * Apart from getItemType it holds no logic.
 */
package org.evvovo.common_network.bean;

import java.io.Serializable;
import java.util.List;

public class ContiesItem implements MultiItemEntity, Serializable {
    /**
     * channel_name : 铜陵新闻综合
     */

    private String channel_name;
    private String icon_url;
    private String iosBackUrl;
    private String android;
    /**
     * A double that defaults to 0.0 when unset; no range is checked.
     */
    private double rating;
    private String back_html;
    private String ios;
    private String androidBackUrl;
    private String mode;
    private String path;
    private String epgType;
    private String province;
    private String web_url;
    private String m_image;
    private String fengyuSnapshotCid;
    /**
     * Plain int; an absent value reads as 0, which cannot be told apart from a real id of 0 here.
     */
    private int channel_id;
    private String url;
    private String tv_type;
    private String tv_name_py;
    private String tv_name_py_abb;
    /**
     * Stored as an int; nothing here maps its values to states, and an unset field reads as 0.
     */
    private int stream_valid;
    /**
     * Wildcard lists, so elements come back as Object and need a cast; the element type is not
     * fixed here.
     */
    private List<?> android_tags;
    private List<?> ios_tags;
    /**
     * Extra URLs kept beside url; nothing here chooses between them or falls back from one to
     * another.
     */
    private List<String> second_url;
    /**
     * Public and outside the getter/setter set, so it is read and written directly; it is separate
     * from icon_url and m_image.
     */
    public String imgUrl;
    /**
     * Explicit no-argument constructor; every field starts as null, 0 or 0.0.
     */
    public ContiesItem() {
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getIosBackUrl() {
        return iosBackUrl;
    }

    public void setIosBackUrl(String iosBackUrl) {
        this.iosBackUrl = iosBackUrl;
    }

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public String getBack_html() {
        return back_html;
    }

    public void setBack_html(String back_html) {
        this.back_html = back_html;
    }

    public String getIos() {
        return ios;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }

    public String getAndroidBackUrl() {
        return androidBackUrl;
    }

    public void setAndroidBackUrl(String androidBackUrl) {
        this.androidBackUrl = androidBackUrl;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getEpgType() {
        return epgType;
    }

    public void setEpgType(String epgType) {
        this.epgType = epgType;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public String getM_image() {
        return m_image;
    }

    public void setM_image(String m_image) {
        this.m_image = m_image;
    }

    public String getFengyuSnapshotCid() {
        return fengyuSnapshotCid;
    }

    public void setFengyuSnapshotCid(String fengyuSnapshotCid) {
        this.fengyuSnapshotCid = fengyuSnapshotCid;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTv_type() {
        return tv_type;
    }

    public void setTv_type(String tv_type) {
        this.tv_type = tv_type;
    }

    public String getTv_name_py() {
        return tv_name_py;
    }

    public void setTv_name_py(String tv_name_py) {
        this.tv_name_py = tv_name_py;
    }

    public String getTv_name_py_abb() {
        return tv_name_py_abb;
    }

    public void setTv_name_py_abb(String tv_name_py_abb) {
        this.tv_name_py_abb = tv_name_py_abb;
    }

    public int getStream_valid() {
        return stream_valid;
    }

    public void setStream_valid(int stream_valid) {
        this.stream_valid = stream_valid;
    }

    public List<?> getAndroid_tags() {
        return android_tags;
    }

    public void setAndroid_tags(List<?> android_tags) {
        this.android_tags = android_tags;
    }

    public List<?> getIos_tags() {
        return ios_tags;
    }

    public void setIos_tags(List<?> ios_tags) {
        this.ios_tags = ios_tags;
    }

    public List<String> getSecond_url() {
        return second_url;
    }

    public void setSecond_url(List<String> second_url) {
        this.second_url = second_url;
    }

    /**
     * Always returns 7, independent of any field.
     */
    @Override
    public int getItemType() {
        return Item_Type_conties;
    }
}
