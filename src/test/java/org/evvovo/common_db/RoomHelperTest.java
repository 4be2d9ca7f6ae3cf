package org.evvovo.common_db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.evvovo.common_core.AppCore;
import org.evvovo.common_db.dao.FavoritesDao;
import org.evvovo.common_db.entities.Favorites;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomHelperTest {

    @Test
    public void favouritesAreStoredAndLoadedInTheOrderAdded() throws Exception {
        AppCore.init(RuntimeEnvironment.getApplication(), false);
        FavoritesDao dao = RoomHelper.getInstance().db.favoritesDao();
        Executors.newSingleThreadExecutor().submit(() -> {
            dao.insert(new Favorites("5", 1, "{\"tv_id\":5}"));
            dao.insert(new Favorites("3", 7, "{\"channel_id\":3}"));
            dao.insert(new Favorites("5", 1, "{\"tv_id\":5,\"title\":\"新\"}")); // same channel again
        }).get();

        AtomicReference<List<Favorites>> loaded = new AtomicReference<>();
        RoomHelper.getInstance().loadFavorites(loaded::set);
        for (int i = 0; i < 500 && loaded.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<Favorites> favorites = loaded.get();
        assertEquals(2, favorites.size());
        assertEquals("3", favorites.get(0).getTvId());
        assertEquals(7, favorites.get(0).getType());
        assertEquals("5", favorites.get(1).getTvId());
        assertEquals("{\"tv_id\":5,\"title\":\"新\"}", favorites.get(1).getContent());
    }
}
