/*
 * Implements MyDatabase for Room: each DAO accessor returns the value of its own LazyValue, which
 * wraps a DaoSupplier built with this database and a kind number. Room calls the create methods to
 * get the open delegate, an invalidation tracker over five tables, and empty auto-migration and
 * spec sets; AppOpenHelperDelegate then starts change tracking through initInvalidationTracker.
 * The five table names appear both in the tracker and in clearAllTables, so the two lists have to
 * stay in step when a table is added.
 */
package com.android.vending.di;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import kotlin.collections.EmptyList;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import unnamed.AppOpenHelperDelegate;
import unnamed.CacheDao;
import unnamed.DaoSupplier;
import unnamed.FavouritesStore;
import unnamed.LazyValue;
import unnamed.PlaylistDao;
import unnamed.SuspendedCallRunner;

public final class MyDatabase_Impl extends MyDatabase {
    public final LazyValue playlistDaoLazy;

    public final LazyValue cacheDaoLazy;

    public final LazyValue notificationDaoLazy;

    public final LazyValue favouriteDaoLazy;

    /**
     * The DaoSupplier kind numbers do not follow field order: 0 is playlists, 1 notifications, 2
     * cache and 3 favourites.
     */
    public MyDatabase_Impl() {
        this.playlistDaoLazy = new LazyValue(new DaoSupplier(this, 0));

        this.notificationDaoLazy = new LazyValue(new DaoSupplier(this, 1));

        this.cacheDaoLazy = new LazyValue(new DaoSupplier(this, 2));

        this.favouriteDaoLazy = new LazyValue(new DaoSupplier(this, 3));
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new AppOpenHelperDelegate(this);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty; the array names the tables whose writes notify observers, the same
        // five that clearAllTables empties.
        return new InvalidationTracker(this, new LinkedHashMap(), new LinkedHashMap(), new String[]{"favourites", "cache", "playlists", "favplaylist", "notifications"});
    }

    @Override
    public final void clearAllTables() {
        // Deletes the rows of the same five tables the tracker watches.
        performClear(false, "favourites", "cache", "playlists", "favplaylist", "notifications");
    }

    /** Starts change tracking on an opened connection; AppOpenHelperDelegate calls it from onOpen. */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final List createAutoMigrations(Map map) {
        // No automatic migrations: the given map of specs is ignored and a new empty list is
        // returned on each call.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet();
    }

    @Override
    public final Map getRequiredTypeConverterClasses() {
        // No DAO needs a provided converter (no column holds JSON, and the builder adds none), so
        // all four share the single empty list; LinkedHashMap keeps insertion order.
        Map map = new LinkedHashMap();
        EmptyList empty = EmptyList.INSTANCE;
        map.put(JvmClassMappingKt.getKotlinClass(PlaylistDao.class), empty);
        KClass notificationDaoClass = JvmClassMappingKt.getKotlinClass(SuspendedCallRunner.class);
        map.put(notificationDaoClass, empty);
        map.put(JvmClassMappingKt.getKotlinClass(CacheDao.class), empty);
        map.put(JvmClassMappingKt.getKotlinClass(FavouritesStore.class), empty);
        return map;
    }

    @Override
    public final FavouritesStore favouriteDao() {
        // The cast is needed because getValue is untyped; a supplier built with the wrong kind
        // would fail here with ClassCastException.
        return (FavouritesStore) this.favouriteDaoLazy.getValue();
    }

    @Override
    public final CacheDao cacheDao() {
        return (CacheDao) this.cacheDaoLazy.getValue();
    }

    @Override
    public final PlaylistDao playlistDao() {
        return (PlaylistDao) this.playlistDaoLazy.getValue();
    }

    @Override
    public final SuspendedCallRunner notificationDao() {
        return (SuspendedCallRunner) this.notificationDaoLazy.getValue();
    }
}
