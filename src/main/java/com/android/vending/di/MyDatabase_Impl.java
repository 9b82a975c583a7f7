package com.android.vending.di;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppOpenHelperDelegate;
import unnamed.CacheDao;
import unnamed.ClassRef;
import unnamed.ClassRefFactory;
import unnamed.CoroutineUtils;
import unnamed.DaoSupplier;
import unnamed.EmptyItems;
import unnamed.FavouritesStore;
import unnamed.JsonHolder;
import unnamed.LazyValue;
import unnamed.OpenDelegate;
import unnamed.PlaylistDao;
import unnamed.SuspendedCallRunner;
import unnamed.TableChangeTracker;

/**
 * Each DAO is built on first access and then reused through its LazyValue.
 */
public final class MyDatabase_Impl extends MyDatabase {
    public final LazyValue playlistDaoLazy;

    public final LazyValue cacheDaoLazy;

    public final LazyValue notificationDaoLazy;

    public final LazyValue favouriteDaoLazy;

    public MyDatabase_Impl() {
        // The supplier index decides which DAO is built, so it has to match the field. Each getter
        // casts the result, and index 1 feeds notificationDaoLazy, which is read as
        // SuspendedCallRunner.
        this.playlistDaoLazy = new LazyValue(new DaoSupplier(this, 0));

        this.notificationDaoLazy = new LazyValue(new DaoSupplier(this, 1));

        this.cacheDaoLazy = new LazyValue(new DaoSupplier(this, 2));

        this.favouriteDaoLazy = new LazyValue(new DaoSupplier(this, 3));
    }

    @Override
    public final OpenDelegate createOpenDelegate() {
        return new AppOpenHelperDelegate(this);
    }

    @Override
    public final TableChangeTracker createInvalidationTracker() {
        // Changes are tracked by name for these five tables.
        return new TableChangeTracker(this, new LinkedHashMap(), new LinkedHashMap(), new String[]{"favourites", "cache", "playlists", "favplaylist", "notifications"});
    }

    @Override
    public final List createAutoMigrations(Map map) {
        // No automatic migrations; the list returned is always empty.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet();
    }

    @Override
    public final Map getRequiredTypeConverterClasses() {
        // Only PlaylistDao lists a converter, JsonHolder. The other three DAOs share the single
        // empty list, and LinkedHashMap keeps insertion order.
        Map map = new LinkedHashMap();
        map.put(ClassRefFactory.of(PlaylistDao.class), CoroutineUtils.singletonListOf(ClassRefFactory.of(JsonHolder.class)));
        ClassRef notificationDaoClass = ClassRefFactory.of(SuspendedCallRunner.class);
        EmptyItems empty = EmptyItems.INSTANCE;
        map.put(notificationDaoClass, empty);
        map.put(ClassRefFactory.of(CacheDao.class), empty);
        map.put(ClassRefFactory.of(FavouritesStore.class), empty);
        return map;
    }

    @Override
    public final FavouritesStore favouriteDao() {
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
