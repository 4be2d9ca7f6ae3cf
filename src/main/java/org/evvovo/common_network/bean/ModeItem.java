/*
 * Read-only accessors for an entry with titles, a path, an id and start/end times, usable as a
 * typed list item.
 */
package org.evvovo.common_network.bean;

/**
 * mode对象
 */
public interface ModeItem extends MultiItemEntity {

    String getEpg_title();
    String getPath();
    int getTv_id();
    long getStart_time();
    long getEnd_time();
    String getTitle();
}
