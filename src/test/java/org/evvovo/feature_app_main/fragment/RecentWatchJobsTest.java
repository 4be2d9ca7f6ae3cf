/*
 * Tests watch history as the player records it and as RecentWatchActivity pages and deletes it.
 * The first test plays channels 1 and 2 for a simulated 90 seconds each, waits for the user's exp
 * to rise, and checks that the history lists the newest channel first. It also checks that the
 * home mine tab counts both channels. The second test records six watches directly through
 * UserApiService. It then checks the paging and the newest-first order, deletes the newest entry
 * in edit mode, and checks the list loaded again.
 */
package org.evvovo.feature_app_main.fragment;

import static org.evvovo.host.Harness.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.evvovo.backend.Backend;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_network.NetworkHelper;
import org.evvovo.common_network.api.UserApiService;
import org.evvovo.common_network.bean.user.RecentWatchListEntity;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.activity.HomeActivity;
import org.evvovo.feature_app_main.activity.RecentWatchActivity;
import org.evvovo.feature_player_live.EvvovoLivePlayerActivity;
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

@RunWith(RobolectricTestRunner.class)
public class RecentWatchJobsTest {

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
    public void channelsWatchedInThePlayerAreInHistoryNewestFirstAndCountedInTheMineTab() {
        // Each pass opens, watches and closes one player, first on channel 1 and then on channel
        // 2.
        for (int watched = 1; watched <= 2; watched++) {
            String tvId = String.valueOf(watched);
            ActivityController<EvvovoLivePlayerActivity> player = Robolectric.buildActivity(EvvovoLivePlayerActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), EvvovoLivePlayerActivity.class)
                            .putExtra("mPlayType", 2).putExtra("mTvId", tvId)).setup();
            // Waits until the player's layout is in place before moving the clock.
            Harness.await(() -> player.get().findViewById(R.id.btn_fav) != null);
            // Moves the main looper clock 90 seconds ahead, so the player's timed work runs as if
            // that much was watched.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
            // Closing the player runs its pause, stop and destroy steps, after which the watch is
            // expected to show in the user's exp.
            player.pause().stop().destroy();
            // A copy is needed because the lambda cannot capture the loop variable, which changes;
            // after pass n the exp is expected to be n.
            int exp = watched; // a point a minute watched
            Harness.await(() -> UserSp.getInstance().getEntity().exp == exp);
        }
        RecentWatchActivity activity = Robolectric.buildActivity(RecentWatchActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recent_list);
        // Channel 2 was watched last, so it is expected in the first row.
        Harness.await(() -> list.getChildCount() == 2);
        assertEquals("CCTV-5 体育", text(list.getChildAt(0), R.id.tvname));
        assertEquals("CCTV-1 综合", text(list.getChildAt(1), R.id.tvname));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup tabs = home.findViewById(R.id.home_indicator);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick(); // 我的
        TextView count = home.findViewById(R.id.tv_count_history_watch);
        // The mine tab's history counter fills asynchronously, so the test waits for it to read
        // "2".
        Harness.await(() -> "2".equals(count.getText().toString()));
    }

    @Test
    public void historyIsPagedNewestFirstAndAWatchIsDeleted() {
        // Records six watches in this order, so channel 21 is the newest and channel 1 the oldest.
        for (int tvId : new int[]{1, 2, 3, 11, 12, 21}) {
            watch(tvId);
        }
        RecentWatchActivity activity = Robolectric.buildActivity(RecentWatchActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recent_list);
        // Counts adapter items rather than child views, because rows off screen need not be laid
        // out; the sixth is read from the adapter's data.
        Harness.await(() -> list.getAdapter().getItemCount() == 6);
        // The last request asked for page 1, so all six rows came in more than one page.
        assertEquals("1", backend.lastRequest("/watch_list").param("page"));
        // The newest first: channel 21, then channel 12.
        assertEquals("经典电影轮播", text(list.getChildAt(0), R.id.tvname));
        assertEquals("浙江卫视", text(list.getChildAt(1), R.id.tvname));
        assertEquals("CCTV-1 综合", ((RecentWatchListEntity.DataBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(5)).getTvName());

        TextView more = activity.findViewById(R.id.tv_titlebar_more);
        more.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_edit).getVisibility());
        // In edit mode this tap selects the newest row, channel 21.
        list.getChildAt(0).performClick();
        assertEquals("删除(1)", text(activity.getWindow().getDecorView(), R.id.tv_del_num));
        activity.findViewById(R.id.ll_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // The delete request is sent only after confirming, so the test waits for it before
        // reading its ids.
        Harness.await(() -> backend.lastRequest("/watch_del") != null);
        assertEquals("21", backend.lastRequest("/watch_del").param("ids"));
        // loaded again from page 0 (four rows), and paging goes on: page 1 brings the fifth
        Harness.await(() -> list.getAdapter().getItemCount() == 5);
        // With channel 21 gone, channel 12 is the newest row.
        assertEquals("浙江卫视", text(list.getChildAt(0), R.id.tvname));
        assertEquals("CCTV-1 综合", ((RecentWatchListEntity.DataBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(4)).getTvName());
    }

    private static void watch(int tvId) {
        // Records a watch for the channel id with the name "w" plus that id and the value 120,
        // then waits for the first emission.
        List<Object> done = new ArrayList<>();
        NetworkHelper.getInstance().obtainRetrofitService(UserApiService.class)
                .recordWatch(String.valueOf(tvId), "w" + tvId, 120).subscribe(done::add);
        Harness.await(() -> !done.isEmpty());
    }
}
