/*
 * Receives broadcasts but takes no action on them, because onReceive has an empty body.
 */
package org.evvovo.feature_player_live.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
    public static final String Msg_Type_Live = "alarm_msg_type_live";
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
