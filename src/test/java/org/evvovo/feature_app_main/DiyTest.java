/*
 * Covers the user's own (DIY) channels end to end against the test backend. Channels arrive from a
 * friend's six-digit code, a batch text and a hand entry. The DIY list activity then shows, plays,
 * marks and deletes them. DiyHelper answers which tv ids are DIY: the second test shows that it
 * reads the JSON stored under DiyHelper.KEY_DIY_CHANNELS. The first test's isDiy checks follow the
 * list as channels are added and deleted.
 */
package org.evvovo.feature_app_main;

import static org.evvovo.host.Harness.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.evvovo.backend.Backend;
import org.evvovo.backend.DiyHandler;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_network.bean.EPGItem;
import org.evvovo.feature_app_main.activity.DiyActivity;
import org.evvovo.feature_app_main.activity.DiyBatchActivity;
import org.evvovo.feature_app_main.activity.DiySixCodeActivity;
import org.evvovo.feature_app_main.activity.HandAddDiyActivity;
import org.evvovo.feature_app_main.adapter.Normal_ChannelDelegate;
import org.evvovo.feature_base.utils.DiyHelper;
import org.evvovo.feature_player_live.EvvovoLivePlayerActivity;
import org.evvovo.feature_player_live.persenter.repository.IjkPlayerRepository;
import org.evvovo.host.Harness;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.zhy.adapter.recyclerview.base.ViewHolder;

