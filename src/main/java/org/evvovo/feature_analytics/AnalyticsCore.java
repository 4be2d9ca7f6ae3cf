package org.evvovo.feature_analytics;

import android.app.Application;
import android.content.Context;

import java.util.Collections;

import org.evvovo.feature_base.report.EventReportManager;

import timber.log.Timber;

/**
 * The app's analytics: named events with an optional key and value, and load times. Once init has
 * run (after the user agreed to the privacy terms) each event goes to the track service (through
 * EventReportManager, k holding {key: value}); before, it is dropped.
 */
public class AnalyticsCore {

    /** Splash load times over this many ms are reported as timed out. */
    public static final long LoadLimits_Splash = 5000;

    private static final AnalyticsCore instance = new AnalyticsCore();

    private String channel;

    public static AnalyticsCore getInstance() {
        return instance;
    }

    public void init(Application application, String channel, boolean log) {
        this.channel = channel;
    }

    public void onEvent(String eventId) {
        onEvent(eventId, null, null);
    }

    public void onEvent(String eventId, String value) {
        onEvent(eventId, null, value);
    }

    public void onEvent(String eventId, String key, String value) {
        if (channel == null) {
            return;
        }
        Timber.tag("analytics").i("%s %s %s=%s", channel, eventId, key, value);
        EventReportManager.getInstance().report(eventId, Collections.<String, Object>singletonMap(key == null ? "value" : key, value));
    }

    public void onEvent(Context context, String eventId) {
        onEvent(eventId, null, null);
    }

    public void onEvent(Context context, String eventId, String value) {
        onEvent(eventId, null, value);
    }

    /** Reports the time since startMs, or "timeout" past the limit. */
    public void analyLoadTime(String eventId, long startMs, long limitMs) {
        long time = System.currentTimeMillis() - startMs;
        onEvent(eventId, "load_time", time > limitMs ? "timeout" : String.valueOf(time));
    }
}
