/*
 * User profile reply built on BaseResponse: public fields carry counts, points, experience, tags
 * and account flags, and a few helpers turn raw values into answers. needSerial_id and the three
 * status checks interpret serial_id and userBlockStatus. getDetail and getXiaoaiInfo hand back an
 * empty object instead of null, and getNickname supplies a fallback name. DetailEntity derives an
 * age from a birth year and a year captured when that class is first initialized.
 */
package org.evvovo.common_core.bean;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.List;

import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_core.utils.StringUtils;

public class UserInfoEntity extends BaseResponse {
    public boolean isNewUser;
    /**
     * The default -1 is the value that needSerial_id treats as having no serial id.
     */
    public String serial_id = "-1";
    public String bindPhoneNumber;
    public String avatar;
    public int points;
    public int newPoints;
    public String sTags;
    public boolean is_receive_redbag;
    public int shortCollectCount;//短视频收藏数量
    public int watchHistoryCount; //观看历史的数量
    public int watchFavoriteCount; //喜欢专区的数量
    public String childMode;
    public List<?> badges;
    public String nickname;
    public int exp;
    public boolean todayHasShareChannel;//今天是否分享过频道
    public int userBlockStatus;//用户是否在Block，1是Block用户，0是初始化用户，2是白名单用户
    public String default_name;
    public String _u;
    public String location;
    private String vipFlag;
    private DetailEntity detail;

    public int favSVodCount;
    public String favTvs;
    //小爱用户信息
    private XiaoAiInfo xiaoaiInfo;
    public List<String> blockTvIds;
    public boolean isUserAccountLogin;

    public String getSerial_id() {
        return serial_id;
    }

    /**
     * True only for a non-empty value other than -1: null or empty gives false, -1 gives false,
     * and 123 gives true.
     */
    public boolean needSerial_id() {
        if (TextUtils.isEmpty(serial_id) || "-1".equals(serial_id)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * When the field is null, a new empty object is returned each time and is not stored, so edits
     * made to it are not kept on this entity.
     */
    public XiaoAiInfo getXiaoaiInfo() {
        if (xiaoaiInfo == null) {
            return new XiaoAiInfo();
        }
        return xiaoaiInfo;
    }

    public static class XiaoAiInfo {
        public String uid;
        public String nickname;
        public String head;
        public int level;
        public int sendexp;
        public int balance;
        public int followcnt;
        public int fancnt;
        public String netId;
    }

    /**
     * Same fallback as getXiaoaiInfo: a null detail yields a fresh DetailEntity with its default
     * field values.
     */
    public DetailEntity getDetail() {
        if (detail == null) {
            return new DetailEntity();
        }
        return detail;
    }


    public static class DetailEntity {
        public String sex = "男";

        public String birthYear = "";//出生年
        public String area = "";
        public String signature = "";

        public String avatar = "";

        /**
         * Read once when DetailEntity is first initialized, so a process that runs into a new year
         * keeps computing ages from the old one.
         */
        private static int year = Calendar.getInstance().get(Calendar.YEAR);

        public int getAge() {
            // Counts the birth year itself as age 1: a birth year equal to the stored year gives
            // 1, and one year earlier gives 2.
            return year - StringUtils.parseInt(birthYear) + 1;
        }
    }

    @Override
    public String toString() {
        return "UserInfoEntity{" +
                "watchFavoriteCount=" + watchFavoriteCount +
                ", userBlockStatus=" + userBlockStatus +
                ", favSVodCount=" + favSVodCount +
                ", favTvs='" + favTvs + '\'' +
                ", points=" + points +
                ", sTags='" + sTags + '\'' +
                ", is_receive_redbag=" + is_receive_redbag +
                ", serial_id='" + serial_id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", todayHasShareChannel=" + todayHasShareChannel +
                ", exp=" + exp +
                ", avatar='" + avatar + '\'' +
                ", bindPhoneNumber='" + bindPhoneNumber + '\'' +
                ", shortCollectCount=" + shortCollectCount +
                ", default_name='" + default_name + '\'' +
                ", _u='" + _u + '\'' +
                ", watchHistoryCount=" + watchHistoryCount +
                ", isUserAccountLogin=" + isUserAccountLogin +
                ", location='" + location + '\'' +
                ", badges=" + badges +
                '}';
    }

    /**
     * Each status check is an exact match against a UserSp constant, so a value outside those
     * constants makes all three checks false.
     */
    public boolean isInitUser() {
        return userBlockStatus == UserSp.INIT_LIST;
    }

    public boolean isBlockUser() {
        return userBlockStatus == UserSp.BLACK_LIST;
    }

    public boolean isWhiteUser() {
        return userBlockStatus == UserSp.WHITE_LIST;
    }

    public boolean isVip() {
        return false;
    }

    public String getNickname() {
        if (!TextUtils.isEmpty(nickname)) {
            return nickname;
        }
        // An empty or null nickname falls back to the fixed prefix followed by bindPhoneNumber.
        return "全民用户" + bindPhoneNumber;
    }
}
