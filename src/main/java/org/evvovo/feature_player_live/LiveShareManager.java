/*
 * Holds the settings for one share action and opens the share sheet with them. Callers fill a
 * ShareBuilder, where context, share URL and title are fixed in its constructor and everything
 * else is set by chained calls. They then call build(), which copies every builder field into a
 * new LiveShareManager. showDialog() passes this object to a new ShareDialog, which reads it back
 * through the getters to pick the layout and fill the share request. Apart from the empty-string
 * defaults that three getters store, the fields are not changed after construction.
 */
package org.evvovo.feature_player_live;

import android.app.Dialog;
import android.content.Context;

import org.evvovo.common_core.arouter.ShareCallback;
import org.evvovo.feature_analytics.AnalyticsCore;

public class LiveShareManager {
    private Context context;                // 上下文
    private String imageUrl;                // 图片url
    private boolean hasPlayIcon;            // 是否有播放按钮
    private String shareUrl;                // 分享链接
    private String shareTitle;              // 分享连接抬头
    private String shareContent;            // 分享内容
    private String dialogTitle;             // dialog标题内容
    private String shareMedia;              // 分享媒体
    private String appWebSite;              // 应用网址
    private boolean gainYb;                 // 是否获得金币
    private boolean normalCallback;         // 是否自定义回调
    private String umStatistics;            // 正常回调的统计ID
    private String shareImg;                // 分享内容的图片
    private String shareGif;                // 分享内容的Gif图
    private int shareType;                  // 是直播间分享还是分享
    private boolean isShareTextLink;        // 是用文本分享视频
    private boolean isEnablePoster;        // 是否允许生成海报
    private boolean isEnableCopy;        // 是否允许复制
    /**
     * Starts as true here, but the constructor overwrites it with the builder's value, which also
     * defaults to true.
     */
    private boolean isEnableQzone = true;        // 是否允许qzone

    public static final int TYPE_PLAYER_LAND = 0;   //横屏
    public static final int TYPE_PLAYER_PORT = 1;   //竖屏

    /**
     * Final and set only from the builder. A builder that never calls steOrientationType leaves it
     * at 0 (TYPE_PLAYER_LAND), so ShareDialog shows the landscape layout.
     */
    private final int orientationType;          // 0 横屏 1 竖屏

    // 分享监听，目的是获取金币，集成该接口即可
    ShareCallback shareListener;
    private Dialog shareHDailog; // h（横屏）

