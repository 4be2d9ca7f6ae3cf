/*
 * Robolectric tests that open the live player screen by the route the home pages use, against a
 * backend that Harness starts before each test and stops after it, and check what surrounds
 * playback: the pre-roll and pause ads, sharing, reporting, the float button and the prompt when
 * Wi-Fi is lost. Most tests call open first, which fills the activity and player fields that
 * awaitPlaying, text and dialog read, so those helpers fail until it has run. The float-rotation
 * test instead builds its own host activity. UI is driven by tap, which clicks and then drains the
 * main looper, while awaitRunning from Harness polls a condition until it holds. Requests the
 * player sent are read back from the backend's ReportHandler.
 */
package org.evvovo.feature_player_live;

import static org.evvovo.host.Harness.awaitRunning;
import static org.evvovo.host.Harness.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pribenix.library_img_sel.ui.ISListActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.evvovo.backend.Backend;
import org.evvovo.backend.Req;
import org.evvovo.backend.ReportHandler;
import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.feature_ad.AdsHelper;
import org.evvovo.feature_app_main.utils.Utils_Main;
import org.evvovo.feature_base.account.presenter.repository.GetAccountRepository;
import org.evvovo.feature_player_live.activity.ReportActivity;
import org.evvovo.feature_player_live.persenter.repository.IjkPlayerRepository;
import org.evvovo.feature_player_live.task.TaskSp;
import org.evvovo.feature_player_live.widget.FloatButtonView;
import org.evvovo.host.Harness;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What surrounds the live player: ads, share, report, float button, the 4G prompt. */
@RunWith(RobolectricTestRunner.class)
public class AroundPlayerTest {

    /**
     * Started in setUp and stopped in tearDown, so every test gets a fresh backend whose recorded
     * reports and uploads start empty.
     */
    private Backend backend;
    /**
     * Set by open; stays null in a test that never calls it.
     */
    private EvvovoLivePlayerActivity activity;
    /**
     * The playback repository of the opened activity, read by awaitPlaying and by assertions on
     * the current URL.
     */
    private IjkPlayerRepository player;

    @Before
    public void setUp() throws Exception {
        backend = Harness.start();
    }

    @After
    public void tearDown() throws Exception {
        Harness.stop(backend);
    }

    /**
     * Goes through Utils_Main.gotoLivePlayer as the app does, takes the intent it started from the
     * shadow application, and builds the activity with setup (create, start, resume). The channel
     * name is "频道" plus the id, so channel 1 is named "频道1", which the report tests assert. It
     * returns only once the float button view exists, so tests can look it up right away.
     */
    private void open(String tvId) throws InterruptedException {
        Utils_Main.gotoLivePlayer(tvId, "新闻联播", "频道" + tvId, "", "央视");
        // getNextStartedActivity removes the intent from the queue, so each open consumes exactly
        // the intent it caused.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        activity = Robolectric.buildActivity(EvvovoLivePlayerActivity.class, intent).setup().get();
        player = activity.getIjkLivePlayerPresenter().getIjkPlayerRepository();
        awaitRunning(() -> activity.findViewById(R.id.floaButtonView) != null);
    }

    private void awaitPlaying() throws InterruptedException {
        awaitRunning(() -> player.isPlayerPlaying());
    }

    /**
     * performClick runs the listener at once, and idling the main looper then runs whatever it
     * posted, such as a dialog show or a fragment transaction, so the next assertion sees the
     * result.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Casts without checking, so the id must belong to a TextView.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether a view under root shows text. */
    private static boolean shows(View root, String text) {
        // A depth-first search on substrings: a TextView whose text merely contains the label,
        // such as a longer ad title around "直投前贴片", counts as a match.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        // The instanceof check sits in the loop condition, so a leaf view that is not a ViewGroup
        // skips the loop and falls through to false.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (shows(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void anOwnPreRollAdShowsAndItsSkipUnlocksAfterTheConfiguredTime() throws Exception {
        // Rx computation timers now run on this TestScheduler, so the skip countdown moves only
        // when the test advances its clock.
        TestScheduler seconds = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> seconds);
        // showSkipTime 3 and videoAdDefaultTimeOut 6. At time 0 the skip label reads "3 seconds"
        // and 6 seconds remain. After 2 s it reads "1 second". After 3 s it turns to "跳过" with 6 −
        // 3 = 3 seconds left.
        CommonCache.serverConfig.v4_ad_config = "{\"showSkipTime\":3,\"videoAdDefaultTimeOut\":6}";
        open("1");
        View ad = activity.findViewById(R.id.layout_ad_content);
        awaitRunning(() -> ad.getVisibility() == View.VISIBLE);
        assertTrue(shows(activity.findViewById(R.id.layout_ad), "直投前贴片"));

