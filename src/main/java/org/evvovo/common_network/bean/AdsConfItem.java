/*
 * Holds an ad configuration: a map from string keys to lists of AdsItem entries, plus a separate
 * AdsItem list. Each entry carries codes, probability and percent values, display texts, image,
 * video and jump URLs, and app-promotion fields. Apart from plain getters and setters, AdsItem
 * derives two values: isVoiceMute reads the public isOpenVoice int, and getConfAdType maps the
 * three-character nAdType code to an AdsConfType constant. No method validates or copies what it
 * is given, so every field stays null, zero or false until a setter or a direct assignment fills
 * it.
 */
package org.evvovo.common_network.bean;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import org.evvovo.common_core.bean.AdsConfType;

public class AdsConfItem {
    /**
     * Keyed lists of ads; no key is interpreted here. The getter returns the same map instance the
     * setter stored, so a caller that mutates it changes this object's state.
     */
    private Map<String, List<AdsItem>> data;
    /**
     * A flat list of ads kept beside the keyed map; the two are independent, and nothing here
     * keeps them in sync.
     */
    private List<AdsItem> ad;

    public Map<String, List<AdsItem>> getData() {
        return data;
    }

    public void setData(Map<String, List<AdsItem>> data) {
        this.data = data;
    }

    public List<AdsItem> getAd() {
        return ad;
    }

    public void setAd(List<AdsItem> ad) {
        this.ad = ad;
    }

    /**
     * One ad entry. Most n-prefixed fields are ints, but nAdType and sTags are Strings despite
     * their prefixes and have to be compared as text.
     */
    public static class AdsItem {
        /**
         * code : x0001
         * prob : 0
         * pCode : x0010
         * nAdType : 000
         * nDspIndex : 0
         * nId : 0
         * nJumpType : 0
         * nType : 0
         * nPercent : 0
         * sDesc : sDesc
         * sImgUrl : sImgUrl
         * sJumpUrl : sJumpUrl
         * sKey : sKey
         * sPromotedAppActivity : sPromotedAppActivity
         * sPromotedAppId : sPromotedAppId
         * sPromotedAppJump : sPromotedAppJump
         * sTitle : sTitle
         * sVideoUrl : sVideoUrl
         * sTags : 0
         * sDownloadAppId: sDownloadAppId
         */

        private String code;
        /**
         * prob and nPercent are plain ints with no range check; nothing here bounds them to 0..100
         * or sums them across entries.
         */
        private int prob;
        private String pCode;
        /**
         * Kept as a string because leading zeros matter: getConfAdType matches "001" but would not
         * match "1".
         */
        private String nAdType;
        private int nDspIndex;
        private int nId;
        private int nJumpType;
        private int nType;
        private int nPercent;
        private String sDesc;
        private String sImgUrl;
        private String sJumpUrl;
        private String sKey;
        private String sPromotedAppActivity;
        private String sPromotedAppId;
        private String sPromotedAppJump;
        private String sTitle;
        private String sVideoUrl;
        private String sTags;
        private String sDownloadAppId;

        private boolean enableHotLimit; //是否开启限制 默认false
        private String hotText; //热度值为0时显示文本
        /**
         * Public and read directly by isVoiceMute. Any value other than 0 counts as sound on, and
         * an unset field reads as 0, which is muted.
         */
        public  int isOpenVoice; // 是否开启声音 默认 0 关闭
        private String sExt; //扩展字段

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getProb() {
            return prob;
        }

        public void setProb(int prob) {
            this.prob = prob;
        }

        public String getpCode() {
            return pCode;
        }

        public void setpCode(String pCode) {
            this.pCode = pCode;
        }

        public String getsTags() {
            return sTags;
        }

        public void setsTags(String sTags) {
            this.sTags = sTags;
        }

        public String getnAdType() {
            return nAdType;
        }

        public void setnAdType(String nAdType) {
            this.nAdType = nAdType;
        }

        public int getnDspIndex() {
            return nDspIndex;
        }

        public void setnDspIndex(int nDspIndex) {
            this.nDspIndex = nDspIndex;
        }

        public int getnId() {
            return nId;
        }

        public void setnId(int nId) {
            this.nId = nId;
        }

        public int getnJumpType() {
            return nJumpType;
        }

        public void setnJumpType(int nJumpType) {
            this.nJumpType = nJumpType;
        }

        public int getnType() {
            return nType;
        }

        public void setnType(int nType) {
            this.nType = nType;
        }

        public String getsDesc() {
            return sDesc;
        }

        public void setsDesc(String sDesc) {
            this.sDesc = sDesc;
        }

        public String getsImgUrl() {
            return sImgUrl;
        }

        public void setsImgUrl(String sImgUrl) {
            this.sImgUrl = sImgUrl;
        }

        public String getsJumpUrl() {
            return sJumpUrl;
        }

