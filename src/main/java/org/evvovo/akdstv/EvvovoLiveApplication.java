/*
 * Adds a Google Play services check to the base application startup and calls initFirebase only
 * when the result is SUCCESS. SplashActivity calls initNextSDK during onStartInit.
 */
package org.evvovo.akdstv;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class EvvovoLiveApplication extends EvvovoApplication {


    @Override
    public void onCreate() {
        super.onCreate();

        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (code == ConnectionResult.SUCCESS) {
            initFirebase();
        }

    }


    private void initFirebase() {
    }



    public void initNextSDK() {
    }

}
