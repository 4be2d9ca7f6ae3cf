/*
 * Wraps a channel-info response: an envelope with an int code, an error message, encryption and
 * success flags, and a DataBean payload describing one piece of content, its TV channel and its
 * author. DataBean nests an AuthorInfoBean, so reading author fields goes through getData() and
 * then getAuthorInfo(), and either step may return null when that part was never set. All three
 * classes are plain getter/setter holders with no logic, so nothing checks that success and code
 * agree or that data is present when success is true.
 */
package org.evvovo.common_network.bean;

/**
 * Top-level envelope; nothing here guarantees that getData is non-null, so a caller reading the
 * payload has to check it first.
 */
public class ChannelInfoEntity {
    /**
     * Numeric status that defaults to 0 when unset; this class does not enforce how it relates to
     * success.
     */
    private int code;
    private String errorMessage;
    private DataBean data;
    /**
     * Only stored; no code here decrypts or changes data based on this flag.
     */
    private boolean hasEncryption;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isHasEncryption() {
        return hasEncryption;
    }

    public void setHasEncryption(boolean hasEncryption) {
        this.hasEncryption = hasEncryption;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Payload for one item. The sample in the doc comment shows some values as empty strings and
     * others as null, so callers reading strings must handle both.
     */
    public static class DataBean {
        /**
         * contentType : live
         * coverUrl :
         * title :
         * contentId :
         * alreadyCollect : false
         * authorInfo : {"nickname":"","avatar":"","uid":"","recLiveTvId":null,"label":null,"alreadyAttention":false,"fansCount":"184","approveCount":"0","videoCount":"128"}
         * playType : normal
         * strategyInfo : null
         * tvName : 乐清电影频道HD
         * tvLogo :
         * onlineNum : 0
         * showGuideUrl :
         * androidTags : 123
         * showEpg : true
         * blockConf : null
         * guideUrl :
         * showXaAd : false
         * platform : aliyun-cdn
         */

        private String contentType;
        private String coverUrl;
        private String title;
        private String contentId;
        private boolean alreadyCollect;
        /**
         * Null unless set, so calling getAuthorInfo().getNickname() without a check throws
         * NullPointerException when the author block is absent.
         */
        private AuthorInfoBean authorInfo;
        private String playType;
        /**
         * Declared as Object, so whatever value is stored stays untyped. The sample shows null,
         * and a caller must inspect or cast it before use; blockConf below works the same way.
         */
        private Object strategyInfo;
        private String tvName;
        private String tvLogo;
        /**
         * Held as a String, not a number, so arithmetic or comparison needs a parse first. An
         * empty string would make Integer.parseInt throw NumberFormatException.
         */
        private String onlineNum;
        private String showGuideUrl;
        /**
         * Stored as a single String; no parsing is done here.
         */
        private String androidTags;
        /**
         * Like alreadyCollect and showXaAd, this boolean defaults to false, so an unset value
         * reads the same as an explicit false.
         */
        private boolean showEpg;
        private Object blockConf;
        private String guideUrl;
        private boolean showXaAd;
        private String platform;

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public boolean isAlreadyCollect() {
            return alreadyCollect;
        }

        public void setAlreadyCollect(boolean alreadyCollect) {
            this.alreadyCollect = alreadyCollect;
        }

        public AuthorInfoBean getAuthorInfo() {
            return authorInfo;
        }

        public void setAuthorInfo(AuthorInfoBean authorInfo) {
            this.authorInfo = authorInfo;
        }

        public String getPlayType() {
            return playType;
        }

        public void setPlayType(String playType) {
            this.playType = playType;
        }

        public Object getStrategyInfo() {
            return strategyInfo;
        }

        public void setStrategyInfo(Object strategyInfo) {
            this.strategyInfo = strategyInfo;
        }

        public String getTvName() {
            return tvName;
        }

        public void setTvName(String tvName) {
            this.tvName = tvName;
        }

        public String getTvLogo() {
            return tvLogo;
        }

        public void setTvLogo(String tvLogo) {
            this.tvLogo = tvLogo;
        }

        public String getOnlineNum() {
            return onlineNum;
        }

        public void setOnlineNum(String onlineNum) {
            this.onlineNum = onlineNum;
        }

        public String getShowGuideUrl() {
            return showGuideUrl;
        }

        public void setShowGuideUrl(String showGuideUrl) {
            this.showGuideUrl = showGuideUrl;
        }

        public String getAndroidTags() {
            return androidTags;
        }

        public void setAndroidTags(String androidTags) {
            this.androidTags = androidTags;
        }

        public boolean isShowEpg() {
            return showEpg;
        }

        public void setShowEpg(boolean showEpg) {
            this.showEpg = showEpg;
        }

        public Object getBlockConf() {
            return blockConf;
        }

        public void setBlockConf(Object blockConf) {
            this.blockConf = blockConf;
        }

        public String getGuideUrl() {
            return guideUrl;
        }

        public void setGuideUrl(String guideUrl) {
            this.guideUrl = guideUrl;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public boolean isShowXaAd() {
            return showXaAd;
        }

        public void setShowXaAd(boolean showXaAd) {
            this.showXaAd = showXaAd;
        }

        /**
         * Author details nested in DataBean. recLiveTvId and label are Object-typed like
         * strategyInfo, and the three counts are Strings: a fansCount of "184" must be parsed to
         * 184 before it can be added to anything.
         */
        public static class AuthorInfoBean {
            /**
             * nickname :
             * avatar :
             * uid :
             * recLiveTvId : null
             * label : null
             * alreadyAttention : false
             * fansCount : 184
             * approveCount : 0
             * videoCount : 128
             */

            private String nickname;
            private String avatar;
            private String uid;
            private Object recLiveTvId;
            private Object label;
            /**
             * Defaults to false, so an unset value reads the same as an explicit false.
             */
            private boolean alreadyAttention;
            private String fansCount;
            private String approveCount;
            private String videoCount;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public Object getRecLiveTvId() {
                return recLiveTvId;
            }

            public void setRecLiveTvId(Object recLiveTvId) {
                this.recLiveTvId = recLiveTvId;
            }

            public Object getLabel() {
                return label;
            }

            public void setLabel(Object label) {
                this.label = label;
            }

            public boolean isAlreadyAttention() {
                return alreadyAttention;
            }

            public void setAlreadyAttention(boolean alreadyAttention) {
                this.alreadyAttention = alreadyAttention;
            }

            public String getFansCount() {
                return fansCount;
            }

            public void setFansCount(String fansCount) {
                this.fansCount = fansCount;
            }

            public String getApproveCount() {
                return approveCount;
            }

            public void setApproveCount(String approveCount) {
                this.approveCount = approveCount;
            }

            public String getVideoCount() {
                return videoCount;
            }

            public void setVideoCount(String videoCount) {
                this.videoCount = videoCount;
            }
        }
    }
}
