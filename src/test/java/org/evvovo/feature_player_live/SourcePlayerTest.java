/*
 * Drives the live player end to end under Robolectric. A channel-source config is loaded, and a
 * tap in ChannelSourceFragment gives the intent that starts EvvovoSourcePlayerActivity. The test
 * then changes channel and line through dialogs, casts to a UPnP renderer and returns to local
 * playback. awaitPlaying deals with an optional pre-roll ad, tapRow idles the main looper around
 * clicks in the latest dialog's list, and rendererState asks the renderer for its transport state
 * directly.
 */
package org.evvovo.feature_player_live;

import static org.evvovo.host.Harness.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovo.cast.util.CastHelper;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.cybergarage.upnp.Action;
import org.evvovo.akdstv.EmptyActivity;
import org.evvovo.backend.Backend;
import org.evvovo.feature_app_main.ChannelSourceTest;
import org.evvovo.feature_app_main.activity.DlnaActivity;
import org.evvovo.feature_app_main.fragment.ChannelSourceFragment;
import org.evvovo.host.Harness;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SourcePlayerTest {

    private Backend backend;
    private EvvovoSourcePlayerActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Harness.start();
    }

    @After
    public void tearDown() throws Exception {
        Harness.stop(backend);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String stream(String name) {
        return backend.url() + "/live/stream/" + name + ".m3u8";
    }

    /** Plays once the pre-roll ad (if one came) is skipped. */
    private void awaitPlaying() {
        StandardGSYVideoPlayer video = activity.findViewById(R.id.videoPlayer);
        View ad = activity.findViewById(R.id.layout_ad_content);
        // The ad may or may not appear, so this waits for either playing or a shown ad before
        // deciding whether to skip it.
        await(() -> video.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING || ad.getVisibility() == View.VISIBLE);
        if (ad.getVisibility() == View.VISIBLE) {
            activity.findViewById(R.id.view_ad_skip).performClick();
        }
        // Both conditions are required, because playback can report playing while the ad layer is
        // still being hidden.
        await(() -> video.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING && ad.getVisibility() == View.GONE);
    }

    private void tapRow(int recyclerId, int position) {
        // Idling first lets the dialog's RecyclerView lay out its rows, since getChildAt only
        // returns rows that have been laid out. Idling afterwards runs the work the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the most recent dialog is searched, so each tap lands in the list that was just
        // opened.
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(recyclerId);
        rows.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aConfigChannelPlaysSwitchesLineAndChannelAndCasts() {
        assertTrue(ChannelSourceTest.load(backend.url() + "/tvbox/cbc.txt"));
        EmptyActivity home = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ChannelSourceFragment.newInstance(1)).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) home.findViewById(R.id.rv)).getChildAt(0).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The fragment's first row starts the player with groupPosition 1, and the player is built
        // from that same intent below.
        assertEquals(1, intent.getIntExtra("groupPosition", -1));

        activity = Robolectric.buildActivity(EvvovoSourcePlayerActivity.class, intent).setup().get();
        assertEquals("湖南卫视", text(R.id.tv_title));
        // tv_from shows the URL of the line now being played.
        assertEquals(stream("src_hunan"), text(R.id.tv_from));
        awaitPlaying();

        // another channel, then its second line
        activity.findViewById(R.id.spvChangeChannel).performClick();
        // This picks the first group, then the first channel in it.
        tapRow(R.id.rvGroup, 0);
        tapRow(R.id.rvChannel, 0);
        assertEquals("CCTV-1 综合", text(R.id.tv_title));
        awaitPlaying();
        activity.findViewById(R.id.tvChangeLine).performClick();
        // Row 1 is the second line, so tv_from should switch to src_cctv1_b.
        tapRow(R.id.rvLine, 1);
        assertEquals(stream("src_cctv1_b"), text(R.id.tv_from));
        awaitPlaying();

        // cast: search, connect to the renderer, the overlay; then back to local playback
        activity.findViewById(R.id.imgTouping).performClick();
        RecyclerView devices = activity.findViewById(R.id.rvDevices);
        // This waits until exactly one renderer has been found and its row is laid out, so that
        // getChildAt(0) can be clicked.
        await(() -> devices.getAdapter().getItemCount() == 1 && devices.getChildCount() == 1);
        assertEquals("Local MediaRenderer", ((TextView) devices.getChildAt(0).findViewById(R.id.tvDeviceName)).getText().toString());
        // The stream's request count before casting lets the wait below tell that the renderer has
        // fetched the stream itself.
        long played = Harness.count(backend, "/live/stream/src_cctv1_b.m3u8");
        devices.getChildAt(0).performClick();
        View casting = activity.findViewById(R.id.viewCasting);
        await(() -> casting.getVisibility() == View.VISIBLE);
        assertEquals("Local MediaRenderer", ((TextView) casting.findViewById(R.id.tvDeviceName)).getText().toString());
        await(() -> "PLAYING".equals(rendererState()) && Harness.count(backend, "/live/stream/src_cctv1_b.m3u8") > played);
        // The local player is paused while the renderer plays.
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PAUSE, ((StandardGSYVideoPlayer) activity.findViewById(R.id.videoPlayer)).getCurrentState());

        casting.findViewById(R.id.tvExitCast).performClick();
        // Leaving the cast must both hide the overlay and stop the renderer. Local playback then
        // resumes.
        await(() -> casting.getVisibility() == View.GONE && "STOPPED".equals(rendererState()));
        awaitPlaying();

        activity.findViewById(R.id.tvDesc).performClick();
        assertEquals(DlnaActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private static String rendererState() {
        // This builds the GetTransportInfo action of the AVTransport service on the first
        // discovered device.
        Action info = CastHelper.getInstance().getDevices().get(0).getDevice().getService("urn:schemas-upnp-org:service:AVTransport:1").getAction("GetTransportInfo");
        // InstanceID 0 addresses the renderer's default transport instance.
        info.setArgumentValue("InstanceID", "0");
        // The control request is sent here, and on an answer its output arguments are filled in.
        // If no state comes back, the value read below does not equal "PLAYING" or "STOPPED", so
        // the waits keep polling.
        info.postControlAction();
        return info.getArgumentValue("CurrentTransportState");
    }
}
