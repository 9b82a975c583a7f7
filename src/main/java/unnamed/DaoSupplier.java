/*
 * A factory that builds one of the database's DAO objects, chosen by kind, and passes the database
 * to it.
 */
package unnamed;

import com.android.vending.di.MyDatabase_Impl;

import kotlin.jvm.functions.Function0;

/** Builds the DAO of one MyDatabase_Impl field: 0 playlists, 1 notifications, 2 cache, 3 favourites. */
public final class DaoSupplier implements Function0<Object> {
    private final MyDatabase_Impl database;
    private final int kind;

    public DaoSupplier(MyDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Each call builds a new object, and any kind other than 0, 1 or 2 gives a
        // FavouritesStore.
        switch (kind) {
            case 0:
                return new PlaylistDao(database);
            case 1:
                return new SuspendedCallRunner(database);
            case 2:
                return new CacheDao(database);
            default:
                return new FavouritesStore(database);
        }
    }
}
