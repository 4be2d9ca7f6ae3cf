/*
 * An unbound Android service that keeps the ProgramItem passed in a start intent's "data" extra
 * and logs its lifecycle. onStartCommand stores the item in a field, and initAlarm reads that
 * field, so a start carrying the item must come before initAlarm can do any work.
 */
package org.evvovo.feature_player_live.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.evvovo.common_core.utils.Logger;
import org.evvovo.common_network.bean.ProgramItem;

public class OrderAlarmService extends Service {
    private static final String TAG = "OrderAlarmService";
	public static final String Msg_Type_Live = "alarm_msg_type_live";
    private ProgramItem orderItem;


    @Override
    public void onCreate() {
        super.onCreate();
        Logger.e("OrderAlarmService :onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent !=null && intent.getExtras()!=null){
            Bundle bundle = intent.getExtras();    //获取活动的数据
            // A later start with extras replaces the stored item, while a start without extras
            // keeps the previous one.
            orderItem = (ProgramItem) bundle.getSerializable("data");
        }
        Logger.e("OrderAlarmService :onStartCommand");

        // If the process is killed, the system restarts the service with the last intent, so the
        // item is read from the extras again.
        return START_REDELIVER_INTENT;
    }

    /**
     * Returns early when no item has been stored, and any exception raised while reading the item
     * is caught and printed.
     */
    private void initAlarm(){
        if(orderItem == null){
            Logger.e("OrderAlarmService :initAlarm orderItem == null");
            return;
        }
        try {
            Logger.e("OrderAlarmService :initAlarm orderTime="+orderItem.getSt());
            Bundle bundle = new Bundle();
            bundle.putSerializable("orderItem",orderItem);
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
