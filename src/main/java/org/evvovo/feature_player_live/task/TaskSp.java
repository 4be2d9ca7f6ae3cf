/*
 * Stores each user's task progress for the current day in a private SharedPreferences file, as one
 * JSON entry per user keyed by the user serial id from app prefs. getCache keeps one entity in
 * memory while the user is unchanged, loads it from prefs otherwise, and throws away any data not
 * saved today. Each business method takes the entity from getCache, changes one field and saves it
 * through putCache, which stamps today's date and commits.
 */
package org.evvovo.feature_player_live.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Date;

import org.evvovo.common_core.AppCore;
import org.evvovo.common_core.utils.DateUtil;
import org.evvovo.common_core.utils.PrefsUtils;

import timber.log.Timber;

public class TaskSp {

    private static final TaskSp ourInstance = new TaskSp();

    private static final String TAG = "TaskSp";

    public static TaskSp getInstance() {
        return ourInstance;
    }

    private static final String SP_KEY_OF_TASK = "task_sp";

    private static final String PREFS_USER_SERIAL_ID = "userserialid";

    /**
     * Prefs are opened when the class is initialised, so AppCore's application must already exist
     * before the first getInstance call.
     */
    private SharedPreferences sp = AppCore.getApplication().getSharedPreferences(SP_KEY_OF_TASK, Context.MODE_PRIVATE);

    private Gson gson = new Gson();


    private TaskSp() {

    }

    private TaskCacheEntity cacheEntity;

    //获取缓存
    public TaskCacheEntity getCache(){
        // With no stored user id the key is the empty string, and that key is still used for
        // lookups and saves.
        String userId = PrefsUtils.getPrefs(AppCore.getApplicationContext()).getString(PREFS_USER_SERIAL_ID, "");
        try {
            // Reads prefs again only when nothing is cached or the cached entity belongs to
            // another user.
            if(cacheEntity==null||!userId.equals(cacheEntity.uid)) {
                String data = sp.getString(userId, "");
                if (!TextUtils.isEmpty(data)) {
                    cacheEntity = gson.fromJson(data, TaskCacheEntity.class);
                } else {
                    cacheEntity = null;
                }
            }

            // An entity saved on an earlier day is replaced by a blank one that carries only the
            // uid, and it is not written back until a change goes through putCache.
            if(cacheEntity==null||!getCurrentDay().equals(cacheEntity.lastData)){
                cacheEntity = new TaskCacheEntity();
                cacheEntity.uid = userId;
                return cacheEntity;
            }
            return cacheEntity;

        } catch (Exception e) {
            // If the JSON cannot be parsed, control falls through to return a fresh entity for the
            // user.
            e.printStackTrace();
        }

        cacheEntity = new TaskCacheEntity();
        cacheEntity.uid = userId;
        return cacheEntity;
    }

    //存缓存
    private void putCache(TaskCacheEntity taskCacheEntity){

        // Stamping today's date here stops getCache from discarding the entity later the same day.
        taskCacheEntity.lastData = getCurrentDay();

        String userId = PrefsUtils.getPrefs(AppCore.getApplicationContext()).getString(PREFS_USER_SERIAL_ID, "");

        this.cacheEntity = taskCacheEntity;
        this.cacheEntity.uid = userId;

        String json = gson.toJson(taskCacheEntity);

        Timber.tag(TAG).e("getCache: " + json);

        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        sp.edit().putString(userId,json).commit();
    }
    /**
     * 以下为业务
     */
    public void setWatchChannelMinute(int minute){
        TaskCacheEntity cacheEntity = getCache();
        // Adds to the running total for today rather than replacing it.
        cacheEntity.watchChannelMinute+=minute;
        putCache(cacheEntity);
    }

    public void clearWatchChannelMinute(){
        TaskCacheEntity cacheEntity = getCache();
        cacheEntity.watchChannelMinute=0;
        putCache(cacheEntity);
    }

    public void addreadThreeRewardCount(){
        TaskCacheEntity cacheEntity = getCache();
        cacheEntity.readThreeRewardCount+=1;
        putCache(cacheEntity);
    }

    public void addShareSmallVideoCount(){
        TaskCacheEntity cacheEntity = getCache();
        cacheEntity.shareSmallVideoCount+=1;
        putCache(cacheEntity);
    }

    public void addShareChannelCount(){
        TaskCacheEntity cacheEntity = getCache();
        cacheEntity.shareChannelCount+=1;
        putCache(cacheEntity);
    }

    /**
     * Duplicate ids are skipped: with "3,7", adding 7 leaves it unchanged and adding 9 gives
     * "3,7,9", and the entity is saved in both cases.
     */
    public void addReadChannelCount(int channelID){
        TaskCacheEntity entity = getCache();
        Timber.e(entity.readChannelIds+"      "+channelID);
        if(TextUtils.isEmpty(entity.readChannelIds)){
            entity.readChannelIds = "" + channelID;
        }else if(!Arrays.asList(entity.readChannelIds.split(",")).contains(""+channelID)) {
            entity.readChannelIds += ("," + channelID);
        }
        putCache(entity);
    }

    public void setReadRewardADLimitMinute(int readRewardLimitTime){
        // A limit of zero or less leaves any existing window untouched.
        if(readRewardLimitTime<=0){
            return;
        }
        TaskCacheEntity entity = getCache();
        entity.readRewardLimitTime = readRewardLimitTime;
        // The window starts now, and getReadRewardADMinute counts elapsed minutes from this
        // timestamp.
        entity.lastReadRewardADtime = System.currentTimeMillis();
        putCache(entity);
    }

    public void addSendCommentCount(){
        TaskCacheEntity entity = getCache();
        entity.sendCommentCount+=1;
        putCache(entity);
    }

    private String getCurrentDay(){

        // getCache compares this string with lastData, and any difference resets the day's
        // progress.
        return DateUtil.dateFormat.format(new Date());
    }

}
