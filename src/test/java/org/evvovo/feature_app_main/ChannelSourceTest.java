/*
 * Drives live-channel source configs through LiveConfigUtil against a test backend. The first test
 * adds a config URL through the channel-source fragment's dialogs and checks its tabs, channel
 * rows and stored URL list. The second loads encrypted, text-list and broken configs through
 * load(), and the third feeds raw text to TxtSubscribe. setUp starts the backend and empties the
 * singleton's group list so that each test begins with no parsed groups. load() turns the
 * asynchronous callback into a return value by polling until the callback has fired.
 */
package org.evvovo.feature_app_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.evvovo.host.Harness.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evvovo.akdstv.EmptyActivity;
import org.evvovo.backend.Backend;
import org.evvovo.backend.DiyHandler;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.feature_app_main.bean.LiveChannelGroupEntity;
import org.evvovo.feature_app_main.bean.LiveChannelItemEntity;
import org.evvovo.feature_app_main.fragment.HomeChannelSourceFragment;
import org.evvovo.feature_app_main.utils.tvbox.LiveConfigUtil;
import org.evvovo.feature_app_main.utils.tvbox.TxtSubscribe;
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

@RunWith(RobolectricTestRunner.class)
public class ChannelSourceTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        LiveConfigUtil.getInstance().getLiveChannelGroupList().clear();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void anAddedConfigShowsItsGroupsAndChannels() {
        EmptyActivity activity = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HomeChannelSourceFragment()).commitNow();
        // Idling the main looper runs the fragment's posted work, so the empty tip reflects the
        // state with no configs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvEmptyTips).getVisibility());

        activity.findViewById(R.id.imgAddSource).performClick();
        // The first dialog offers an add button, which opens a second dialog holding the URL
        // field; the latest dialog is fetched after each click.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAdd).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        String url = backend.url() + "/tvbox/remote.json";
        ((EditText) add.findViewById(R.id.etContent)).setText(url);
        add.findViewById(R.id.btnSave).performClick();
        ViewGroup tabs = activity.findViewById(R.id.tabLayout);
        // Parsing does not finish within the click, so the test polls for the two tabs produced by
        // the config's groups.
        await(() -> tabs.getChildCount() == 2);
        assertEquals("解析配置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("卫视", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tvEmptyTips).getVisibility());
        // The stored value is a JSON array of config URLs, here holding only the one just saved.
        assertEquals("[\"" + url + "\"]", MMKVUtils.getInstance().getString("channelUrls"));
        assertFalse(add.isShowing());

        RecyclerView channels = activity.findViewById(R.id.rv);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, channels.getAdapter().getItemCount());
        // The row text is the channel number, two spaces, then the name.
        assertEquals("2  CCTV-6 电影", ((TextView) channels.getChildAt(1).findViewById(R.id.tvChannelSource)).getText().toString());

        // the manage dialog lists it; a second visit of the tab reads the groups back from MMKV
        activity.findViewById(R.id.imgAddSource).performClick();
        RecyclerView urls = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        assertEquals(1, urls.getAdapter().getItemCount());
        LiveConfigUtil.getInstance().getLiveChannelGroupList().clear();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new HomeChannelSourceFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildCount());
    }

    @Test
    public void textListEncryptedConfigsAndBadUrls() {
        // ECB with the key after ";pk;": the text list at the relative path "./tvbox_live.txt"
        assertTrue(load(backend.url() + "/tvbox/ecb.txt;pk;" + DiyHandler.ECB_KEY));
        // This is the live list object. The test keeps the reference and reads it again after the
        // second load, so it relies on later loads refilling this same list.
        List<LiveChannelGroupEntity> groups = LiveConfigUtil.getInstance().getLiveChannelGroupList();
        assertEquals(2, groups.size());
        LiveChannelItemEntity cctv1 = groups.get(0).getLiveChannels().get(0);
        // One channel with two lines: both URLs are kept in order, with a source name for each.
        assertEquals(List.of(backend.url() + "/live/stream/txt_cctv1.m3u8", backend.url() + "/live/stream/txt_cctv1_b.m3u8"),
                cctv1.getChannelUrls());
        assertEquals(List.of("高清", "源2"), cctv1.getChannelSourceNames());
        assertEquals(3, groups.get(1).getLiveChannels().get(0).getChannelNum());

        // CBC carrying its own key, Base64 behind a marker: inline groups, "name_password" split
        assertTrue(load(backend.url() + "/tvbox/cbc.txt"));
        // After a successful load, its URL appears quoted in the stored JSON list.
        assertTrue(MMKVUtils.getInstance().getString("channelUrls").contains("\"" + backend.url() + "/tvbox/cbc.txt\""));
        assertEquals("卫视频道", groups.get(1).getGroupName());
        // The password part of the split group name lands in groupPassword; a group with no
        // password part gets an empty string, not null.
        assertEquals("8888", groups.get(1).getGroupPassword());
        assertEquals("", groups.get(0).getGroupPassword());
        assertEquals(List.of("高清", "源2"), groups.get(0).getLiveChannels().get(0).getChannelSourceNames());

        assertFalse(load(backend.url() + "/tvbox/ecb.txt;pk;wrongkey"));
        assertFalse(load(backend.url() + "/tvbox/nothing.json"));
        assertFalse(load("127.0.0.1:1/none.json"));
        backend.on("/tvbox/proxy.json", req -> Backend.json("{\"lives\":[{\"name\":\"直播\",\"url\":\"proxy://do=live\"}]}"));
        assertFalse(load(backend.url() + "/tvbox/proxy.json"));
        // The failure toast is checked only after the last failing load.
        assertEquals("解析配置失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void txtSubscribeGroupsChannelsAndTheirUrls() {
        LinkedHashMap<String, LinkedHashMap<String, ArrayList<String>>> groups = new LinkedHashMap<>();
        // The input covers CRLF and LF endings, a line with no comma, a #genre# line that opens a
        // group, a padded field holding two URLs joined by '#', a repeated channel name and an
        // empty URL.
        TxtSubscribe.parse(groups, "A,http://a/1\r\nno comma line\n新闻,#genre#\nB, http://b/1#http://b/2 \nB,http://b/3\nC,\n");
        // Channels before any #genre# line fall into the default group, which is listed first; the
        // comma-less line adds nothing.
        assertEquals(List.of("未分组", "新闻"), new ArrayList<>(groups.keySet()));
        // Padding is trimmed, '#' splits one field into several URLs, and the repeated B appends
        // to the same channel in input order.
        assertEquals(List.of("http://b/1", "http://b/2", "http://b/3"), groups.get("新闻").get("B"));
        // C has no URL, so it adds no channel and 新闻 holds only B.
        assertEquals(1, groups.get("新闻").size());
        // live2JsonArray writes each group as {group, channels:[{name, urls}]}; only one group is
        // passed, so map ordering cannot change the expected string.
        assertEquals("[{\"group\":\"未分组\",\"channels\":[{\"name\":\"A\",\"urls\":[\"http://a/1\"]}]}]",
                TxtSubscribe.live2JsonArray(new LinkedHashMap<>(Map.of("未分组", groups.get("未分组")))).toString());
    }

    /**
     * Starts a network load and polls until its callback has run, then returns the first reported
     * outcome; the callback has to return a value, and null is given.
     */
    public static boolean load(String url) {
        List<Boolean> result = new ArrayList<>();
        LiveConfigUtil.getInstance().getConfFromNetwork(url, true, ok -> {
            result.add(ok);
            return null;
        });
        await(() -> !result.isEmpty());
        return result.get(0);
    }
}
