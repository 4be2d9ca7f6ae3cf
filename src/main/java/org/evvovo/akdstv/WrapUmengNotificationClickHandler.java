/*
 * Routes a tapped push message to playback. The message JSON holds under key1 a nested JSON
 * string, from which action and info1 (a tv id) are read. If the app is in the foreground and
 * online, the player opens over the top activity. If it is online but not in the foreground,
 * SplashActivity starts with a pushIntent. Offline, the player opens if a HomeActivity is alive;
 * otherwise SplashActivity starts as in the online case.
 */
package org.evvovo.akdstv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_core.utils.JSONUtils;
import org.evvovo.feature_player_live.bean.PlayerBundleData;
import org.json.JSONObject;

import timber.log.Timber;

public class WrapUmengNotificationClickHandler {



    /**
     * Every exception inside is caught and printed, so the body never throws to the caller despite
     * the throws clause.
     */
    public void handleAction(Context context, String msg, boolean isOnLine) throws Exception {
        try {
            JSONObject msgJson = new JSONObject(msg);

            // key1 is itself a JSON string; a missing key or bad JSON stops handling here and goes
            // to the catch.
            String custom = msgJson.getString("key1");
            Timber.tag("addInDb: ").e(msg);
            JSONObject customJson = new JSONObject(custom);
            // action defaults to 1 when it is absent.
            int pushAction = JSONUtils.getInt(customJson, "action", 1);
            List<Activity> activityList = new ArrayList<>();
            activityList = ActivityUtils.getActivityList();
            Timber.tag("pushAction: ").e(pushAction +" nn "+(context==null)+" "+activityList.size());
            for (int i = 0; i < activityList.size(); i++) {
                Timber.tag("activitysa: ").e((activityList.size()+" "+activityList.get(i).getClass().getSimpleName()));
            }

            Timber.tag(" inapp: ").e(AppUtils.isAppForeground()+"  "+ActivityUtils.getActivityList()+" ll");
            if (AppUtils.isAppForeground() && isOnLine) {
                Activity activity = ActivityUtils.getTopActivity();

                Timber.tag("topActivity: ").e(activity.getClass().getSimpleName());

                // info1 is required here; it is sent as mTvId with the tv-id play type.
                String tv_id = customJson.getString("info1");
                Intent intent = new Intent();
                intent.setClassName(activity, "org.evvovo.feature_player_live.EvvovoLivePlayerActivity");
                intent.putExtra("mTvId", tv_id);
                intent.putExtra("mPlayType", PlayerBundleData.Player_Type_TvId);
                activity.startActivity(intent);
            }else if (isOnLine) {
                Intent intent = new Intent();
                intent.setClass(context, SplashActivity.class);
                // NEW_TASK lets the start work from a context that is not an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intent pushIntent = new Intent();
                // Only action 5 puts isFromPush and the tv id into pushIntent; other actions send
                // an empty pushIntent.
                if (pushAction == 5) {
                    pushIntent.putExtra("isFromPush",true);
                    intent.putExtra("isFromPush",true);
                    String tv_id = customJson.getString("info1");
                    pushIntent.putExtra("mTvId", tv_id);
                }
                // Within this branch isOnLine is true, so the extra is true; in the last branch it
                // is false.
                if(isOnLine){
                    intent.putExtra("isOnLine",true);

                }else {
                    intent.putExtra("isOnLine",false);
                }
                intent.putExtra("pushIntent",pushIntent);
                context.startActivity(intent);
            }else {
                // Returns after the first HomeActivity found, opening the player over the current
                // top activity, which may not be that HomeActivity.
                for (Activity activity : ActivityUtils.getActivityList()) {
                Timber.tag("handW: ").e(activity.getClass().getSimpleName());
                if (activity.getClass().getSimpleName().equals("HomeActivity")) {

                    Activity topActivity = ActivityUtils.getTopActivity();

                    Timber.tag("topActivity: ").e(topActivity.getClass().getSimpleName());

                    String tv_id = customJson.getString("info1");
                    Intent intent = new Intent();
                    intent.setClassName(topActivity, "org.evvovo.feature_player_live.EvvovoLivePlayerActivity");
                    intent.putExtra("mTvId", tv_id);
                    intent.putExtra("mPlayType", PlayerBundleData.Player_Type_TvId);
                    topActivity.startActivity(intent);

                    return;
                }
            }
                // Reached only when no HomeActivity is alive.
                Intent intent = new Intent();
                intent.setClass(context, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intent pushIntent = new Intent();
                if (pushAction == 5) {
                    pushIntent.putExtra("isFromPush",true);
                    intent.putExtra("isFromPush",true);
                    String tv_id = customJson.getString("info1");
                    pushIntent.putExtra("mTvId", tv_id);
                }
                if(isOnLine){
                    intent.putExtra("isOnLine",true);

                }else {
                    intent.putExtra("isOnLine",false);
                }
                intent.putExtra("pushIntent",pushIntent);
                context.startActivity(intent);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

}
