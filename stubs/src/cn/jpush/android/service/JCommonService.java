// Stand-in for cn.jpush.android.service.JCommonService (JPush SDK, not served here): the SDK's service,
// a plain Service with no push connection.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
