/*
 * Holds the social-share image URL, social_share_new, link and title, parsed by Gson from the
 * share_social JSON string in CommonCache.serverConfig. getConfig parses once and keeps the result
 * in a static field, so later changes to serverConfig are not seen. Any parse exception is printed
 * and swallowed. A failed or null result is then replaced by a blank instance, so callers always
 * get an object whose fields may be null.
 */
package org.evvovo.feature_base.web;

import com.google.gson.Gson;

import org.evvovo.common_core.CommonCache;

public class ServerConfigForSocialShare {

    private static ServerConfigForSocialShare instance;
    private String social_share_img_url;

    private String social_share_new;
    private String social_share_url;
    private String social_share_title;

    public String getSocial_share_img_url() {
        return social_share_img_url;
    }

    public void setSocial_share_img_url(String social_share_img_url) {
        this.social_share_img_url = social_share_img_url;
    }

    public String getSocial_share_new() {
        return social_share_new;
    }

    public void setSocial_share_new(String social_share_new) {
        this.social_share_new = social_share_new;
    }

    public String getSocial_share_url() {
        return social_share_url;
    }

    public void setSocial_share_url(String social_share_url) {
        this.social_share_url = social_share_url;
    }

    public String getSocial_share_title() {
        return social_share_title;
    }

    public void setSocial_share_title(String social_share_title) {
        this.social_share_title = social_share_title;
    }

    public ServerConfigForSocialShare() {
    }

    /**
     * On first call it parses and caches the config; every later call returns the cached object.
     */
    public static ServerConfigForSocialShare getConfig() {
        if (instance == null) {
            try {
                // Malformed JSON throws inside the try, leaving instance null so the fallback
                // below applies.
                instance = new Gson().fromJson(CommonCache.serverConfig.share_social, ServerConfigForSocialShare.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Covers both a null parse result and a caught exception, so getConfig never returns
            // null.
            if (instance == null)
                instance = new ServerConfigForSocialShare();
        }
        return instance;
    }

}