        public void setsJumpUrl(String sJumpUrl) {
            this.sJumpUrl = sJumpUrl;
        }

        public String getsKey() {
            return sKey;
        }

        public void setsKey(String sKey) {
            this.sKey = sKey;
        }

        public String getsPromotedAppActivity() {
            return sPromotedAppActivity;
        }

        public void setsPromotedAppActivity(String sPromotedAppActivity) {
            this.sPromotedAppActivity = sPromotedAppActivity;
        }

        public String getsPromotedAppId() {
            return sPromotedAppId;
        }

        public void setsPromotedAppId(String sPromotedAppId) {
            this.sPromotedAppId = sPromotedAppId;
        }

        public String getsPromotedAppJump() {
            return sPromotedAppJump;
        }

        public void setsPromotedAppJump(String sPromotedAppJump) {
            this.sPromotedAppJump = sPromotedAppJump;
        }

        public String getsTitle() {
            return sTitle;
        }

        public void setsTitle(String sTitle) {
            this.sTitle = sTitle;
        }

        public String getsVideoUrl() {
            return sVideoUrl;
        }

        public void setsVideoUrl(String sVideoUrl) {
            this.sVideoUrl = sVideoUrl;
        }

        public int getnPercent() {
            return nPercent;
        }

        public void setnPercent(int nPercent) {
            this.nPercent = nPercent;
        }

        public String getsDownloadAppId() {
            return sDownloadAppId;
        }

        public void setsDownloadAppId(String sDownloadAppId) {
            this.sDownloadAppId = sDownloadAppId;
        }

        public boolean isEnableHotLimit() {
            return enableHotLimit;
        }

        public void setEnableHotLimit(boolean enableHotLimit) {
            this.enableHotLimit = enableHotLimit;
        }

        public String getHotText() {
            return hotText;
        }

        public void setHotText(String hotText) {
            this.hotText = hotText;
        }

        /**
         * True for isOpenVoice == 0, including the default when the field was never set; a value
         * of 1 or 2 gives false.
         */
        public boolean isVoiceMute() {
            return isOpenVoice==0;
        }

        public String getsExt() {
            return sExt;
        }
        public void setsExt(String sExt) {
            this.sExt = sExt;
        }
        /**
         * Resolves nAdType by exact string match, and the case groups fall through so several
         * codes share one constant. For example, "013" and "017" both reach the gdt branch, "000"
         * gives zt, and "026" gives tt.
         */
        public AdsConfType getConfAdType() {
            // Null and "" both return none before the switch. This also keeps a null string away
            // from a switch on String, which would throw NullPointerException.
            if(TextUtils.isEmpty(nAdType)){
                return AdsConfType.none;
            }
            switch (nAdType){
                case "002":
                case "024"://百度
                    return AdsConfType.baidu;
                case "001":
                case "012"://优量汇
                case "013":
                case "017":
                    return AdsConfType.gdt;
                case "010"://穿山甲
                case "011":
                case "014":
                case "018":
                case "026":
                    return AdsConfType.tt;
                case "020"://gromore
                case "021"://穿山甲聚合
                case "025":
                    return AdsConfType.gromore;
                case "019"://快手
                case "022":
                case "023":
                    return AdsConfType.ks;
                case "000"://自投
                    return AdsConfType.zt;
            }

            // Any code not listed, such as "003" or " 001" with a leading space, ends here as none
            // rather than throwing, so a new code needs its own case above.
            return AdsConfType.none;
        }

        @Override
        public String toString() {
            // Builds a debug string of the fields up to hotText; isOpenVoice and sExt are not
            // included, so they never appear in logged output.
            return "AdsConfItem{" +
                    "code='" + code + '\'' +
                    ", prob=" + prob +
                    ", pCode='" + pCode + '\'' +
                    ", nAdType='" + nAdType + '\'' +
                    ", nDspIndex=" + nDspIndex +
                    ", nId=" + nId +
                    ", nJumpType=" + nJumpType +
                    ", nType=" + nType +
                    ", nPercent=" + nPercent +
                    ", sDesc='" + sDesc + '\'' +
                    ", sImgUrl='" + sImgUrl + '\'' +
                    ", sJumpUrl='" + sJumpUrl + '\'' +
                    ", sKey='" + sKey + '\'' +
                    ", sPromotedAppActivity='" + sPromotedAppActivity + '\'' +
                    ", sPromotedAppId='" + sPromotedAppId + '\'' +
                    ", sPromotedAppJump='" + sPromotedAppJump + '\'' +
                    ", sTitle='" + sTitle + '\'' +
                    ", sVideoUrl='" + sVideoUrl + '\'' +
                    ", sTags=" + sTags +
                    ", sDownloadAppId=" + sDownloadAppId +
                    ", enableHotLimit=" + enableHotLimit +
                    ", hotText=" + hotText +
                    '}';
        }
    }
}
