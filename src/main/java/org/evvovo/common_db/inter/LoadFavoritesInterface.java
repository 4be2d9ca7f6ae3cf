package org.evvovo.common_db.inter;

import java.util.List;

import org.evvovo.common_db.entities.Favorites;

/**
 * Receives the stored favourites, on the main thread.
 */
public interface LoadFavoritesInterface {
    void loadFavoritesListener(List<Favorites> data);
}