        // triggerActions runs only what is due at the current virtual time (0) without moving the
        // clock, which yields the first countdown text.
        seconds.triggerActions();
        awaitRunning(() -> "你可以在3秒后跳过该广告".equals(text(R.id.spv_ad_skip)));
        assertEquals("6", text(R.id.tv_ad_left_content));
        seconds.advanceTimeBy(2, TimeUnit.SECONDS);
        awaitRunning(() -> "你可以在1秒后跳过该广告".equals(text(R.id.spv_ad_skip)));
        seconds.advanceTimeBy(1, TimeUnit.SECONDS);
        awaitRunning(() -> "跳过".equals(text(R.id.spv_ad_skip)));
        assertEquals("3", text(R.id.tv_ad_left_content));

        // Skipping must both hide the ad content and clear the activity's loading-or-showing-ad
        // state.
        tap(activity.findViewById(R.id.view_ad_skip));
        assertEquals(View.GONE, ad.getVisibility());
        assertFalse(activity.isLoadingOrShowingAd());
    }

    @Test
    public void pausingShowsThePauseAd() throws Exception {
        open("1");
        awaitPlaying();
        // the line that plays is reported to the probe service
        awaitRunning(() -> !backend.handler(ReportHandler.class).reports("/report_probe").isEmpty());
        // The first probe report. Its sourceurl arrives URL-encoded, which is why it is decoded
        // before being compared with the URL actually playing.
        Req probe = backend.handler(ReportHandler.class).reports("/report_probe").get(0);
        assertEquals("1", probe.param("tvid"));
        assertEquals(player.getCurrentUrl(), Uri.decode(probe.param("sourceurl")));
        tap(activity.findViewById(R.id.btn_pase));
        assertFalse(player.isPlayerPlaying());
        // The fragment is looked up again on each poll because it appears only after its
        // transaction runs, and its view can still be null right after it is added.
        awaitRunning(() -> dialog("PausePlayAdDialog") != null && dialog("PausePlayAdDialog").getView() != null
                && shows(dialog("PausePlayAdDialog").getView(), "直投暂停"));
        tap(dialog("PausePlayAdDialog").getView().findViewById(R.id.iv_close));
        awaitRunning(() -> dialog("PausePlayAdDialog") == null);
    }

    /**
     * Null while no fragment with that tag is added, which is how the close at the end of the
     * pause test is detected.
     */
    private Fragment dialog(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void theShareDialogOpensAndAPlatformTapReachesTheShareService() throws Exception {
        open("1");
        awaitPlaying();
        tap(activity.findViewById(R.id.spv_share));
        // Robolectric keeps the last dialog shown, which here is the share dialog opened by the
        // tap.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // Opening the share dialog alone raises TaskSp's share-channel count to 1.
        assertEquals(1, TaskSp.getInstance().getCache().shareChannelCount);
        // WeChat is not installed here: the service says so and closes the dialog
        tap(share.findViewById(R.id.live_share_weixin));
        assertEquals("您没有安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());
    }

    @Test
    public void aReportWithAReasonATextAndTwoImagesIsSent() throws Exception {
        // The account is created first, and the test waits until it has a serial_id before the
        // report screen opens.
        new GetAccountRepository(RuntimeEnvironment.getApplication()).initAccountOrLogin();
        awaitRunning(() -> UserSp.getInstance().getEntity().serial_id != null);
        ReportActivity report = openReport();
        tapRow(report, R.id.rvQuestion, 0); // 垃圾内容
        ((TextView) report.findViewById(R.id.etDesc)).setText("画面与节目不符");
        // The description has 7 characters against a limit of 300, so the counter reads "7/300".
        assertEquals("7/300", ((TextView) report.findViewById(R.id.tvRemaining)).getText().toString());

        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted before the add tile is tapped, so the tap goes on to
        // start the picker activity that the next lines expect.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapRow(report, R.id.rvImages, 0); // the add tile: the image picker
        Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
        assertEquals(ISListActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>(List.of(image("a.jpg"), image("b.jpg")));
        // Delivers the two picked paths under the "result" extra, as the picker returns them.
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the grid shows them
        // 3 items: the two picked images plus the add tile that was tapped at position 0.
        assertEquals(3, ((RecyclerView) report.findViewById(R.id.rvImages)).getAdapter().getItemCount());

        tap(report.findViewById(R.id.tvCommit));
        awaitRunning(() -> !backend.handler(ReportHandler.class).reports("/content_report").isEmpty());
        Req sent = backend.handler(ReportHandler.class).reports("/content_report").get(0);
        assertEquals("1", sent.param("reportId"));
        assertEquals("频道1", sent.param("info"));
        assertEquals("垃圾内容", sent.param("content"));
        assertEquals("画面与节目不符", sent.param("description"));
        // imgs is a JSON array of uploaded image URLs. The last path segment of each, for example
        // "x.jpg" from ".../x.jpg", must name an upload the backend received.
        String[] urls = new Gson().fromJson(sent.param("imgs"), String[].class);
        assertEquals(2, urls.length);
        for (String url : urls) {
            awaitRunning(() -> backend.handler(ReportHandler.class).upload(url.substring(url.lastIndexOf('/') + 1)) != null);
        }
        // "举报成功" is the success toast, shown only after the commit has been answered.
        awaitRunning(() -> "举报成功".equals(toast()));
    }

    /**
     * The commit checks run in order: first a problem must be chosen, then row 1 demands a
     * contact, then images are required. Switching back to row 0 hides the contact field. Two
     * seconds later no /content_report request exists, so none of the refused commits was sent.
     */
    @Test
    public void theReportFormIsCheckedBeforeSending() throws Exception {
        ReportActivity report = openReport();
        tap(report.findViewById(R.id.tvCommit));
        assertEquals("请选择您遇到的具体问题", toast());
        tapRow(report, R.id.rvQuestion, 1); // 版权侵犯: a contact is asked for
        assertEquals(View.VISIBLE, report.findViewById(R.id.llContactInformation).getVisibility());
        tap(report.findViewById(R.id.tvCommit));
        assertEquals("请输入您的联系方式", toast());
        ((TextView) report.findViewById(R.id.etContactInformation)).setText("13800000000");
        tap(report.findViewById(R.id.tvCommit));
        assertEquals("请添加问题图片或照片", toast());
        tapRow(report, R.id.rvQuestion, 0);
        assertEquals(View.GONE, report.findViewById(R.id.llContactInformation).getVisibility());
        // Advances the paused main looper by 2 s so that any delayed send would have run before
        // the emptiness check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(backend.handler(ReportHandler.class).reports("/content_report").isEmpty());
    }

    /** The player's report button opens the report screen on the channel. */
    private ReportActivity openReport() throws Exception {
        // open waits for the float button, so the report button is in place by the time it is
        // tapped.
        open("1");
        tap(activity.findViewById(R.id.spv_report));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The report screen receives the channel id under "mTvId" and shows the channel's name
        // from the same intent.
        assertEquals("1", intent.getStringExtra("mTvId"));
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        assertEquals("频道1", ((TextView) report.findViewById(R.id.tvTvName)).getText().toString());
        return report;
    }

    /**
     * The list is measured and laid out by hand at 1080×1920 so it binds view holders. Without a
     * layout pass, findViewHolderForAdapterPosition returns null and the tap would throw.
     */
    private static void tapRow(Activity activity, int listId, int position) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Writes a real 64×48 JPEG at quality 90 into the app's external files directory and returns
     * its path, so the picker result points to files that can be uploaded.
     */
    private static String image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** Float items as the ad config stores them: channel 1's own, and the one for every channel. */
    private void storeFloatItems() {
        MMKVUtils.getInstance().putString("ad_android18_PlayerLandScape", ("["
                + "{\"tvId\":\"1,5\",\"times\":\"2\",\"interval\":\"1\",\"pos\":\"3\",\"pic1\":\"{base}/cdn/img/nav_1.png\",\"typ\":\"2\",\"info1\":\"{base}/web/one\"},"
                + "{\"tvId\":\"5\",\"times\":\"0\",\"interval\":\"1\",\"pic1\":\"{base}/cdn/img/nav_1.png\",\"typ\":\"2\",\"info1\":\"{base}/web/off\"},"
                + "{\"tvId\":\"5\",\"interval\":\"1\",\"pic1\":\"{base}/cdn/img/nav_1.png\",\"typ\":\"2\",\"info1\":\"{base}/web/untimed\"},"
                + "{\"tvId\":\"5,7\",\"times\":\"2\",\"interval\":\"1\",\"pic1\":\"{base}/cdn/img/nav_1.png\",\"typ\":\"2\",\"info1\":\"{base}/web/five\"},"
                + "{\"tvId\":\"-1\",\"times\":\"2\",\"interval\":\"1\",\"pic1\":\"{base}/cdn/img/nav_1.png\",\"typ\":\"2\",\"info1\":\"{base}/web/all\"}"
                + "]").replace("{base}", backend.url()));
    }

    @Test
    public void theFloatButtonShowsTheChannelsItemAfterTheAdAndItsTapFollowsIt() throws Exception {
        storeFloatItems();
        // With no pre-roll ad, the float button is not held back by an ad.
        AdsHelper.getInstance().hasAdInstall = false; // no pre-roll ad
        open("1");
        FloatButtonView floatButton = activity.findViewById(R.id.floaButtonView);
        View box = ((ViewGroup) floatButton).getChildAt(0);
        awaitRunning(() -> box.getVisibility() == View.VISIBLE);
        // Idling lets the layout pass finish before positions and widths are read.
        shadowOf(Looper.getMainLooper()).idle();
        // pos "3": in the top left corner, as wide as the button
        assertEquals(List.of(0, 0, box.getWidth()), List.of(floatButton.getLeft(), floatButton.getTop(), floatButton.getWidth()));
        tap(((ViewGroup) box).getChildAt(0));
        Intent jump = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, jump.getAction());
        // A tap opens info1 of channel 1's entry as an ACTION_VIEW intent.
        assertEquals(backend.url() + "/web/one", jump.getDataString());
    }

    /**
     * Channel 5 matches the "1,5" and "5,7" entries. interval "1" and times "2" read back as 1000
     * and 2000 ms. Taps alternate one, five, one, so the rotation wraps. hide between taps moves
     * on to the next item. Channel 9 has no entry of its own and falls back to the "-1" entry.
     * With an empty stored config, nothing is started.
     */
    @Test
    public void floatItemsRotateAndFallBackToTheItemsForEveryChannel() throws Exception {
        storeFloatItems();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FloatButtonView floatButton = new FloatButtonView(host);
        // -2 is WRAP_CONTENT; the RelativeLayout gives the standalone button a parent with
        // RelativeLayout parameters.
        new RelativeLayout(host).addView(floatButton, new RelativeLayout.LayoutParams(-2, -2));
        View image = ((ViewGroup) ((ViewGroup) floatButton).getChildAt(0)).getChildAt(0);
        floatButton.treatFloatData(5); // its own two; the ones of time 0 or none and the one for all are left out
        floatButton.showDelayLater();
        assertEquals(1000, floatButton.getInterval());
        assertEquals(2000, floatButton.getTime());
        List<String> jumps = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            tap(image);
            // Taking each started intent empties the queue, so the assertNull at the end sees only
            // what came after the last tap.
            jumps.add(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
            floatButton.hide(true, false);
        }
        assertEquals(List.of(backend.url() + "/web/one", backend.url() + "/web/five", backend.url() + "/web/one"), jumps);

        floatButton.treatFloatData(9); // none of its own
        floatButton.showDelayLater();
        tap(image);
        assertEquals(backend.url() + "/web/all", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        MMKVUtils.getInstance().putString("ad_android18_PlayerLandScape", "");
        floatButton.treatFloatData(9);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void losingWifiWhileOnlyWifiMayPlayBringsThe4gPrompt() throws Exception {
        open("1");
        awaitPlaying();
        // The second pass checks that the prompt returns after Wi-Fi came back and was lost again.
        for (int loss = 0; loss < 2; loss++) { // again after Wi-Fi came back
            wifi(false);
            awaitRunning(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(shows(prompt.getWindow().getDecorView(), "当前为非WiFi网络"));
            assertFalse(player.isPlayerPlaying());
            // Confirming on the prompt resumes playback over mobile data.
            tap(prompt.findViewById(org.evvovo.feature_base.R.id.tv_sure));
            awaitPlaying();
            wifi(true);
        }
    }

    /**
     * Harness changes the shadowed network state, then the connectivity broadcast lets the
     * activity's receivers react, and idling delivers it before the test goes on.
     */
    private void wifi(boolean on) {
        Harness.wifi(activity, on);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
