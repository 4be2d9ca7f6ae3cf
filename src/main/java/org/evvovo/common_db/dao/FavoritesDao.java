package org.evvovo.common_db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import org.evvovo.common_db.entities.Favorites;

@Dao
public interface FavoritesDao {

    /**
     * In the order they were added.
     */
    @Query("SELECT * FROM favorites ORDER BY rowid")
    List<Favorites> loadAll();

    /**
     * Adds a favourite; one already stored with the same tvId and type is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Favorites favorites);

    @Query("DELETE FROM favorites WHERE type = :type AND tvId IN (:tvIds)")
    void delete(int type, List<String> tvIds);
}
