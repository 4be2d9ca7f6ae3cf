/*
 * Tests the settings screen, the about screen, the promoted-apps dialog and the update rule under
 * Robolectric, with a Harness backend for each test. Settings reports the app cache size, clears
 * the cache and stores the no-wifi playback flag in MMKV. About asks the backend for an update and
 * shows UpdateHintDialog, whose cancelability follows the force floor. The apps dialog posts a
 * probe event on LiveEventBus and queues a DownloadManager request for the backend's apk. The last
 * test checks UpdateInfoEntity's comparisons against the installed version code directly.
 */
package org.evvovo.feature_app_main.activity;

import static org.evvovo.host.Harness.await;
import static org.evvovo.host.Harness.awaitValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.evvovo.backend.Backend;
import org.evvovo.backend.ConfigHandler;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.feature_app_main.dialog.DownloadAppDialog;
import org.evvovo.feature_base.event.DownloadAppProbeEvent;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.bean.UpdateInfoEntity;
import org.evvovo.feature_app_main.dialog.UpdateHintDialog;
import org.evvovo.feature_base.Constants;
import org.evvovo.host.Harness;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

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
    public void settingsShowTheCacheSizeClearItAndStoreWifiOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A file of 1024 * 1024 bytes is shown as "1.00M", so the size is given in MiB with two
        // decimals. After clearing, the label must read "0.00M" and the file must be gone, so the
        // files themselves are deleted.
        File page = new File(app.getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(page)) {
            out.write(new byte[1024 * 1024]);
        }
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView cache = activity.findViewById(R.id.tv_cache);
        assertEquals("1.00M", cache.getText().toString());

        activity.findViewById(R.id.ll_clean_cache).performClick();
        await(() -> "0.00M".equals(cache.getText().toString()));
        assertFalse(page.exists());

        // The flag starts out unset, which reads as false, and a single tap on the toggle stores
        // true.
        assertFalse(MMKVUtils.getInstance().getBoolean(Constants.ALLOW_NO_WIFI_PLAY, false));
        activity.findViewById(R.id.iv_allow_wifi).performClick();
        assertTrue(MMKVUtils.getInstance().getBoolean(Constants.ALLOW_NO_WIFI_PLAY, false));
    }

    @Test
    public void aboutOffersTheServersUpdateAndAForcedOneCannotBeDismissed() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        activity.findViewById(R.id.checkupdate).performClick();
        UpdateHintDialog offered = awaitValue(() -> (UpdateHintDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("UpdateHintDialog"));
        assertTrue(offered.isCancelable());
        assertEquals("发现新版本 4.8.6", ((TextView) offered.getView().findViewById(R.id.tv_name)).getText().toString());
        // The first dialog is dismissed and the looper idled, so that the second lookup by the
        // same tag finds the newly shown forced dialog.
        offered.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // The override sets both version and forceFloorVersion to 48600, which is above the
        // installed 48502. By the rule tested below, the update is therefore forced, the dialog
        // cannot be cancelled, and pressing back leaves it showing.
        backend.handler(ConfigHandler.class).overrides.put("update", "{\"title\":\"必须更新\",\"version\":48600,\"forceFloorVersion\":48600}");
        activity.findViewById(R.id.checkupdate).performClick();
        UpdateHintDialog forced = awaitValue(() -> (UpdateHintDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("UpdateHintDialog"));
        assertFalse(forced.isCancelable());
        forced.getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(forced.getDialog().isShowing());
    }

    @Test
    public void thePromotedAppsDialogDownloadsItsFileFromTheServer() {
        List<DownloadAppProbeEvent> probes = new ArrayList<>();
        // observeForever has no lifecycle owner, so probes collects every DownloadAppProbeEvent
        // posted during the test.
        LiveEventBus.get(DownloadAppProbeEvent.class).observeForever(probes::add);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // "promo_tv" is the key from which the name, the developer and the apk path
        // /web/apps/promo_tv.apk are resolved. "home" is the position carried by the probe event.
        DownloadAppDialog dialog = new DownloadAppDialog(activity, "promo_tv", "home");
        dialog.show();
        assertEquals("推广电视", ((TextView) dialog.findViewById(R.id.tvAppName)).getText().toString());
        assertEquals("开发者：推广科技", ((TextView) dialog.findViewById(R.id.tvAppDeveloper)).getText().toString());

        // A single tap must close the dialog, post a probe with position "home" and enqueue
        // exactly one download for the backend's URL.
        dialog.findViewById(R.id.tvStartDownload).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("home", probes.get(0).getDownloadAppBean().getPosition());
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals(Uri.parse(backend.url() + "/web/apps/promo_tv.apk"), shadowOf(downloads.getRequest(0)).getUri());
    }

    @Test
    public void anUpdateIsOfferedOnlyAboveTheInstalledVersionAndForcedBelowItsFloor() {
        // When the version equals the installed code, nothing is offered. One version above it
        // gives an update, which becomes forced only when the floor is also above the installed
        // code. For example, version 48503 with floor 48502 is optional, and with floor 48503 it
        // is forced.
        int installed = 48502; // the manifest's versionCode
        UpdateInfoEntity info = new UpdateInfoEntity();
        info.version = installed;
        info.forceFloorVersion = installed;
        assertFalse(info.hasUpdate());
        assertFalse(info.hasForceUpdate());
        info.version = installed + 1;
        assertTrue(info.hasUpdate());
        assertFalse(info.hasForceUpdate());
        info.forceFloorVersion = installed + 1;
        assertTrue(info.hasForceUpdate());
    }
}
