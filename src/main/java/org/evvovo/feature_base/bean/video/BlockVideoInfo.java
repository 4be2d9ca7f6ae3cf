/*
 * Base of the video types: an id plus a content type, with checks that classify the item and ask
 * BlockHelper or DiyHelper about it by id. Live-only checks return false for other types without
 * calling a helper.
 */
package org.evvovo.feature_base.bean.video;

import java.io.Serializable;

import org.evvovo.feature_base.account.BlockHelper;
import org.evvovo.feature_base.emum.VideoContentType;
import org.evvovo.feature_base.utils.DiyHelper;

public class BlockVideoInfo implements Serializable {
    public int contentId; //	视频id	int

    public VideoContentType contentType;//	视频类型	string

    /**
     * These casts succeed only on an instance of the matching class or one of its subclasses;
     * otherwise they throw ClassCastException. Check the content type first.
     */
    public VideoLiveEntity getChannelEntity() {
        return (VideoLiveEntity) this;
    }

    public VideoShortEntity getShortEntity() {
        return (VideoShortEntity) this;
    }

    public VideoSmallEntity getSmallEntity() {
        return (VideoSmallEntity) this;
    }

    public boolean isChannel() {
        return VideoContentType.live.equals(contentType);
    }

    public boolean isShortVideo() {
        return VideoContentType.short_video.equals(contentType);
    }

    public boolean isSmallVideo() {
        return VideoContentType.small_video.equals(contentType);
    }

    public boolean isVideo() {
        return isShortVideo() || isSmallVideo();
    }

    /**
     * A null content type is treated like a live channel here and in isBlock, so untyped items
     * still get the lookup.
     */
    public boolean isDiy() {
        return (isChannel() || contentType == null) && DiyHelper.getInstance().isDiy(contentId);
    }

    public boolean isBlock() {
        return (isChannel() || contentType == null) && BlockHelper.getInstance().hasBlock(contentId);
    }

    public boolean isStaticFrame() {
        return isChannel() && BlockHelper.getInstance().isStaticFrame(contentId);
    }

    public boolean isHiddenList() {
        return isChannel() && BlockHelper.getInstance().isHiddenList(contentId);
    }

    public boolean isHiddenFav() {
        return isChannel() && BlockHelper.getInstance().isHiddenFav(contentId);
    }
}
