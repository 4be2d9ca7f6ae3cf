/*
 * Holds an author's profile for a video and derives display values from it. The follow flag drives
 * the fan count, and reading that flag also requires a logged-in user according to UserSp.
 */
package org.evvovo.feature_base.bean.video;

import android.text.TextUtils;

import java.io.Serializable;

import org.evvovo.common_core.user.UserSp;
import org.evvovo.feature_base.emum.AuthorLabelType;

public class AuthorInfoEntity implements Serializable {

    public String uid;//	作者id

    public String avatar;//	作者头像	是	string

    public String nickname;//	作者名	是	string

    public AuthorLabelType label;//	作者标签	是	string

    private int fansCount;//	作者粉丝数	是	int

    private int approveCount;//作家点赞数

    private int videoCount;//作家视频数

    private boolean alreadyAttention;//当前用户是否关注 true 关注, false 未关注

    public String loveshowRoomIds;//作者已关联推荐直播间id，如有多个随机展示一个直播间

    public int recLiveTvId;//作者主推电视台id，值有效时展示推荐直播间按钮

    public RecommendAuthorGroupEntity group;

    public boolean hasRecLive(){
        return recLiveTvId > 0;
    }

    /**
     * Names over five characters become their first five plus "...", so a seven-character name
     * loses two characters. Null, empty or short names pass through unchanged.
     */
    public String getShortNickname() {
        if (!TextUtils.isEmpty(nickname) && nickname.length() > 5) {
            return nickname.substring(0, 5) + "...";
        } else {
            return nickname;
        }
    }

    /**
     * Shifts fansCount by one toward the new state, never below zero. Setting the same value again
     * shifts it again.
     */
    public void setAlreadyAttention(boolean alreadyAttention) {
        this.alreadyAttention = alreadyAttention;
        int count = alreadyAttention? fansCount +1 : fansCount -1;
        fansCount = count < 0 ? 0 : count;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(uid);
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getApproveCount() {
        return approveCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public boolean isAlreadyAttention() {
        return alreadyAttention && UserSp.getInstance().isLogin();
    }
}
