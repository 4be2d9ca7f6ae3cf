/*
 * Robolectric tests of the live player's own jobs, each opening the screen through
 * Utils_Main.gotoLivePlayer with a catch-up URL on the backend that Harness starts per test. They
 * cover line choice and failover, the channel panel with its exclusive lock, catch-up and
 * ordering, the block-rule player, edge gestures, the lifecycle and the recommend strip. open
 * fills controller, activity and player, which awaitPlaying, tap and row all use, so open comes
 * first. Results are checked through the backend's recorded requests and their parameters. row
 * locates list items by the text of their tv_title, and await polls until a condition holds.
 */
package org.evvovo.feature_player_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.evvovo.host.Harness.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.evvovo.backend.Backend;
import org.evvovo.backend.Req;
import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.bean.UserInfoEntity;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_core.utils.CityUtils;
import org.evvovo.common_network.bean.EPGItem;
import org.evvovo.feature_app_main.utils.Utils_Main;
import org.evvovo.feature_base.bean.DiyServerBean;
import org.evvovo.feature_player_live.persenter.repository.IjkPlayerRepository;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The live player's jobs, opened as the home pages open it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LivePlayerTest {

    private Backend backend;
    /**
     * Kept so the lifecycle test can pause, stop, restart and resume the same activity.
     */
    private ActivityController<EvvovoLivePlayerActivity> controller;
    private EvvovoLivePlayerActivity activity;
    private IjkPlayerRepository player;

    @Before
    public void setUp() throws Exception {
        backend = Harness.start();
    }

    @After
    public void tearDown() throws Exception {
        Harness.stop(backend);
    }

    /** A tap on a channel of the home pages: the route to the player, whose screen opens. */
    private void open(String tvId, String title) throws Exception {
        // The fourth argument is the catch-up URL template /live/back/<id>.m3u8, whose requests
        // later carry st and et.
        Utils_Main.gotoLivePlayer(tvId, title, "频道" + tvId, backend.url() + "/live/back/" + tvId + ".m3u8", "央视");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(EvvovoLivePlayerActivity.class, intent).setup();
        activity = controller.get();
        player = activity.getIjkLivePlayerPresenter().getIjkPlayerRepository();
    }

    /**
     * For example, stream("11", 1) is <backend>/live/stream/11/1.m3u8; the last number is the line
     * index.
     */
    private String stream(String tvId, int line) {
        return backend.url() + "/live/stream/" + tvId + "/" + line + ".m3u8";
    }

    private void awaitPlaying(String url) throws Exception {
        // Both conditions must hold, so playback on the wrong line does not satisfy the wait.
        await(() -> player.isPlayerPlaying() && url.equals(player.getCurrentUrl()));
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of a list of the screen that shows text. */
    private void tapRow(int listId, String text) throws Exception {
        // Waits until the row is bound, then clicks it and idles so the click's posted work runs.
        await(() -> row(listId, text) != null);
        row(listId, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int listId, String text) {
        return row(activity.getWindow().getDecorView(), listId, text);
    }

    private static View row(View view, int listId, String text) {
        // Only a shown RecyclerView with the given id counts, so a hidden list sharing the id is
        // skipped. Only rows currently attached are searched, so a row scrolled off screen is not
        // found. The first row whose tv_title contains the text wins.
        if (view.getId() == listId && view instanceof RecyclerView && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
                if (title != null && title.getText().toString().contains(text)) {
                    return list.getChildAt(i);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = row(((ViewGroup) view).getChildAt(i), listId, text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /** A day as the app names it (yyyy-MM-dd, the device's time zone). */
    private String day(int offset) {
        // LocalDate.now uses the default zone and toString gives ISO yyyy-MM-dd, so offset −1 is
        // yesterday's date as the programme requests carry it.
        return LocalDate.now().plusDays(offset).toString();
    }

    @Test
    public void aChannelOpensOnItsFirstLineAndPlays() throws Exception {
        open("1", "新闻联播");
        awaitPlaying(stream("1", 0));
        assertEquals("新闻联播", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aLineThatFailsGivesWayToTheNextAndALineCanBeChosen() throws Exception {
        open("11", "");
        awaitPlaying(stream("11", 1)); // line 0 is down
        assertNotNull(backend.lastRequest("/live/stream/11/0.m3u8"));

        open("2", "");
        awaitPlaying(stream("2", 0));
        tap(R.id.tv_change_line);
        tapRow(R.id.recycleView, "P2P"); // a tvbus:// line, through TvBusParser
        // The tvbus line ends up as a loopback URL on any port, and that URL is what plays.
        await(() -> player.isPlayerPlaying() && player.getCurrentUrl().matches("http://127\\.0\\.0\\.1:\\d+/cctv5\\.m3u8"));

        open("21", ""); // a carousel (tvnow://) line, through LunboParser
        awaitPlaying(stream("21", 0));

        // a DIY channel brings its own lines
        EPGItem diy = new EPGItem();
        // A negative tv id with a single DIY source: the player takes that source's URL instead of
        // the backend's lines.
        diy.setTv_id(-5);
        Utils_Main.gotoLivePlayer(diy, new ArrayList<>(List.of(new Gson().fromJson(
                "{\"url\":\"" + stream("12", 0) + "\",\"name\":\"我的线路\"}", DiyServerBean.DataBean.SourcesBean.class))));
        controller = Robolectric.buildActivity(EvvovoLivePlayerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        player = controller.get().getIjkLivePlayerPresenter().getIjkPlayerRepository();
        awaitPlaying(stream("12", 0));
    }

    @Test
    public void theChannelPanelSwitchesCategoryAndChannelWithinTheLimits() throws Exception {
        open("1", "");
        awaitPlaying(stream("1", 0));
        UserInfoEntity user = UserSp.getInstance().getEntity();
        // Set after the first open, so the exclusive check applies to the channel switches that
        // follow.
        user.exp = 300; // the exclusive rule holds from exp 300 (exclusive_config)
        UserSp.getInstance().putEntity(user);
        // once the player has its categories, the panel asks for the current one: a tap on another
        // before that answer would race it
        Object panel = ReflectionHelpers.getField(activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IjkLivePlayerFragment).findFirst().get(), "livePlayerControl_channel");
        await(() -> !((List<?>) ReflectionHelpers.getField(panel, "showData_level")).isEmpty());
        tap(R.id.spv_change_channel);
        await(() -> row(R.id.recycleView_channel, "CCTV-1") != null);
        tapRow(R.id.recycleView_level, "卫视");
        tapRow(R.id.recycleView_channel, "湖南卫视");
        awaitPlaying(stream("11", 1));

        // channel 3 is exclusive: the prompt, and without a reward video it stays locked
        tap(R.id.spv_change_channel);
        tapRow(R.id.recycleView_level, "央视");
        tapRow(R.id.recycleView_channel, "CCTV-6");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The right button asks for a reward video. None loads, so the failure toast appears. The
        // left button cancels, leaving the earlier channel playing and storing no unlock.
        prompt.findViewById(org.evvovo.feature_app_main.R.id.tv_exclusive_right).performClick();
        await(() -> "视频加载失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        prompt.findViewById(org.evvovo.feature_app_main.R.id.tv_exclusive_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(stream("11", 1), player.getCurrentUrl());
        assertNull(MMKVUtils.getInstance().getString("channelExclusive", null));

        // opened straight away, the locked channel's screen closes on "看其他频道"
        open("3", "");
        // Waits for a new showing dialog rather than the earlier prompt.
        await(() -> ShadowDialog.getLatestDialog() != prompt && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(org.evvovo.feature_app_main.R.id.tv_exclusive_left).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(player.isPlayerPlaying());
    }

    @Test
    public void theCatchUpPanelListsTheDaysLoadsOneAndPlaysAPastProgramme() throws Exception {
        open("1", "");
        awaitPlaying(stream("1", 0));
        tap(R.id.tv_change_back);
        RecyclerView days = activity.findViewById(R.id.recycleView_week);
        // 11 days run from a week back to three ahead, so position 6 is yesterday, 7 is today and
        // 8 is tomorrow.
        assertEquals(11, days.getAdapter().getItemCount());
        await(() -> days.findViewHolderForAdapterPosition(6) != null);
        days.findViewHolderForAdapterPosition(6).itemView.performClick(); // yesterday
        // The day's programmes are requested with that day's date.
        await(() -> day(-1).equals(backend.lastRequest("/live/get_back_program").param("date")));
        tapRow(R.id.recycleView_info, "朝闻天下");
        await(() -> backend.lastRequest("/live/back/1.m3u8") != null && player.isPlayComplete());
        Req back = backend.lastRequest("/live/back/1.m3u8");
        // st is yesterday 06:00 in Asia/Shanghai, and et is st + 3 × 3600 = st + 10800, so the
        // programme runs 06:00–09:00. The catch-up stream then plays to completion.
        long st = LocalDate.parse(day(-1)).atTime(6, 0).atZone(ZoneId.of("Asia/Shanghai")).toEpochSecond();
        assertEquals(String.valueOf(st), back.param("st"));
        assertEquals(String.valueOf(st + 3 * 3600), back.param("et"));
    }

    @Test
    public void orderingAComingProgrammeCallsTheOrderService() throws Exception {
        open("1", "");
        awaitPlaying(stream("1", 0));
        tap(R.id.tv_change_back);
        RecyclerView days = activity.findViewById(R.id.recycleView_week);
        await(() -> days.findViewHolderForAdapterPosition(8) != null);
        days.findViewHolderForAdapterPosition(8).itemView.performClick(); // tomorrow
        tapRow(R.id.recycleView_info, "新闻联播");
        await(() -> backend.lastRequest("/add_order") != null && "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        Req order = backend.lastRequest("/add_order");
        assertEquals("1", order.param("channelId"));
        // The programme starts tomorrow at 19:00 Shanghai time, but the order's date is that
        // instant formatted in the device's zone with ":00" appended. On a device in UTC it would
        // read 11:00:00.
        long st = LocalDate.parse(day(1)).atTime(19, 0).atZone(ZoneId.of("Asia/Shanghai")).toEpochSecond();
        assertEquals(LocalDateTime.ofEpochSecond(st, 0, ZoneId.systemDefault().getRules().getOffset(Instant.ofEpochSecond(st)))
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")) + ":00", order.param("date"));
        assertEquals("新闻联播", order.param("title"));
        // The order is also kept locally under "orderData", and the programme's row changes to
        // "已预约".
        assertTrue(MMKVUtils.getInstance().getString("orderData").contains("新闻联播"));
        await(() -> "已预约".equals(((TextView) row(R.id.recycleView_info, "新闻联播").findViewById(R.id.tv_not_playing)).getText().toString()));
    }

    @Test
    public void underTheBlockRulesTheFakePlayerShowsTodaysProgrammesInsteadOfVideo() throws Exception {
        // The config is on with minExp 300 and area 北京, and the located area is in Beijing. The
        // block-rule fragment then replaces the video, today's programmes load, and no stream URL
        // is set.
        CommonCache.serverConfig.fake_player_conf = "{\"open\":\"1\",\"minExp\":\"300\",\"area\":\"北京\"}";
        CityUtils.getInstance().putArea("中国-北京-北京-联通");
        open("1", "");
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.video_area) instanceof FakePlayerFragment);
        await(() -> day(0).equals(backend.lastRequest("/live/get_back_program") == null ? null : backend.lastRequest("/live/get_back_program").param("date")));
        await(() -> row(R.id.recycleView_info, "新闻联播") != null);
        assertEquals("", player.getCurrentUrl());
        // the days show beside the programmes; tomorrow's loads
        View tomorrow = ((RecyclerView) activity.findViewById(R.id.recycleView_week)).findViewHolderForAdapterPosition(8).itemView;
        // getGlobalVisibleRect returns true only if part of tomorrow's row is on screen.
        assertTrue(tomorrow.getGlobalVisibleRect(new Rect()));
        tomorrow.performClick();
        await(() -> day(1).equals(backend.lastRequest("/live/get_back_program").param("date")));
        tap(R.id.btn_exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dragsOnTheRightAndLeftEdgesSetVolumeAndBrightness() throws Exception {
        open("1", "");
        awaitPlaying(stream("1", 0));
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // A drag at 90% of the width raises the volume; one at 10% sets the window brightness to
        // 1.0, within 0.01.
        drag(ScreenUtils.getScreenWidth() * 0.9f);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > volume);
        drag(ScreenUtils.getScreenWidth() * 0.1f);
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0.01f);
    }

    /** Up by 30% of the screen's height at x, from the middle of the picture. */
    private void drag(float x) {
        View content = activity.findViewById(R.id.layout_content);
        float h = ScreenUtils.getScreenHeight();
        long t = SystemClock.uptimeMillis();
        content.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, h * 0.5f, 0));
        for (int i = 1; i <= 5; i++) {
            content.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, h * (0.5f - i * 0.06f), 0));
        }
        content.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, h * 0.2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void leavingStopsPlaybackAndComingBackPlaysAgain() throws Exception {
        open("1", "");
        awaitPlaying(stream("1", 0));
        int opened = backend.requests().size();
        controller.pause().stop();
        assertFalse(player.isPlayerPlaying());
        controller.restart().resume();
        awaitPlaying(stream("1", 0));
        assertTrue(backend.requests().subList(opened, backend.requests().size()).stream()
                .anyMatch(r -> r.path.equals("/live/stream/1/0.m3u8")));
    }

    @Test
    public void theRecommendStripLoadsAndOpensAnotherChannel() throws Exception {
        open("1", "");
        awaitPlaying(stream("1", 0));
        assertEquals("1", backend.lastRequest("/recommend_half_screen").param("tvId"));
        tapRow(R.id.recycleView, "CCTV-5");
        awaitPlaying(stream("2", 0));
    }
}
