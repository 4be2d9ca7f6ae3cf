/*
 * Holds the share-gift title, content, image URL and link, parsed by Gson from the share_gift JSON
 * string in CommonCache.serverConfig. getConfig parses once and keeps the result in a static
 * field, so later changes to serverConfig are not picked up. When the parse gives null, as for a
 * null or empty string, a blank instance is stored instead. Callers then never get null back but
 * must expect null fields. A malformed string makes Gson throw here, and instance stays null.
 */
package org.evvovo.feature_base.web;

import com.google.gson.Gson;

import org.evvovo.common_core.CommonCache;

public class ServerConfigForShareGift {

    private static ServerConfigForShareGift instance;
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

    public ServerConfigForShareGift() {
    }

    /**
     * Lazily creates the shared instance on first call; later calls return that same object.
     */
    public static ServerConfigForShareGift getConfig() {
        if (instance == null) {
            // Gson returns null for null or empty input, which leads to the blank instance below.
            instance =  new Gson().fromJson(CommonCache.serverConfig.share_gift, ServerConfigForShareGift.class);
            if (instance == null)
                instance = new ServerConfigForShareGift();
        }
        return instance;
    }

}
