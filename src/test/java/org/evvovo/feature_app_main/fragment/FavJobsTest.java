/*
 * Follows favourites from the player button to the local Room store, the player's channel panel,
 * the home mine tab and the favourites list, all against the harness backend. The first test
 * toggles channels 1 and 2 in the player. It then checks the toasts, the stored count, the
 * player's favourites category, the tab counter, and that the list opens the player on a tapped
 * row. The second test seeds three favourites through FavRepository. It then uses FavActivity's
 * edit mode for one single delete and one select-all delete, and checks the request ids, the
 * store, the empty state and the way back home. stored() turns the store's callback read into a
 * blocking read by waiting for the first delivery.
 */
package org.evvovo.feature_app_main.fragment;

import static org.evvovo.host.Harness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;


import org.evvovo.backend.Backend;
import org.evvovo.backend.LiveHandler;
import org.evvovo.common_db.RoomHelper;
import org.evvovo.common_db.entities.Favorites;
import org.evvovo.common_network.bean.EPGItem;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.activity.FavActivity;
import org.evvovo.feature_app_main.activity.HomeActivity;
import org.evvovo.feature_player_live.EvvovoLivePlayerActivity;
import org.evvovo.feature_player_live.persenter.repository.FavRepository;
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
public class FavJobsTest {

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
    public void favouritesFromThePlayerShowInTheMineTabAndThePlayersCategoryAndPlay() {
        // Keeps the last opened player, so the toggles after the loop act on channel 2.
        EvvovoLivePlayerActivity player = null;
        for (String tvId : new String[]{"1", "2"}) {
            // Play type 2 with an mTvId opens the player directly on that channel id.
            EvvovoLivePlayerActivity opened = Robolectric.buildActivity(EvvovoLivePlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    EvvovoLivePlayerActivity.class).putExtra("mPlayType", 2).putExtra("mTvId", tvId)).setup().get();
            // The favourite button exists only once the player's layout is ready, so clicking
            // earlier would find null.
            Harness.await(() -> opened.findViewById(R.id.btn_fav) != null);
            player = opened;
            // Clears shown toasts, so the wait below cannot be met by the toast left from the
            // previous channel.
            ShadowToast.reset();
            player.findViewById(R.id.btn_fav).performClick();
            Harness.await(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        }
        player.findViewById(R.id.btn_fav).performClick(); // again: removed
        Harness.await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        // After the removal only channel 1 is left in the store.
        assertEquals(1, stored().size());
        // The third press adds channel 2 again, and the test waits on the store itself so later
        // screens read both rows.
        player.findViewById(R.id.btn_fav).performClick();
        Harness.await(() -> stored().size() == 2);

        // Opens the channel panel, whose level list includes the favourites category.
        player.findViewById(R.id.spv_change_channel).performClick();
        RecyclerView levels = player.findViewById(R.id.recycleView_level);
        Harness.await(() -> levels.getChildCount() > 0);
        // The category is found by its title text, not by position, so a change in level order
        // does not break the test.
        for (int i = 0; i < levels.getChildCount(); i++) {
            if ("收藏".equals(text(levels.getChildAt(i), R.id.tv_title))) {
                levels.getChildAt(i).performClick();
            }
        }
        RecyclerView channels = player.findViewById(R.id.recycleView_channel);
        // The favourites category lists the two stored channels, and the second row is expected to
        // be channel 2.
        Harness.await(() -> channels.getChildCount() == 2);
        assertEquals("CCTV-5 体育", text(channels.getChildAt(1), R.id.tv_title));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup tabs = home.findViewById(R.id.home_indicator);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick(); // 我的
        TextView count = home.findViewById(R.id.tv_count_favorite);
        // The mine tab's favourites counter is filled asynchronously, so the test waits for it to
        // read "2".
        Harness.await(() -> "2".equals(count.getText().toString()));
        home.findViewById(R.id.ll_save).performClick();
        // The row only asks for FavActivity, and the test builds it from that same intent, as the
        // app would.
        Intent open = shadowOf(home).getNextStartedActivity();
        FavActivity activity = Robolectric.buildActivity(FavActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_fav);
        Harness.await(() -> list.getChildCount() == 2);
        // Expected programme titles come from the backend's own channel data, so the assertions
        // follow whatever it serves.
        LiveHandler live = backend.handler(LiveHandler.class);
        assertEquals("CCTV-1 综合", text(list.getChildAt(0), R.id.tvname));
        // Each row shows the current programme title of its channel, taken from the backend's EPG.
        assertEquals(live.epg(live.channel(1)).get("title"), text(list.getChildAt(0), R.id.title));
        assertEquals(live.epg(live.channel(2)).get("title"), text(list.getChildAt(1), R.id.title));

        list.getChildAt(1).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EvvovoLivePlayerActivity.class.getName(), play.getComponent().getClassName());
        // Tapping the second row starts the player with an EPGItem for channel 2.
        assertEquals(2, ((EPGItem) play.getSerializableExtra("mEpgItem")).getTv_id());
    }

    @Test
    public void favouritesAreListedWithWhatPlaysThenDeletedInEditMode() {
        // Seeds favourites 1, 2 and 3 through the repository, without the player screen.
        favourite(1);
        favourite(2);
        favourite(3);
        FavActivity activity = Robolectric.buildActivity(FavActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_fav);
        Harness.await(() -> list.getChildCount() == 3);

        TextView more = activity.findViewById(R.id.tv_titlebar_more);
        // The title bar action switches to edit mode, which changes its text and shows the edit
        // bar.
        more.performClick();
        assertEquals("完成", more.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_edit).getVisibility());
        // In edit mode a tap selects the row instead of playing it, so the delete button counts
        // one.
        list.getChildAt(1).performClick();
        assertEquals("删除(1)", text(activity.getWindow().getDecorView(), R.id.tv_del_num));
        confirmDelete(activity);
        Harness.await(() -> list.getChildCount() == 2);
        // The selected middle row is channel 2, and its id is sent alone to the delete endpoint.
        assertEquals("2", backend.lastRequest("/favorite_del").param("ids"));
        // Channels 1 and 3 remain, so the second row now shows channel 3's name.
        assertEquals("CCTV-6 电影", text(list.getChildAt(1), R.id.tvname));
        assertEquals(2, stored().size());

        // Select all marks both remaining rows, so the button changes to cancel and the delete
        // count becomes 2.
        activity.findViewById(R.id.tv_select_all).performClick();
        assertEquals("取消", text(activity.getWindow().getDecorView(), R.id.tv_select_all));
        assertEquals("删除(2)", text(activity.getWindow().getDecorView(), R.id.tv_del_num));
        confirmDelete(activity);
        Harness.await(() -> activity.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        // Several ids are sent comma-joined in list order.
        assertEquals("1,3", backend.lastRequest("/favorite_del").param("ids"));
        assertEquals(0, list.getChildCount());
        // With no favourites left, the title bar action is hidden as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, more.getVisibility());
        assertTrue(stored().isEmpty());

        // The empty layout's action leads back to HomeActivity.
        activity.findViewById(R.id.tv_action).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The player's favourite button: adds the channel, or removes it when it is one. */
    private static void favourite(int tvId) {
        // Only the channel id is set on the item passed to changeFavorite.
        EPGItem channel = new EPGItem();
        channel.setTv_id(tvId);
        List<Boolean> done = new ArrayList<>();
        // The callback's Boolean is collected in a list so the wait below can tell when the change
        // has finished.
        new FavRepository().changeFavorite(channel, done::add);
        Harness.await(() -> !done.isEmpty());
    }

    private static void confirmDelete(FavActivity activity) {
        activity.findViewById(R.id.ll_del).performClick();
        // The delete waits for confirmation in a dialog, and the most recently shown one is taken
        // as that confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }

    private static List<Favorites> stored() {
        // loadFavorites answers through a callback, so its result is caught in a list that the
        // lambda can fill and the wait can check.
        List<List<Favorites>> result = new ArrayList<>();
        RoomHelper.getInstance().loadFavorites(result::add);
        Harness.await(() -> !result.isEmpty());
        // Returns the first delivery only.
        return result.get(0);
    }
}