@RunWith(RobolectricTestRunner.class)
public class DiyTest {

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
    public void diyChannelsAddedByCodeBatchAndHandAreListedMarkedAndDeleted() {
        DiyHandler diy = backend.handler(DiyHandler.class);
        // The backend gets a channel under another account, so that account's six-digit code can
        // import it.
        diy.add("friend", "CCTV-5 体育", backend.url() + "/live/stream/diy5.m3u8", "手动添加");
        String friendCode = diy.sixCode("friend");

        ActivityController<DiyActivity> list = Robolectric.buildActivity(DiyActivity.class).setup();
        DiyActivity activity = list.get();
        TextView total = activity.findViewById(R.id.tv_totalChannel);
        // The poll waits for both the empty total and a completed /diy_list request, so the empty
        // state shown is the server's answer rather than the initial layout.
        await(() -> "共0个频道".equals(total.getText().toString()) && Harness.count(backend, "/diy_list") > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_no_channel).getVisibility());
        activity.findViewById(R.id.spv_code).performClick();
        assertEquals(DiySixCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        DiySixCodeActivity code = Robolectric.buildActivity(DiySixCodeActivity.class).setup().get();
        ((EditText) code.findViewById(R.id.edit_input)).setText("12");
        code.findViewById(R.id.spv_submit).performClick();
        assertEquals("请输入六位码", ShadowToast.getTextOfLatestToast());
        ((EditText) code.findViewById(R.id.edit_input)).setText(friendCode);
        code.findViewById(R.id.spv_submit).performClick();
        // The activity finishes once the import succeeds; polling on isFinishing waits for the
        // asynchronous request.
        await(code::isFinishing);

        DiyBatchActivity batch = Robolectric.buildActivity(DiyBatchActivity.class).setup().get();
        ((EditText) batch.findViewById(R.id.et_input)).setText("湖南卫视," + backend.url() + "/live/stream/diy11.m3u8\n随便写写\n"
                + "我的频道，" + backend.url() + "/live/stream/mine.m3u8");
        batch.findViewById(R.id.tv_add).performClick();
        await(batch::isFinishing);
        assertEquals("已添加2个频道", ShadowToast.getTextOfLatestToast());

        HandAddDiyActivity hand = Robolectric.buildActivity(HandAddDiyActivity.class).setup().get();
        ((EditText) hand.findViewById(R.id.channelname)).setText("湖南卫视");
        ((EditText) hand.findViewById(R.id.channelurl)).setText(backend.url() + "/live/stream/diy11b.m3u8");
        hand.findViewById(R.id.addonechannel).performClick();
        await(hand::isFinishing);

        // Pausing and resuming the list makes it fetch again, which picks up the three additions.
        list.pause().resume();
        // 3 = CCTV-5 from the code + 湖南卫视 (two sources) + 我的频道.
        await(() -> "共3个频道".equals(total.getText().toString()));
        assertTrue(DiyHelper.getInstance().isDiy(2));
        // isDiy accepts ids as ints, as strings, and as the backend's OWN_IDS value.
        assertTrue(DiyHelper.getInstance().isDiy("11"));
        assertTrue(DiyHelper.getInstance().isDiy(DiyHandler.OWN_IDS));
        assertFalse(DiyHelper.getInstance().isDiy(1));
        assertEquals(2, DiyHelper.getInstance().getDiyChannels().stream().filter(c -> c.getTvId() == 11)
                .findFirst().get().getSources().size());
        // The code shown is the current user's own: the backend account is found through the
        // stored token, and its serial id is turned into a six-digit code.
        assertEquals(diy.sixCode(backend.accounts.byToken(userToken()).serial_id), ((TextView) activity.findViewById(R.id.tv_code)).getText().toString());

        // a tap plays the channel on its own lines
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        // The row at index 1 is channel 11, as the EPGItem in the started intent shows.
        rows.getChildAt(1).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(11, ((EPGItem) play.getSerializableExtra("mEpgItem")).getTv_id());
        IjkPlayerRepository player = Robolectric.buildActivity(EvvovoLivePlayerActivity.class, play).setup().get()
                .getIjkLivePlayerPresenter().getIjkPlayerRepository();
        // The player has to reach the batch URL, the first of the channel's two sources, not the
        // hand-added one.
        await(() -> player.isPlayerPlaying() && (backend.url() + "/live/stream/diy11.m3u8").equals(player.getCurrentUrl()));

        // rows of the channel lists carry the DIY mark
        Normal_ChannelDelegate delegate = new Normal_ChannelDelegate(activity);
        ViewHolder row = new ViewHolder(activity, View.inflate(activity, delegate.getItemViewLayoutId(), null));
        EPGItem epg = new EPGItem();
        epg.setTv_id(11);
        // The same holder is converted twice, so the second call must also hide the mark for a
        // non-DIY id instead of leaving it as it was.
        delegate.convert(row, epg, 0);
        assertEquals(View.VISIBLE, row.getView(R.id.iv_custom).getVisibility());
        epg.setTv_id(1);
        delegate.convert(row, epg, 0);
        assertEquals(View.GONE, row.getView(R.id.iv_custom).getVisibility());

        // edit: choose all, delete
        activity.findViewById(R.id.tv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.iv_choose).getVisibility());
        // In edit mode a row click selects rather than plays; deleting the one selected row brings
        // the count down to 2.
        rows.getChildAt(0).performClick();
        activity.findViewById(R.id.tv_delete).performClick();
        await(() -> "共2个频道".equals(total.getText().toString()));
        activity.findViewById(R.id.tv_edit).performClick();
        activity.findViewById(R.id.tv_select_all).performClick();
        activity.findViewById(R.id.tv_delete).performClick();
        await(() -> "共0个频道".equals(total.getText().toString()));
        // After everything is deleted, isDiy turns false again for the same id.
        assertFalse(DiyHelper.getInstance().isDiy(11));
    }

    /**
     * Returns the current user's token, which is used above to find that user's account on the
     * backend.
     */
    private static String userToken() {
        return org.evvovo.common_core.user.UserSp.getInstance().getEntity()._u;
    }

    @Test
    public void diyHelperAnswersFromTheStoredChannels() {
        assertFalse(DiyHelper.getInstance().isDiy(11));
        // One entry carries only a tvId, which is enough for it to count as DIY.
        MMKVUtils.getInstance().putString(DiyHelper.KEY_DIY_CHANNELS, "[{\"tvId\":11,\"tvName\":\"湖南卫视\"},{\"tvId\":900001}]");
        assertTrue(DiyHelper.getInstance().isDiy(11));
        assertTrue(DiyHelper.getInstance().isDiy("900001"));
        assertFalse(DiyHelper.getInstance().isDiy("1"));
        // An empty id matches nothing.
        assertFalse(DiyHelper.getInstance().isDiy(""));
    }
}
