package org.evvovo.feature_base.report;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import org.evvovo.common_network.HttpUtils;
import org.evvovo.common_network.inter.NetWorkListener;
import org.evvovo.feature_base.bean.ReportBody;

import timber.log.Timber;

/**
 * Sends the app's own events to the track service, one ReportBody each: e is the event's name and
 * k its values as JSON.
 */
public class EventReportManager {

    private static final EventReportManager instance = new EventReportManager();

    public static EventReportManager getInstance() {
        return instance;
    }

    /** Time from the process start to the splash screen; warm for a return from the background. */
    public void reportAppSplashStartup(long costMs, int type, boolean warm) {
        Map<String, Object> k = new LinkedHashMap<>();
        k.put("cost", costMs);
        k.put("type", type);
        k.put("warm", warm);
        report("app_splash_startup", k);
    }

    public void report(String event, Map<String, Object> values) {
        ReportBody body = new ReportBody(event, new Gson().toJson(values));
        HttpUtils.getInstance().bulid(HttpUtils.getInstance().getTrackApiService().report(body), new NetWorkListener() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFaile(String errorMsg) {
                Timber.e("report %s: %s", event, errorMsg);
            }
        });
    }
}
