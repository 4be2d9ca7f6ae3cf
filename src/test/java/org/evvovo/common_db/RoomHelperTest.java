/*
 * Stores favourites in the Room database, asks GetFavDataRepository for them, and checks the
 * merged list against the Harness backend. Inserts run on a separate single-thread executor and
 * the test blocks on the returned future, so the rows are written before the repository reads
 * them. The result arrives through the repository's LiveData and is read with Harness.awaitValue.
 */
package org.evvovo.common_db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.List;
import java.util.concurrent.Executors;

import org.evvovo.backend.Backend;
import org.evvovo.common_db.dao.FavoritesDao;
import org.evvovo.common_db.entities.Favorites;
import org.evvovo.common_network.bean.ContiesItem;
import org.evvovo.common_network.bean.EPGItem;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.feature_app_main.presenter.repository.GetFavDataRepository;
import org.evvovo.host.Harness;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoomHelperTest {

    @Test
    public void storedFavouritesAreListedWithWhatTheirChannelsPlayNow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = Harness.start();
        try {
            FavoritesDao dao = RoomHelper.getInstance().db.favoritesDao();
            Executors.newSingleThreadExecutor().submit(() -> {
                dao.insert(new Favorites("1", 1, "{\"tv_id\":1,\"tvName\":\"旧名\"}"));
                dao.insert(new Favorites("999", 1, "{\"tv_id\":999,\"tvName\":\"自存频道\"}"));
                // As the assertions below show, rows stored with 1 come back as EPGItem and the
                // row stored with 7 as ContiesItem.
                dao.insert(new Favorites("5000", 7, "{\"channel_name\":\"地方台\"}"));
                dao.insert(new Favorites("999", 1, "{\"tv_id\":999,\"tvName\":\"自存频道2\"}")); // again: replaced
            }).get();

            GetFavDataRepository repository = new GetFavDataRepository(app);
            repository.getFavData(false);
            List<MultiItemEntity> list = Harness.awaitValue(repository.getMutableLiveData_favorites()::getValue);

            // in the order added; the server knows channel 1 only, the others show what was stored
            assertEquals(3, list.size());
            // The backend knows channel 1, so its name and current title come from the server and
            // override the stored 旧名.
            assertEquals("CCTV-1 综合", ((EPGItem) list.get(0)).getTv_name());
            assertTrue(((EPGItem) list.get(0)).getTitle().length() > 0);
            assertEquals("地方台", ((ContiesItem) list.get(1)).getChannel_name());
            assertEquals(999, ((EPGItem) list.get(2)).getTv_id());
            assertEquals("自存频道2", ((EPGItem) list.get(2)).getTv_name());
            // Ids are joined in list order, each followed by a comma, including the last.
            assertEquals("1,5000,999,", backend.lastRequest("/live/get_epg_by_ids").param("ids"));
        } finally {
            Harness.stop(backend);
        }
    }
}
