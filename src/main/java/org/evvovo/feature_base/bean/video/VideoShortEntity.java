/*
 * A playable short video with its URL, publish and expiry times, and comment and like counts.
 */
package org.evvovo.feature_base.bean.video;

import java.io.Serializable;

public class VideoShortEntity extends BaseVideoInfo implements Serializable {

    public String videoUrl; //	播放地址	string

    public String publishTime; // 视频发布时间	string

    public String videoExpireTime; // 视频过期时间	string

    public int cateId; // 	URL中的分类id

    private boolean alreadyApprove;//	是否是已点赞	boolean

    public int commentCount;

    public int approveCount;

    public VideoShortEntity() {}

    public VideoShortEntity(int id) {
        this.contentId = id;
    }

    public boolean isAlreadyApprove() {
        return alreadyApprove;
    }

    /**
     * Moves approveCount by one toward the new state, never below zero, so the shown count follows
     * a like or an unlike. Repeated calls keep shifting it.
     */
    public void setAlreadyApprove(boolean alreadyApprove) {
        this.alreadyApprove = alreadyApprove;
        int count = alreadyApprove? approveCount+1 : approveCount-1;
        approveCount = count < 0 ? 0 : count;
    }
}
