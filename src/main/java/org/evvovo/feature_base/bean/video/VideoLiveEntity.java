/*
 * A live channel item that adds tags, logo, play type, and ad and block settings to BaseVideoInfo.
 * The play type selects the stream kind. The block check combines a server flag with the rule in
 * blockConf.
 */
package org.evvovo.feature_base.bean.video;

import android.text.TextUtils;

import java.io.Serializable;

import org.evvovo.common_core.user.UserSp;
import org.evvovo.feature_base.account.BlockHelper;
import org.evvovo.feature_base.emum.LivePlayType;
import org.evvovo.feature_base.emum.VideoContentType;

public class VideoLiveEntity extends BaseVideoInfo implements Serializable {
    public String[] tags;//标签 ["赛事","必熊"]

    public String tvLogo;//	台标	string

    public LivePlayType playType;//播放流类型

    public boolean hasLiveTip = true;//显示直播中提示  默认都弹

    private Boolean showXaAd;

    private boolean hasBlock;

    private BlockConfEntity blockConf;

    public VideoLiveEntity() {
    }

    /**
     * Sets the type to live, so isChannel and the other live-only checks apply.
     */
    public VideoLiveEntity(int contentId) {
        this.contentId = contentId;
        this.contentType = VideoContentType.live;
    }

    /**
     * showXaAd has three states: true means show, false means block, and null makes both methods
     * return false.
     */
    public boolean hasXiaoAiAd() {
        return showXaAd != null && showXaAd;
    }

    public boolean blockXiaoAiAd() {
        return showXaAd != null && !showXaAd;
    }

    /**
     * Blocks only when hasBlock is true and blockConf has positive minExp and minPoints and a
     * non-empty area. BlockHelper then gives the final answer.
     */
    public boolean hasBlock() {
        if (hasBlock) {
            if (blockConf != null
                    && blockConf.minExp > 0
                    && blockConf.minPoints > 0
                    && !TextUtils.isEmpty(blockConf.area)) {

                return BlockHelper.getInstance().hasBlock(
                        blockConf.area,
                        String.valueOf(blockConf.minPoints),
                        String.valueOf(blockConf.minExp),
                        UserSp.getInstance().isWhiteListUsers());
            }
        }
        return false;
    }

    public BaseVideoInfo getBlockVideo() {
        return blockConf;
    }

    public boolean isOnlineLive() {
        return playType == LivePlayType.live;
    }

    public boolean isDfLive() {
        return playType == LivePlayType.df_live;
    }

    public boolean isLunBo() {
        return playType == LivePlayType.carouse;
    }
}
