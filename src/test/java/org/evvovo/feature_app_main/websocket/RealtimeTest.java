/*
 * Tests HomeActivity's realtime links. On creation it connects to the backend's socket and sends a
 * login message. A pushed block_conf_update message makes it fetch /block_config again and store a
 * non-empty android_block_channel value in MMKV. Separately, a ShowDownloadAppDialogEvent posted
 * on LiveEventBus makes it show a DownloadAppDialog.
 */
package org.evvovo.feature_app_main.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.jeremyliao.liveeventbus.LiveEventBus;

import org.evvovo.backend.Backend;
import org.evvovo.backend.SocketHandler;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.feature_app_main.activity.HomeActivity;
import org.evvovo.feature_app_main.dialog.DownloadAppDialog;
import org.evvovo.feature_base.bean.DownloadAppBean;
import org.evvovo.feature_base.event.ShowDownloadAppDialogEvent;
import org.evvovo.host.Harness;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RealtimeTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Harness.start();
    }

    @After
    public void tearDown() throws Exception {
        Harness.stop(backend);
    }

    @Test
    public void homeConnectsToTheConfiguredSocketAndABlockConfUpdateReloadsTheBlockConfig() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        SocketHandler socket = backend.handler(SocketHandler.class);
        // The socket handler keeps received messages in order, and the first one is expected to be
        // the login.
        Harness.await(() -> !socket.received.isEmpty());
        assertTrue(socket.received.get(0).contains("\"msgType\":\"login\""));

        // Empties the stored value, so the wait below can only succeed once the update has written
        // it again.
        MMKVUtils.getInstance().putString("android_block_channel", "");
        // Takes a baseline, because the home may already have requested the block config while
        // starting.
        long before = Harness.count(backend, "/block_config");
        assertEquals(1, socket.push("{\"msgType\":\"block_conf_update\"}"));
        // The update is handled asynchronously, so the test waits for the stored value before
        // comparing counts.
        Harness.await(() -> !MMKVUtils.getInstance().getString("android_block_channel").isEmpty());
        assertTrue(Harness.count(backend, "/block_config") > before);
        home.pause().stop().destroy(); // its pages listen process-wide until destroyed
    }

    @Test
    public void homeShowsThePromotedAppsDialogWhenAskedTo() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The event is posted while the home is created and not yet destroyed.
        LiveEventBus.get(ShowDownloadAppDialogEvent.class).post(new ShowDownloadAppDialogEvent(new DownloadAppBean("promo_tv", "home")));
        Harness.await(() -> ShadowDialog.getLatestDialog() instanceof DownloadAppDialog);
        // Destroys the home so its listeners do not carry over into later tests.
        home.pause().stop().destroy();
    }
}
