/*
 * Holds three strings for an outside-source jump: a tag, a URL and a jump type. The constructor
 * sets all three together, and each can be replaced through its setter.
 */
package org.evvovo.feature_player_live.bean;

public class OutStationJumpItem {
    // 外站跳转来源标记 
    private String source_tag;
    // 链接地址
    private String source_url;
    // 跳转类型
    private String source_jump_type;

    /**
     * Arguments are tag, URL and type, in that order. None is checked for null or format, and
     * swapping two compiles silently.
     */
    public OutStationJumpItem(String source_tag, String source_url, String source_jump_type) {
        this.source_tag = source_tag;
        this.source_url = source_url;
        this.source_jump_type = source_jump_type;
    }

    public String getSource_tag() {
        return source_tag;
    }

    public void setSource_tag(String source_tag) {
        this.source_tag = source_tag;
    }

    public String getSource_url() {
        return source_url;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
    }

    public String getSource_jump_type() {
        return source_jump_type;
    }

    public void setSource_jump_type(String source_jump_type) {
        this.source_jump_type = source_jump_type;
    }
}
