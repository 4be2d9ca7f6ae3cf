/*
 * Drives the warm-start ad and notification-tap routing against a test backend that Harness starts
 * for each test. In the warm-start case, away() backgrounds a screen and the test reads the next
 * activity the app asked to start from the shadow application. In the push case, a payload string
 * goes into the extra the tap activity reads, that activity finishes, and the intent it started is
 * inspected. Both cases idle the main looper after lifecycle steps so that posted work runs before
 * anything is read.
 */
package org.evvovo.akdstv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evvovo.v3.thirdParty.JiGuangPushActivity;


import org.evvovo.backend.Backend;
import org.evvovo.common_core.CommonCache;
import org.evvovo.feature_app_main.activity.HomeActivity;
import org.evvovo.host.Harness;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WarmStartAndPushTest {

    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = Harness.start();
    }

    @After
    public void tearDown() throws Exception {
        Harness.stop(backend);
    }

    @Test
    public void comingBackAfterTheConfiguredTimeShowsTheWarmStartAdThenReturns() throws Exception {
        ActivityController<EmptyActivity> screen = Robolectric.buildActivity(EmptyActivity.class).setup();
        away(screen, 0); // back within warm_back_time (300 s)
        // Null means the short absence requested no activity start.
        assertNull(shadowOf(app).getNextStartedActivity());

        // With warm_back_time at 0, even the 5 ms absence below qualifies, so returning now starts
        // the ad.
        CommonCache.serverConfig.splash_ad_config = "{\"area\":\"北京\",\"warm_back_time\":0}";
        away(screen, 5);
        Intent warm = shadowOf(app).getNextStartedActivity();
        assertEquals(WarmStartAdActivity.class.getName(), warm.getComponent().getClassName());

        WarmStartAdActivity ad = Robolectric.buildActivity(WarmStartAdActivity.class, warm).setup().get();
        Harness.await(() -> ad.binding.flSlpashBgAd.getChildCount() > 0); // the clock stands while it loads
        // The ad activity is still open right after its view appears; the next wait lets time run
        // until it finishes itself.
        assertFalse(ad.isFinishing());
        Harness.awaitRunning(ad::isFinishing);
        assertNull(shadowOf(app).getNextStartedActivity()); // back to the screen below
    }

    @Test
    public void aPushedChannelOpensThePlayerOverHomeOtherwiseTheSplashWithThePushExtras() {
        // Action 5 with info1 is routed through SplashActivity while no HomeActivity exists, and
        // it carries the routed intent as pushIntent with mTvId taken from info1.
        Intent splash = push("{\"action\":5,\"info1\":\"12\"}");
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.getBooleanExtra("isFromPush", false));
        assertFalse(splash.getBooleanExtra("isOnLine", true));
        assertEquals("12", ((Intent) splash.getParcelableExtra("pushIntent")).getStringExtra("mTvId"));

        // Action 1 has no channel: the splash is started without isFromPush, and the wrapped
        // intent has no mTvId.
        Intent noChannel = push("{\"action\":1}");
        assertEquals(SplashActivity.class.getName(), noChannel.getComponent().getClassName());
        assertFalse(noChannel.getBooleanExtra("isFromPush", false));
        assertNull(((Intent) noChannel.getParcelableExtra("pushIntent")).getStringExtra("mTvId"));

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Starts requested while HomeActivity was set up are dropped, so the next read is the
        // push's own.
        shadowOf(app).clearNextStartedActivities();
        Intent play = push("{\"action\":5,\"info1\":\"12\"}");
        assertEquals("org.evvovo.feature_player_live.EvvovoLivePlayerActivity", play.getComponent().getClassName());
        assertEquals("12", play.getStringExtra("mTvId"));
        assertEquals(2, play.getIntExtra("mPlayType", 0));
        home.pause().stop().destroy(); // its pages listen process-wide until destroyed
    }

    /**
     * Simulates leaving and coming back. It pauses and stops the screen, runs pending main-looper
     * work, waits ms of real time, then restarts and resumes and runs the work that the return
     * posts.
     */
    private static void away(ActivityController<?> screen, long ms) throws InterruptedException {
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(ms);
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a notification whose payload's key1 is this: what the app opens. */
    private Intent push(String key1) {
        // JSONObject.quote turns key1 into a JSON string literal, so the action JSON is nested as
        // a string under n_extras.extra.
        String payload = "{\"n_extras\":{\"extra\":{\"key1\":" + org.json.JSONObject.quote(key1) + "}}}";
        Intent tap = new Intent(app, JiGuangPushActivity.class).putExtra("JMessageExtra", payload);
        JiGuangPushActivity activity = Robolectric.buildActivity(JiGuangPushActivity.class, tap).setup().get();
        // The tap activity finishes itself during setup; the start it requests is read only after
        // idling the looper.
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }
}
