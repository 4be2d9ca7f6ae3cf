/*
 * Room database with the Favorites table only, at schema version 1 and without an exported schema;
 * favoritesDao gives its data access object.
 */
package org.evvovo.common_db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import org.evvovo.common_db.dao.FavoritesDao;
import org.evvovo.common_db.entities.Favorites;

/**
 * The app's own database.
 */
@Database(entities = {Favorites.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract FavoritesDao favoritesDao();
}
