/*
 * Runs the app's launch activity under Robolectric against a local Backend. The first start shows
 * the terms dialog and sends nothing until consent. After consent it starts HomeActivity, then
 * fetches and stores the server config, the ad config and an anonymous account. A second start
 * shows no dialog and logs the stored account in, while declining the terms finishes the splash
 * with no request and no next activity. setUp points the host managers and user Retrofit at the
 * backend and drops the stored user, so each test begins as a fresh process would.
 */
package org.evvovo.akdstv;

import static org.evvovo.host.Harness.awaitRunning;
import static org.evvovo.host.Harness.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.time.Duration;

import org.evvovo.backend.Backend;
import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_network.HostManager;
import org.evvovo.common_network.HttpUtils;
import org.evvovo.common_network.host.ServiceHostManager;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.activity.HomeActivity;
import org.evvovo.feature_app_main.dialog.ProtocolDialog;
import org.evvovo.host.Harness;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The app started from its manifest: consent, config and account from the servers, then home. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = Backend.start();
        // what a new process would have: the hosts of this backend, no user in memory
        System.setProperty(HostManager.SERVER_PROPERTY, backend.url());
        HostManager.getInstance().initServer(true);
        ServiceHostManager.getInstall().setServiceHostJsonData("{\"user_service\":\"" + backend.url() + "\"}");
        // The user Retrofit is rebuilt so that it uses the user_service host set just above.
        HttpUtils.getInstance().resetUserRetrofit();
        UserSp.getInstance().deleteEntity();
    }

    @After
    public void tearDown() throws Exception {
        // Clearing the property keeps this test's backend address from leaking into later tests in
        // the same JVM.
        System.clearProperty(HostManager.SERVER_PROPERTY);
        backend.shutdown();
    }

    @Test
    public void consentThenConfigAndAccountFromTheServersThenHome() {
        // The application class comes from the manifest, so the test runs the app's real
        // application setup.
        assertTrue(app instanceof EvvovoLiveApplication);
        // The launch intent the manifest declares is handed to SplashActivity, as a real start
        // would do.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocolDialog && dialog.isShowing());
        // Half a second of main-looper time gives any early request a chance to be sent before the
        // empty check.
        run(Duration.ofMillis(500));
        assertTrue("nothing is sent before consent", backend.requests().isEmpty());

        // Clicking spv_check agrees to the terms, and the stored flag and the Home start follow
        // from that click alone.
        dialog.findViewById(R.id.spv_check).performClick();
        assertTrue(MMKVUtils.getInstance().getBoolean("agree_user_provacy", false));
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // the server's config is applied (its hosts, in place of the built-in LAN address) and kept
        awaitRunning(() -> !MMKVUtils.getInstance().getString("ServerConfig", "").isEmpty()
                && !MMKVUtils.getInstance().getString(UserSp.MMKV_KEY_UserInfo, "").isEmpty());
        assertEquals(backend.url() + "/web/share_in_app/", CommonCache.serverConfig.share_yaoqing_page_url);
        assertTrue(CommonCache.serverConfig.service_host.contains(backend.url() + "/live"));
        assertTrue(MMKVUtils.getInstance().getString("ServerConfig").contains(backend.url()));
        // the init config allows ads (asked with the new account's token), the user's config gives
        // the float button items
        awaitRunning(() -> MMKVUtils.getInstance().getBoolean("hasAdInstall", false)
                && !MMKVUtils.getInstance().getString("ad_android19_firstHome", "").isEmpty());
        // The init config request must carry a non-empty _u, which shows it was sent after the
        // account existed.
        assertFalse(backend.lastRequest("/get_init_config").param("_u", "").isEmpty());
        assertFalse(MMKVUtils.getInstance().getString("ad_android18_PlayerLandScape", "").isEmpty());
        // the device's anonymous account is made and stored
        String serial = UserSp.getInstance().getEntity().serial_id;
        assertNotNull(backend.accounts.bySerial(serial));
        assertEquals("DEFAULT", UserSp.getInstance().getLoginType());
        // The serial must survive deleteEntity, because the second start below logs in with that
        // same account.
        UserSp.getInstance().deleteEntity();
        assertEquals(serial, UserSp.getInstance().getEntity().serial_id);

        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class, home).setup();
        // Home must build at least one indicator tab and select the first one.
        assertTrue(homeController.get().binding.homeIndicator.getChildCount() > 0);
        assertTrue(homeController.get().binding.homeIndicator.getChildAt(0).isSelected());
        assertEquals(View.VISIBLE, homeController.get().findViewById(R.id.iv_float_ad).getVisibility());
        homeController.pause().stop().destroy(); // its pages listen process-wide until destroyed

        // a second start asks nothing and logs the stored account in again
        int dialogs = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The login happens asynchronously, so the test waits for the request before reading its
        // parameters.
        awaitRunning(() -> backend.lastRequest("/login") != null);
        assertEquals(backend.accounts.bySerial(serial).default_name, backend.lastRequest("/login").param("default_name"));
        assertEquals(serial, UserSp.getInstance().getEntity().serial_id);
    }

    @Test
    public void decliningTheTermsLeavesTheApp() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // spv_cancel declines the terms.
        ShadowDialog.getLatestDialog().findViewById(R.id.spv_cancel).performClick();
        // One second of looper time lets the decline finish the activity and shows that no request
        // follows.
        run(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        assertFalse(MMKVUtils.getInstance().getBoolean("agree_user_provacy", false));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(backend.requests().isEmpty());
    }

    private Intent nextStarted() {
        // A one-element array gives the lambda something it can assign. getNextStartedActivity
        // removes the intent it returns, so the intent must be kept from the call that found it.
        Intent[] started = new Intent[1];
        awaitRunning(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }
}
