/*
 * Checks the player's rules without opening the player: line failover in LivePlayerControl_Line,
 * the catch-up day list from Utils_Live, exclusive-channel checks through ExclusiveManager, the
 * block-rule player switch in BlockHelper, and block-area matching. The line and area tests
 * initialise AppCore themselves. The exclusive test starts a Harness backend for the channel
 * checks and stops it before the locally configured BlockHelper checks.
 */
package org.evvovo.feature_player_live;

import static org.evvovo.host.Harness.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.evvovo.akdstv.EmptyActivity;
import org.evvovo.backend.Backend;
import org.evvovo.common_core.AppCore;
import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.bean.UserInfoEntity;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_core.utils.CityUtils;
import org.evvovo.common_core.widget.ChannelTagEnum;
import org.evvovo.common_network.bean.SourceItem;
import org.evvovo.feature_app_main.utils.ExclusiveManager;
import org.evvovo.feature_base.account.BlockHelper;
import org.evvovo.feature_player_live.bean.DateNaviItem;
import org.evvovo.feature_player_live.ui.LivePlayerControl_Line;
import org.evvovo.feature_player_live.utils.Utils_Live;
import org.evvovo.host.Harness;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayerRulesTest {

    @Test
    public void afterAnErrorTheNextLinePlaysUpToTheLastAndTheDaysRunFromAWeekBackToThreeAhead() throws Exception {
        AppCore.init(RuntimeEnvironment.getApplication(), false);
        SourceItem item = new SourceItem();
        List<String> urls = new ArrayList<>();
        List<SourceItem.SourceLabelsBean> labels = new ArrayList<>();
        for (String tag : new String[]{"高清", "极速", "P2P"}) {
            urls.add("http://lines/" + tag);
            SourceItem.SourceLabelsBean label = new SourceItem.SourceLabelsBean();
            label.setTag(tag);
            labels.add(label);
        }
        item.setSource(urls);
        item.setSource_labels(labels);
        LivePlayerControl_Line line = new LivePlayerControl_Line();
        List<Object> played = new ArrayList<>();
        // Records "position url" for each line the control switches to.
        line.setOnItemClickListener((position, url) -> played.add(position + " " + url));
        line.setLiveLineSource(item);
        assertEquals("http://lines/高清", line.getCurrentSource());
        assertTrue(line.playNextSource());
        assertTrue(line.playNextSource());
        // playNextSource is true while a later line exists and false on the last.
        assertFalse(line.playNextSource()); // no wrap to the first
        assertEquals(List.of("1 http://lines/极速", "2 http://lines/P2P"), played);

        // Index 0 is seven days back, 7 is today labelled "今天", and 10 is three ahead. Daytype is
        // 1 for past days, 0 for today and 2 for future days.
        List<DateNaviItem> days = Utils_Live.getDateNaviList();
        assertEquals(11, days.size());
        assertEquals(LocalDate.now().minusDays(7).toString(), days.get(0).getLbkDate());
        assertEquals(LocalDate.now().toString(), days.get(7).getLbkDate());
        assertEquals("今天", days.get(7).getDate());
        assertEquals(LocalDate.now().plusDays(3).toString(), days.get(10).getLbkDate());
        assertEquals(List.of(1, 1, 1, 1, 1, 1, 1, 0, 2, 2, 2), days.stream().map(DateNaviItem::getDaytype).collect(Collectors.toList()));
    }

    @Test
    public void anExclusiveChannelPlaysOnlyWithinItsUnlockAndTheFakePlayerFollowsItsConfig() throws Exception {
        Backend backend = Harness.start();
        Activity activity = Robolectric.setupActivity(EmptyActivity.class);
        List<String> answers = new ArrayList<>();
        // In each case allowed below, the manager answers with watchVideo(false), as the final
        // list shows.
        ExclusiveManager.OnCheckExclusiveCallBack callBack = new ExclusiveManager.OnCheckExclusiveCallBack() {
            @Override
            public void watchVideo(boolean isExclusive) {
                answers.add("watch " + isExclusive);
            }

            @Override
            public void cancelClick() {
                answers.add("cancel");
            }
        };
        // Channel 1 has no tag, so the callback comes at once.
        ExclusiveManager.INSTANCE.checkChannelLimit(activity, "1", callBack);
        await(() -> answers.size() == 1); // no limit
        assertEquals(ChannelTagEnum.EXCLUSIVE, ExclusiveManager.INSTANCE.getChannelTag("3"));
        assertEquals(ChannelTagEnum.VIP, ExclusiveManager.INSTANCE.getChannelTag("2"));
        assertEquals(ChannelTagEnum.NONE, ExclusiveManager.INSTANCE.getChannelTag("1"));
        // Channel 3 is tagged exclusive, but the user's exp is below the rule's, so no limit
        // applies.
        ExclusiveManager.INSTANCE.checkChannelLimit(activity, "3", callBack);
        await(() -> answers.size() == 2); // below the exp of the rule: no limit either

        UserInfoEntity user = UserSp.getInstance().getEntity();
        user.exp = 300;
        UserSp.getInstance().putEntity(user);
        long hour = 3600 * 1000L;
        // An unlock records the channel and the time in milliseconds the reward video was watched.
        String unlock = "{\"channelExclusives\":[{\"tvId\":\"3\",\"watchVideoTimestamp\":%d}]}";
        MMKVUtils.getInstance().putString("channelExclusive", String.format(unlock, System.currentTimeMillis() - 5 * hour));
        ExclusiveManager.INSTANCE.checkChannelLimit(activity, "3", callBack);
        await(() -> answers.size() == 3); // watched 5 hours ago, within channel_experience_time (6 hours)
        assertNull(ShadowDialog.getLatestDialog());
        // Seven hours ago is outside the six-hour window. A dialog shows instead, and no fourth
        // answer is added.
        MMKVUtils.getInstance().putString("channelExclusive", String.format(unlock, System.currentTimeMillis() - 7 * hour));
        ExclusiveManager.INSTANCE.checkChannelLimit(activity, "3", callBack);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(List.of("watch false", "watch false", "watch false"), answers);
        // The rest of the test reads only the local config and location.
        Harness.stop(backend);

        // Empty config means the block-rule player is shown. open "0" turns it off. open "1" with
        // exp 300 does not qualify, but exp 299 does.
        CommonCache.serverConfig.fake_player_conf = "";
        assertTrue(BlockHelper.getInstance().showFakePlayer()); // no config: the fake player
        CommonCache.serverConfig.fake_player_conf = "{\"open\":\"0\",\"minExp\":\"300\",\"area\":\"北京\"}";
        CityUtils.getInstance().putArea("中国-北京-北京-联通");
        assertFalse(BlockHelper.getInstance().showFakePlayer());
        CommonCache.serverConfig.fake_player_conf = "{\"open\":\"1\",\"minExp\":\"300\",\"area\":\"北京\"}";
        assertFalse(BlockHelper.getInstance().showFakePlayer()); // exp 300 is not below 300
        user.exp = 299;
        UserSp.getInstance().putEntity(user);
        assertTrue(BlockHelper.getInstance().showFakePlayer());
    }

    @Test
    public void aBlockAreaMatchesTheLocatedCountryProvinceOrCity() {
        AppCore.init(RuntimeEnvironment.getApplication(), false);
        // 国外 matches a country other than China, and 全国 matches any place in China. A comma list
        // matches the located province. A city entry must match the located city. An empty city
        // field, or an area of only three parts, counts as blocked.
        String[][] cases = { // located area "中国-省-市-isp", block areas, blocked
                {"中国-北京-北京-电信", "国外", "false"}, {"美国-加州-洛杉矶-AT&T", "国外", "true"},
                {"中国-北京-北京-电信", "全国", "true"}, {"中国-广东-广州-移动", "上海,广东", "true"},
                {"中国-广东-广州-移动", "深圳", "false"}, {"中国-北京-北京-电信", "深圳", "false"},
                {"中国-广东--移动", "深圳", "true"}, {"失败省-失败市-失败isp", "深圳", "true"}};
        for (String[] c : cases) {
            CityUtils.getInstance().putArea(c[0]);
            // The message carries the area and the block list, so a failing case can be
            // identified.
            assertEquals(c[0] + " " + c[1], Boolean.parseBoolean(c[2]), BlockHelper.getInstance().checkBlockAreaNew(c[1]));
        }
    }
}
