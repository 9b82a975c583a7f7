/*
 * Declares the Room database's four DAO accessors; MyDatabase_Impl overrides each one, so a new
 * DAO needs an accessor in both classes.
 */
package com.android.vending.di;

import androidx.room.RoomDatabase;

import unnamed.CacheDao;
import unnamed.FavouritesStore;
import unnamed.PlaylistDao;
import unnamed.SuspendedCallRunner;

public abstract class MyDatabase extends RoomDatabase {
    public abstract PlaylistDao playlistDao();
    public abstract CacheDao cacheDao();
    public abstract SuspendedCallRunner notificationDao();
    public abstract FavouritesStore favouriteDao();
}
