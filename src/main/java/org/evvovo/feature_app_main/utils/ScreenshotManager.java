package org.evvovo.feature_app_main.utils;

/**
 * Knows which channel a screenshot report concerns: the one the player shows ("" when none).
 */
public class ScreenshotManager {
    private static final ScreenshotManager INSTANCE = new ScreenshotManager();

    private String reportTvId = "";

    public static ScreenshotManager getInstance() {
        return INSTANCE;
    }

    public void setReportTvId(String reportTvId) {
        this.reportTvId = reportTvId;
    }
}
