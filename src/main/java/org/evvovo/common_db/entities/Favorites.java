package org.evvovo.common_db.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * A favourite kept on the device: the channel id, its kind (1 an EPG channel, 7 a local channel;
 * 1, 2 and 7 are read) and the item itself as JSON, shown when the server does not return it.
 */
@Entity(tableName = "favorites", primaryKeys = {"tvId", "type"})
public class Favorites {
    @NonNull
    private String tvId;
    private int type;
    private String content;

    public Favorites(@NonNull String tvId, int type, String content) {
        this.tvId = tvId;
        this.type = type;
        this.content = content;
    }

    @NonNull
    public String getTvId() {
        return tvId;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
