/*
 * Common fields for a video or live channel card, built on the type and block checks of
 * BlockVideoInfo. Author and strategy info are created empty on first read, so their getters never
 * return null. Callers use hasAuthor and hasStrategyInfo to tell real data from these
 * placeholders. getShareUrl picks the image used when sharing.
 */
package org.evvovo.feature_base.bean.video;

import android.text.TextUtils;

import java.io.Serializable;

import org.evvovo.common_core.config.ConfigForShareGift;

public class BaseVideoInfo extends BlockVideoInfo implements Serializable {

    public String coverUrl; //	视频封面	string

    public String title; //	视频标题	string

    public String showDuration; //	视频时长	string

    public String onlineNum; //	在线观看人数	string

    public int watchCount;//播放数

    public String tvName;//来源（台号）

    public String platform;// 视频所属平台，api目前用于封面角标的展示, 值为null或者lehuipt

    private boolean alreadyCollect;//	是否是已收藏	boolean

    public boolean showEpg = true;//	是否展示epg

    public boolean isExposured;

    public boolean isReportExposured;

    public String pid;

    public String guideUrl;

    private AuthorInfoEntity authorInfo;//	作者信息

    private StrategyInfoEntity strategyInfo;//	策略信息

    private Object gotoView;

    public RecommendGroupEntity group;

    public boolean isAlreadyCollect() {
        return alreadyCollect;
    }

    public void setAlreadyCollect(boolean alreadyCollect) {
        this.alreadyCollect = alreadyCollect;
    }

    public boolean hasPlatform() {
        return !TextUtils.isEmpty(platform);
    }

    /**
     * When the data has no author, this stores an entity with null fields instead. hasAuthor then
     * reports that entity as absent.
     */
    public AuthorInfoEntity getAuthorInfo() {
        if (authorInfo == null) {
            authorInfo = new AuthorInfoEntity();
        }
        return authorInfo;
    }

    public boolean hasAuthor() {
        return !TextUtils.isEmpty(getAuthorInfo().uid);
    }

    /**
     * Live channels never show a duration, even when one was supplied.
     */
    public boolean hasShowDuration() {
        return !isChannel() && !TextUtils.isEmpty(showDuration);
    }

    public StrategyInfoEntity getStrategyInfo() {
        if (strategyInfo == null) {
            strategyInfo = new StrategyInfoEntity();
        }
        return strategyInfo;
    }

    /**
     * The strategy counts as present when any one of the three strings is non-empty.
     */
    public boolean hasStrategyInfo() {
        return !TextUtils.isEmpty(getStrategyInfo().strategyId)
                || !TextUtils.isEmpty(getStrategyInfo().recStyle)
                || !TextUtils.isEmpty(getStrategyInfo().recStrategy);
    }

    /**
     * Falls back in order: the cover image, then the configured share gift image, then a fixed
     * default URL.
     */
    public String getShareUrl() {
        if (!TextUtils.isEmpty(coverUrl)) {
            return coverUrl;
        } else {
            String shareUrl = ConfigForShareGift.getConfig().getShare_gift_img_url();
            if (!TextUtils.isEmpty(shareUrl)) {
                return shareUrl;
            }

            return "http://cdn.example/share/img/icon2.png";
        }
    }

    @Override
    public String toString() {
        // Includes contentId and contentType from BlockVideoInfo. authorInfo and strategyInfo
        // print as null until their getters first run.
        return "BaseVideoInfo{" +
                "contentId=" + contentId +
                ", contentType=" + contentType +
                ", coverUrl='" + coverUrl + '\'' +
                ", title='" + title + '\'' +
                ", showDuration='" + showDuration + '\'' +
                ", onlineNum='" + onlineNum + '\'' +
                ", watchCount=" + watchCount +
                ", tvName='" + tvName + '\'' +
                ", alreadyCollect=" + alreadyCollect +
                ", showEpg=" + showEpg +
                ", authorInfo=" + authorInfo +
                ", strategyInfo=" + strategyInfo +
                ", gotoView=" + gotoView +
                ", group=" + group +
                '}';
    }
}
