// Stand-in for com.tvbus.engine.TVServiceCustom (TVBus engine, proprietary and native; not served here).
package com.tvbus.engine;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service that runs the TVCore engine: created, it initialises it; destroyed, it quits it. */
public class TVServiceCustom extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        TVCore.getInstance().init(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        TVCore.getInstance().quit();
        super.onDestroy();
    }
}