    /**
     * Private, so instances come only from ShareBuilder.build(). It copies the builder field by
     * field, so later changes to the builder do not reach a manager that is already built.
     */
    private LiveShareManager(ShareBuilder shareBuilder) {
        context = shareBuilder.context;

        imageUrl = shareBuilder.imageUrl;
        hasPlayIcon = shareBuilder.hasPlayIcon;
        shareUrl = shareBuilder.shareUrl;
        shareTitle = shareBuilder.shareTitle;
        shareContent = shareBuilder.shareContent;
        dialogTitle = shareBuilder.dialogTitle;
        shareMedia = shareBuilder.shareMedia;
        appWebSite = shareBuilder.appWebSite;
        gainYb = shareBuilder.gainYb;
        normalCallback = shareBuilder.normalCallback;
        umStatistics = shareBuilder.umStatistics;
        shareImg = shareBuilder.shareImg;
        shareGif = shareBuilder.shareGif;
        shareType = shareBuilder.shareType;
        isShareTextLink = shareBuilder.isShareTextLink;

        shareListener = shareBuilder.shareListener;
        isEnableCopy = shareBuilder.isEnableCopy;
        isEnablePoster = shareBuilder.isEnablePoster;
        isEnableQzone = shareBuilder.isEnableQzone;
        orientationType = shareBuilder.orientationType;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Each call creates a fresh ShareDialog, so no dialog state is kept between calls. ShareDialog
     * decides from getOrientationType() which layout to inflate.
     */
    public void showDialog() {
        new ShareDialog(this).showDialog();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean hasPlayIcon() {
        return hasPlayIcon;
    }

    /**
     * Turns a null URL into an empty string and stores it, so this call and later calls never
     * return null. getShareTitle and getShareContent work the same way.
     */
    public String getShareUrl() {
        if (shareUrl == null) {
            shareUrl = "";
        }
        return shareUrl;
    }

    public String getShareTitle() {
        if (shareTitle == null) {
            shareTitle = "";
        }
        return shareTitle;
    }

    public String getShareContent() {
        if (shareContent == null) {
            shareContent = "";
        }
        return shareContent;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public String getShareMedia() {
        return shareMedia;
    }

    public String getAppWebSite() {
        return appWebSite;
    }

    public boolean isGainYb() {
        return gainYb;
    }

    public boolean isNormalCallback() {
        return normalCallback;
    }

    public String getUmStatistics() {
        return umStatistics;
    }

    public int getShareType() {
        return shareType;
    }

    public int getOrientationType() {
        return orientationType;
    }

    public boolean isShareTextLink() {
        return isShareTextLink;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareGif() {
        return shareGif;
    }

    public Dialog getShareHDailog() {
        return shareHDailog;
    }

    /**
     * Returns the same value as hasPlayIcon().
     */
    public boolean isHasPlayIcon() {
        return hasPlayIcon;
    }

    public boolean isEnablePoster() {
        return isEnablePoster;
    }

    public boolean isEnableCopy() {
        return isEnableCopy;
    }

    public boolean isEnableQzone() {
        return isEnableQzone;
    }

    /**
     * Collects share settings before build(). Every setter returns this so calls can be chained.
     * Unset fields keep Java defaults (null, false, 0), except isEnableQzone, which starts true.
     * The poster and copy flags have no setter here, so they stay false.
     */
    public static class ShareBuilder {
        private final Context context;            // 上下文
        private final String shareUrl;            // 分享链接
        private final String shareTitle;          // 分享连接抬头
        private String imageUrl;            // 图片url
        private boolean hasPlayIcon;        // 是否有播放按钮
        private String shareContent;        // 分享内容
        private String dialogTitle;          // dialog标题内容
        private String shareMedia;          // 分享媒体
        private String appWebSite;          // 应用网址
        private boolean gainYb;             // 是否获得金币
        private boolean normalCallback;     // 是否自定义回调
        private String umStatistics;        // 正常回调的统计ID
        private String shareImg;            // 分享内容的图片
        private String shareGif;            // 分享内容的Gif图
        private int shareType;              // 是直播间分享还是分享
        private boolean isShareTextLink;    // 是用文本分享视频
        private boolean isEnablePoster = false;            // 是否允许生成海报
        private boolean isEnableCopy = false;              // 是否允许复制
        private boolean isEnableQzone = true;              // 是否允许qzone

        public ShareBuilder setShareTextLink(boolean shareTextLink) {
            isShareTextLink = shareTextLink;
            return this;
        }

        private int orientationType;       // 0 横屏 1 竖屏

        // 分享监听，目的是获取金币，集成该接口即可
        ShareCallback shareListener;

        /**
         * Context, URL and title are the only values required up front, and none is checked for
         * null here. The manager's getters later turn a null URL or title into an empty string.
         */
        public ShareBuilder(Context context, String shareUrl, String shareTitle) {
            this.context = context;
            this.shareUrl = shareUrl;
            this.shareTitle = shareTitle;
        }

        /**
         * Expects TYPE_PLAYER_LAND (0) or TYPE_PLAYER_PORT (1). ShareDialog shows nothing for any
         * other value.
         */
        public ShareBuilder steOrientationType(int orientationType) {
            this.orientationType = orientationType;
            return this;
        }

        public ShareBuilder setDialogTitle(String dialogTitle) {
            this.dialogTitle = dialogTitle;
            return this;
        }

        public ShareBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        /**
         * Sets the same field as setDialogTitle, so whichever is called last wins.
         */
        public ShareBuilder setdialogTitle(String dialogTitle) {
            this.dialogTitle = dialogTitle;
            return this;
        }

        public ShareBuilder hasPlayIcon(boolean hasPlayIcon) {
            this.hasPlayIcon = hasPlayIcon;
            return this;
        }

        public ShareBuilder setShareContent(String shareContent) {
            this.shareContent = shareContent;
            return this;
        }

        public ShareBuilder setShareMedia(String shareMedia) {
            this.shareMedia = shareMedia;
            return this;
        }

        public ShareBuilder setAppWebSite(String appWebSite) {
            this.appWebSite = appWebSite;
            return this;
        }

        /**
         * Sends the analytics event with this id at once through AnalyticsCore, using the
         * builder's context. It does not touch umStatistics, which only setShareStatistics
         * assigns.
         */
        public ShareBuilder setUmStatistics(String id) {
            AnalyticsCore.getInstance().onEvent(context, id);
            return this;
        }

        /**
         * Same as the one-argument form, but also passes userId with the event.
         */
        public ShareBuilder setUmStatistics(String id, String userId) {
            AnalyticsCore.getInstance().onEvent(context, id, userId);
            return this;

        }

        /**
         * @param gainYb    true：分享是金币；false：不是金币
         * @param shareType 分享类型
         */
        public ShareBuilder setGainYb(boolean gainYb, int shareType) {
            // gainYb and shareType can only be set together, through this method.
            this.gainYb = gainYb;
            this.shareType = shareType;
            return this;
        }

        /**
         * normalCallback and umStatistics are set together. ShareDialog passes umStatistics as the
         * last argument of its share-service call.
         */
        public ShareBuilder setShareStatistics(boolean normalCallback, String umStatistics) {
            this.normalCallback = normalCallback;
            this.umStatistics = umStatistics;
            return this;
        }

        /**
         * The constructor copies this listener into the manager's package-private shareListener.
         */
        public ShareBuilder setShareListener(ShareCallback shareListener) {
            this.shareListener = shareListener;
            return this;
        }

        public ShareBuilder setShareImg(String shareImg) {
            this.shareImg = shareImg;
            return this;
        }

        public ShareBuilder setShareGif(String shareGif) {
            this.shareGif = shareGif;
            return this;
        }


        /**
         * Can be called more than once. Each call makes a separate manager from the builder's
         * current values.
         */
        public LiveShareManager build() {
            return new LiveShareManager(this);
        }

    }


}
