package org.evvovo.common_core.bean;

import java.io.Serializable;

/**
 * One app of the server config ad_app_download_config (a map keyed by app id): what the download
 * dialog shows and where the APK or the store page is.
 */
public class AppDownloadEntity implements Serializable {
    private String appn;
    private String name;
    private String logo;
    private String version;
    private String developer;
    private String privacyLink;
    private String downloadLink;
    /**
     * Comma-separated app stores to open instead of downloading, or null.
     */
    private String jumpMarket;

    /**
     * The app's package name.
     */
    public String getAppn() {
        return appn;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getVersion() {
        return version;
    }

    public String getDeveloper() {
        return developer;
    }

    public String getPrivacyLink() {
        return privacyLink;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getJumpMarket() {
        return jumpMarket;
    }
}
