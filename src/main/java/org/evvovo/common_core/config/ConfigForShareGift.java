/*
 * Provides the share-gift settings (title, content, image URL, link URL) as one lazily built,
 * process-wide object. On the first getConfig call, Gson parses the JSON string
 * CommonCache.serverConfig.share_gift, matching JSON keys to the field names exactly. If there is
 * nothing to parse, an empty object with all-null fields is used instead. Later calls return the
 * same object, so changes to serverConfig after that first call are not seen.
 */
package org.evvovo.common_core.config;

import com.google.gson.Gson;

import org.evvovo.common_core.CommonCache;

/**
 * 分享有礼配置
 */
public class ConfigForShareGift {

    private String share_gift_title;
    private String share_gift_content;
    private String share_gift_img_url;
    private String share_gift_url;

    public String getShare_gift_title() {
        return share_gift_title;
    }

    public void setShare_gift_title(String share_gift_title) {
        this.share_gift_title = share_gift_title;
    }

    public String getShare_gift_content() {
        return share_gift_content;
    }

    public void setShare_gift_content(String share_gift_content) {
        this.share_gift_content = share_gift_content;
    }

    public String getShare_gift_img_url() {
        return share_gift_img_url;
    }

    public void setShare_gift_img_url(String share_gift_img_url) {
        this.share_gift_img_url = share_gift_img_url;
    }

    public String getShare_gift_url() {
        return share_gift_url;
    }

    public void setShare_gift_url(String share_gift_url) {
        this.share_gift_url = share_gift_url;
    }

    /**
     * Cached result of the first getConfig call; it is never reset.
     */
    private static ConfigForShareGift instance;

    public static ConfigForShareGift getConfig() {
        if (instance == null) {
            instance = new Gson().fromJson(CommonCache.serverConfig.share_gift, ConfigForShareGift.class);
            // Gson returns null for a null or empty input string, so this fallback keeps getConfig
            // from ever returning null.
            if (instance == null) {
                instance = new ConfigForShareGift();
            }
        }
        return instance;
    }
}
