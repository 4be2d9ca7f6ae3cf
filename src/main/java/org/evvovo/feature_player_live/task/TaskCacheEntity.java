/*
 * Holds one user's progress counters for reward tasks for a single day, and TaskSp saves it as
 * JSON. Each is* check compares a counter with a threshold the caller supplies and passes when the
 * counter is equal or greater. getReadRewardADMinute works out how many minutes are left in a
 * timed reward-ad window from its start time and its length.
 */
package org.evvovo.feature_player_live.task;

import android.text.TextUtils;

public class TaskCacheEntity {


    public static final int Task_Type_Login_First = 4; //首次登陆
    public static final int Task_Type_SignIn = 5;//签到
    public static final int Task_Type_Watch_Channel_Time = 6;//累计观看频道时长
    public static final int Task_Type_Read_Channel = 7;//阅读频道
    public static final int Task_Type_Share_Channel = 8;//分享频道
    public static final int Task_Type_Send_Comment = 9;//发送评论
    public static final int Task_Type_Vip_Buy = 10; //购买vip
    public static final int Task_Type_Share_Small_Video = 12; //分享小视频
    public static final int Task_Type_Read_Reward_Ad = 13; //阅读激励广告
    /**
     * TaskSp sets this to the user serial id, and a mismatch makes TaskSp reload the entity for
     * the current user.
     */
    public String uid;

    public int watchChannelMinute;
    /**
     * Comma-separated distinct channel ids such as "3,7,12", which are counted by splitting on
     * commas.
     */
    public String readChannelIds;
    public int shareChannelCount;
    public int shareSmallVideoCount;
    public int readThreeRewardCount = 0;
    /**
     * Day string that TaskSp writes on every save, and when it is not today TaskSp starts a fresh
     * entity.
     */
    public String lastData;
    public int readRewardLimitTime;//阅读激励广告任务有效分钟
    public long lastReadRewardADtime;
    public int sendCommentCount;

    public boolean isShareSmallVideo(int count){
        return shareSmallVideoCount >= count;
    }

    public boolean isShareChannel(int count){
        return shareChannelCount >= count;
    }

    public boolean isReadChannelCount(int count){
        // A null or empty string counts as 0, and "3,7" splits into 2 ids.
        int rc = TextUtils.isEmpty(readChannelIds) ?  0 :readChannelIds.split(",").length;
        return rc >= count;
    }

    public int getReadChannelCount(){
        return TextUtils.isEmpty(readChannelIds) ?  0 :readChannelIds.split(",").length;
    }

    //剩余有效分钟数
    public int getReadRewardADMinute(){
        // Example: a 30-minute limit that started 12 minutes ago leaves 18, and after 45 minutes
        // max(0, -15) gives 0.
        if(lastReadRewardADtime>=0){
            int minutes = (int)((System.currentTimeMillis() - lastReadRewardADtime)/1000/60);
            return Math.max(0,readRewardLimitTime-minutes);
        }
        return 0;
    }

    public boolean isWatchChannelMinute(int minute){
        return watchChannelMinute >= minute;
    }

    public boolean isSendComment(int count){
        return sendCommentCount >= count;
    }
}
