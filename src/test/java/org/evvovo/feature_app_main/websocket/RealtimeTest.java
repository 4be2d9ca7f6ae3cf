package org.evvovo.feature_app_main.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.evvovo.backend.Backend;
import org.evvovo.backend.SocketHandler;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.feature_app_main.HomeTestSupport;
import org.evvovo.feature_app_main.activity.HomeActivity;
import org.evvovo.feature_app_main.dialog.DownloadAppDialog;
import org.evvovo.feature_base.bean.DownloadAppBean;
import org.evvovo.feature_base.event.ShowDownloadAppDialogEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RealtimeTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = HomeTestSupport.start();
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        HomeTestSupport.stop(backend);
    }

    @Test
    public void homeConnectsToTheConfiguredSocketAndABlockConfUpdateReloadsTheBlockConfig() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        SocketHandler socket = backend.handler(SocketHandler.class);
        HomeTestSupport.await(() -> !socket.received.isEmpty());
        assertTrue(socket.received.get(0).contains("\"msgType\":\"login\""));

        MMKVUtils.getInstance().putString("android_block_channel", "");
        long before = HomeTestSupport.count(backend, "/block_config");
        assertEquals(1, socket.push("{\"msgType\":\"block_conf_update\"}"));
        HomeTestSupport.await(() -> !MMKVUtils.getInstance().getString("android_block_channel").isEmpty());
        assertTrue(HomeTestSupport.count(backend, "/block_config") > before);
        home.pause().stop().destroy(); // its pages listen process-wide until destroyed
    }

    @Test
    public void homeShowsThePromotedAppsDialogWhenAskedTo() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        LiveEventBus.get(ShowDownloadAppDialogEvent.class).post(new ShowDownloadAppDialogEvent(new DownloadAppBean("promo_tv", "home")));
        HomeTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof DownloadAppDialog);
        home.pause().stop().destroy();
    }
}
