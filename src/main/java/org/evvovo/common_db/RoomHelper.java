package org.evvovo.common_db;

import androidx.room.Room;

import java.util.List;

import org.evvovo.common_core.AppCore;
import org.evvovo.common_core.rx.RxAsync;
import org.evvovo.common_core.rx.RxAsyncCallback;
import org.evvovo.common_db.entities.Favorites;
import org.evvovo.common_db.inter.LoadFavoritesInterface;

/**
 * The app's Room database (file "evvovo.db"), opened on first use.
 */
public class RoomHelper {

    private static volatile RoomHelper instance;

    final AppDatabase db;

    private RoomHelper() {
        db = Room.databaseBuilder(AppCore.getApplication(), AppDatabase.class, "evvovo.db").build();
    }

    public static RoomHelper getInstance() {
        if (instance == null) {
            synchronized (RoomHelper.class) {
                if (instance == null) {
                    instance = new RoomHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the favourites off the main thread and hands them to the listener on it.
     */
    public void loadFavorites(final LoadFavoritesInterface listener) {
        RxAsync.run(new RxAsyncCallback<List<Favorites>>() {
            @Override
            public List<Favorites> doInBackgroud() {
                return db.favoritesDao().loadAll();
            }

            @Override
            public void onPost(List<Favorites> favorites) {
                listener.loadFavoritesListener(favorites);
            }
        });
    }

    /**
     * Stores a favourite off the main thread, then runs done on it.
     */
    public void addFavorite(final Favorites favorites, final Runnable done) {
        write(() -> db.favoritesDao().insert(favorites), done);
    }

    /**
     * Removes the favourites of this type with these tvIds off the main thread, then runs done on it.
     */
    public void deleteFavorites(final int type, final List<String> tvIds, final Runnable done) {
        write(() -> db.favoritesDao().delete(type, tvIds), done);
    }

    private void write(final Runnable change, final Runnable done) {
        RxAsync.run(new RxAsyncCallback<Boolean>() {
            @Override
            public Boolean doInBackgroud() {
                change.run();
                return true;
            }

            @Override
            public void onPost(Boolean ok) {
                done.run();
            }
        });
    }
}
