package unnamed;

import com.android.vending.di.MyDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Creates, drops and checks the five tables: favourites, cache, playlists, favplaylist and
 * notifications.
 */
public final class AppOpenHelperDelegate extends OpenHelperDelegate {
    public final MyDatabase_Impl database;
    public AppOpenHelperDelegate(MyDatabase_Impl database) {
        // The first hash must equal the identity hash that createTables writes. A change to any
        // table means updating that hash, the SQL and the version together.
        super(10, "02c5a11806d69825348aac75f05c5ec1", "216fba3195034ae4e1fcc976d09978f0");
        this.database = database;
    }

    @Override
    public final void createTables(StoreSession db) {
        db.getClass();
        // geo defaults to 'ALL', so inserts without geo still succeed. validateSchema expects this
        // default text, quotes included.
        SqlExecutor.execute(db, "CREATE TABLE IF NOT EXISTS `favourites` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `image` TEXT NOT NULL, `slug` TEXT NOT NULL, `cat` TEXT NOT NULL, `formats` TEXT NOT NULL, `geo` TEXT NOT NULL DEFAULT 'ALL', `isFav` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // No two favourites may share a slug, even with different ids.
        SqlExecutor.execute(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_favourites_slug` ON `favourites` (`slug`)");
        SqlExecutor.execute(db, "CREATE TABLE IF NOT EXISTS `cache` (`query` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`query`))");
        // id has no NOT NULL here, so validateSchema marks it nullable. A null id gets the next
        // AUTOINCREMENT value.
        SqlExecutor.execute(db, "CREATE TABLE IF NOT EXISTS `playlists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `path` TEXT NOT NULL)");
        SqlExecutor.execute(db, "CREATE TABLE IF NOT EXISTS `favplaylist` (`name` TEXT, `groupTitle` TEXT, `logo` TEXT, `link` TEXT NOT NULL, `userAgent` TEXT, `referrer` TEXT, `origin` TEXT, `cookie` TEXT, `drmLicense` TEXT, `drmScheme` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `isFav` INTEGER NOT NULL)");
        // Each link may appear only once in favplaylist.
        SqlExecutor.execute(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_favplaylist_link` ON `favplaylist` (`link`)");
        // Unlike playlists and favplaylist, this id is declared NOT NULL, and the schema check
        // expects that.
        SqlExecutor.execute(db, "CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `image` TEXT, `type` INTEGER NOT NULL, `query` TEXT, `date` TEXT NOT NULL, `isViewed` INTEGER NOT NULL)");
        // A single row, replaced on each create, holds the identity hash that the schema is later
        // checked against.
        SqlExecutor.execute(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SqlExecutor.execute(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '02c5a11806d69825348aac75f05c5ec1')");
    }

    @Override
    public final void dropTables(StoreSession db) {
        db.getClass();
        // room_master_table is left in place; only the five entity tables are dropped.
        SqlExecutor.execute(db, "DROP TABLE IF EXISTS `favourites`");
        SqlExecutor.execute(db, "DROP TABLE IF EXISTS `cache`");
        SqlExecutor.execute(db, "DROP TABLE IF EXISTS `playlists`");
        SqlExecutor.execute(db, "DROP TABLE IF EXISTS `favplaylist`");
        SqlExecutor.execute(db, "DROP TABLE IF EXISTS `notifications`");
    }

    @Override
    public final void onPreMigrate(StoreSession db) {
        db.getClass();
    }

    @Override
    public final void onOpen(StoreSession db) {
        db.getClass();
        // Runs on every open, not only after the tables are created.
        database.internalInitInvalidationTracker(db);
    }

    @Override
    public final void onPostMigrate(StoreSession db) {
        db.getClass();
    }

    @Override
    public final void cleanUp(StoreSession db) {
        db.getClass();
        DatabaseCleaner.clean(db);
    }

    @Override
    public final LabeledFlag validateSchema(StoreSession db) {
        db.getClass();
        Map _columnsFavourites = new LinkedHashMap();
        // The first argument is 1 only for the primary-key column. The last boolean mirrors NOT
        // NULL in the CREATE TABLE text.
        ColumnInfo favouritesId = new ColumnInfo(1, 1, "id", "INTEGER", null, true);
        _columnsFavourites.put("id", favouritesId);
        ColumnInfo favouritesTitle = new ColumnInfo(0, 1, "title", "TEXT", null, true);
        _columnsFavourites.put("title", favouritesTitle);
        ColumnInfo favouritesImage = new ColumnInfo(0, 1, "image", "TEXT", null, true);
        _columnsFavourites.put("image", favouritesImage);
        ColumnInfo favouritesSlug = new ColumnInfo(0, 1, "slug", "TEXT", null, true);
        _columnsFavourites.put("slug", favouritesSlug);
        ColumnInfo favouritesCat = new ColumnInfo(0, 1, "cat", "TEXT", null, true);
        _columnsFavourites.put("cat", favouritesCat);
        ColumnInfo favouritesFormats = new ColumnInfo(0, 1, "formats", "TEXT", null, true);
        _columnsFavourites.put("formats", favouritesFormats);
        // The default is compared as written in the SQL, with the single quotes.
        ColumnInfo favouritesGeo = new ColumnInfo(0, 1, "geo", "TEXT", "'ALL'", true);
        _columnsFavourites.put("geo", favouritesGeo);
        ColumnInfo favouritesIsFav = new ColumnInfo(0, 1, "isFav", "INTEGER", null, true);
        _columnsFavourites.put("isFav", favouritesIsFav);
        Set _foreignKeysFavourites = new LinkedHashSet();
        Set _indicesFavourites = new LinkedHashSet();
        // Expected index: unique, on slug alone, ascending.
        IndexInfo favouritesSlugIndex = new IndexInfo("index_favourites_slug", true, CompatUtils.singletonListOf("slug"), CompatUtils.singletonListOf("ASC"));
        _indicesFavourites.add(favouritesSlugIndex);
        TableInfo _infoFavourites = new TableInfo("favourites", _columnsFavourites, _foreignKeysFavourites, _indicesFavourites);
        TableInfo _existingFavourites = DbUtils.readTableInfo(db, "favourites");
        if (!_infoFavourites.equals(_existingFavourites)) {
            // The message names the table and its model class, then both layouts, for diagnosing a
            // schema mismatch.
            return new LabeledFlag(false, "favourites(com.android.vending.models.Channel).\n Expected:\n" + _infoFavourites + "\n Found:\n" + _existingFavourites, 1);
        } else {
            Map _columnsCache = new LinkedHashMap();
            ColumnInfo cacheQuery = new ColumnInfo(1, 1, "query", "TEXT", null, true);
            _columnsCache.put("query", cacheQuery);
            ColumnInfo cacheData = new ColumnInfo(0, 1, "data", "TEXT", null, true);
            _columnsCache.put("data", cacheData);
            Set _foreignKeysCache = new LinkedHashSet();
            Set _indicesCache = new LinkedHashSet();
            TableInfo _infoCache = new TableInfo("cache", _columnsCache, _foreignKeysCache, _indicesCache);
            TableInfo _existingCache = DbUtils.readTableInfo(db, "cache");
            if (!_infoCache.equals(_existingCache)) {
                return new LabeledFlag(false, "cache(com.android.vending.models.Cache).\n Expected:\n" + _infoCache + "\n Found:\n" + _existingCache, 1);
            } else {
                Map _columnsPlaylists = new LinkedHashMap();
                // Nullable, matching the playlists DDL, which has no NOT NULL on id.
                ColumnInfo playlistsId = new ColumnInfo(1, 1, "id", "INTEGER", null, false);
                _columnsPlaylists.put("id", playlistsId);
                ColumnInfo playlistsTitle = new ColumnInfo(0, 1, "title", "TEXT", null, true);
                _columnsPlaylists.put("title", playlistsTitle);
                ColumnInfo playlistsPath = new ColumnInfo(0, 1, "path", "TEXT", null, true);
                _columnsPlaylists.put("path", playlistsPath);
                Set _foreignKeysPlaylists = new LinkedHashSet();
                Set _indicesPlaylists = new LinkedHashSet();
                TableInfo _infoPlaylists = new TableInfo("playlists", _columnsPlaylists, _foreignKeysPlaylists, _indicesPlaylists);
                TableInfo _existingPlaylists = DbUtils.readTableInfo(db, "playlists");
                if (!_infoPlaylists.equals(_existingPlaylists)) {
                    return new LabeledFlag(false, "playlists(com.android.vending.models.M3UPlaylist).\n Expected:\n" + _infoPlaylists + "\n Found:\n" + _existingPlaylists, 1);
                } else {
                    Map _columnsFavplaylist = new LinkedHashMap();
                    // Only link and isFav are NOT NULL in favplaylist; every other column here
                    // must be nullable.
                    ColumnInfo favplaylistName = new ColumnInfo(0, 1, "name", "TEXT", null, false);
                    _columnsFavplaylist.put("name", favplaylistName);
                    ColumnInfo favplaylistGroupTitle = new ColumnInfo(0, 1, "groupTitle", "TEXT", null, false);
                    _columnsFavplaylist.put("groupTitle", favplaylistGroupTitle);
                    ColumnInfo favplaylistLogo = new ColumnInfo(0, 1, "logo", "TEXT", null, false);
                    _columnsFavplaylist.put("logo", favplaylistLogo);
                    ColumnInfo favplaylistLink = new ColumnInfo(0, 1, "link", "TEXT", null, true);
                    _columnsFavplaylist.put("link", favplaylistLink);
                    ColumnInfo favplaylistUserAgent = new ColumnInfo(0, 1, "userAgent", "TEXT", null, false);
                    _columnsFavplaylist.put("userAgent", favplaylistUserAgent);
                    ColumnInfo favplaylistReferrer = new ColumnInfo(0, 1, "referrer", "TEXT", null, false);
                    _columnsFavplaylist.put("referrer", favplaylistReferrer);
                    ColumnInfo favplaylistOrigin = new ColumnInfo(0, 1, "origin", "TEXT", null, false);
                    _columnsFavplaylist.put("origin", favplaylistOrigin);
                    ColumnInfo favplaylistCookie = new ColumnInfo(0, 1, "cookie", "TEXT", null, false);
                    _columnsFavplaylist.put("cookie", favplaylistCookie);
                    ColumnInfo favplaylistDrmLicense = new ColumnInfo(0, 1, "drmLicense", "TEXT", null, false);
                    _columnsFavplaylist.put("drmLicense", favplaylistDrmLicense);
                    ColumnInfo favplaylistDrmScheme = new ColumnInfo(0, 1, "drmScheme", "TEXT", null, false);
                    _columnsFavplaylist.put("drmScheme", favplaylistDrmScheme);
                    // Nullable id, matching the favplaylist DDL.
                    ColumnInfo favplaylistId = new ColumnInfo(1, 1, "id", "INTEGER", null, false);
                    _columnsFavplaylist.put("id", favplaylistId);
                    ColumnInfo favplaylistIsFav = new ColumnInfo(0, 1, "isFav", "INTEGER", null, true);
                    _columnsFavplaylist.put("isFav", favplaylistIsFav);
                    Set _foreignKeysFavplaylist = new LinkedHashSet();
                    Set _indicesFavplaylist = new LinkedHashSet();
                    // Expected index: unique, on link alone, ascending.
                    IndexInfo favplaylistLinkIndex = new IndexInfo("index_favplaylist_link", true, CompatUtils.singletonListOf("link"), CompatUtils.singletonListOf("ASC"));
                    _indicesFavplaylist.add(favplaylistLinkIndex);
                    TableInfo _infoFavplaylist = new TableInfo("favplaylist", _columnsFavplaylist, _foreignKeysFavplaylist, _indicesFavplaylist);
                    TableInfo _existingFavplaylist = DbUtils.readTableInfo(db, "favplaylist");
                    if (!_infoFavplaylist.equals(_existingFavplaylist)) {
                        return new LabeledFlag(false, "favplaylist(com.android.vending.models.PlaylistItem).\n Expected:\n" + _infoFavplaylist + "\n Found:\n" + _existingFavplaylist, 1);
                    } else {
                        Map _columnsNotifications = new LinkedHashMap();
                        // notNull is true because notifications.id is declared NOT NULL.
                        ColumnInfo notificationsId = new ColumnInfo(1, 1, "id", "INTEGER", null, true);
                        _columnsNotifications.put("id", notificationsId);
                        ColumnInfo notificationsTitle = new ColumnInfo(0, 1, "title", "TEXT", null, true);
                        _columnsNotifications.put("title", notificationsTitle);
                        ColumnInfo notificationsBody = new ColumnInfo(0, 1, "body", "TEXT", null, true);
                        _columnsNotifications.put("body", notificationsBody);
                        ColumnInfo notificationsImage = new ColumnInfo(0, 1, "image", "TEXT", null, false);
                        _columnsNotifications.put("image", notificationsImage);
                        ColumnInfo notificationsType = new ColumnInfo(0, 1, "type", "INTEGER", null, true);
                        _columnsNotifications.put("type", notificationsType);
                        ColumnInfo notificationsQuery = new ColumnInfo(0, 1, "query", "TEXT", null, false);
                        _columnsNotifications.put("query", notificationsQuery);
                        ColumnInfo notificationsDate = new ColumnInfo(0, 1, "date", "TEXT", null, true);
                        _columnsNotifications.put("date", notificationsDate);
                        ColumnInfo notificationsIsViewed = new ColumnInfo(0, 1, "isViewed", "INTEGER", null, true);
                        _columnsNotifications.put("isViewed", notificationsIsViewed);
                        Set _foreignKeysNotifications = new LinkedHashSet();
                        Set _indicesNotifications = new LinkedHashSet();
                        TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
                        TableInfo _existingNotifications = DbUtils.readTableInfo(db, "notifications");
                        if (!_infoNotifications.equals(_existingNotifications)) {
                            return new LabeledFlag(false, "notifications(com.android.vending.models.Notification).\n Expected:\n" + _infoNotifications + "\n Found:\n" + _existingNotifications, 1);
                        } else {
                            // All five tables match the expected layout.
                            return new LabeledFlag(true, null, 1);
                        }
                    }
                }
            }
        }
    }
}
