package org.evvovo.feature_base.bean;

/**
 * Which promoted app (its id in ad_app_download_config) was offered, and where in the app.
 */
public class DownloadAppBean {
    private String appId;
    private String position;

    public DownloadAppBean(String appId, String position) {
        this.appId = appId;
        this.position = position;
    }

    public String getAppId() {
        return appId;
    }

    public String getPosition() {
        return position;
    }
}
