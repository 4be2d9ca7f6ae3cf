package org.evvovo.feature_player_live.bean;

/**
 * A tile of the report screen's images: type 0 is the add tile, type 1 a picked image at
 * imagePath.
 */
public class ReportImageItem {
    private String imagePath;
    private int type;

    public ReportImageItem(String imagePath, int type) {
        this.imagePath = imagePath;
        this.type = type;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getType() {
        return type;
    }
}
