/*
 * Acts as Room's open delegate for a schema at version 10. It creates the five entity tables and
 * Room's master table on a fresh database and drops the entity tables for destructive rebuilds. On
 * every open it hands the connection to the owning database's invalidation tracker setup.
 * onValidateSchema builds the expected TableInfo for each table and compares it, one table at a
 * time, with what TableInfo.read finds on disk. Any edit to a CREATE statement needs the matching
 * edit in onValidateSchema, or validation fails when the database opens.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.android.vending.di.MyDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class AppOpenHelperDelegate extends RoomOpenDelegate {
    /**
     * Owning database, kept so onOpen can pass each opened connection to its invalidation tracker
     * setup.
     */
    public final MyDatabase_Impl database;
    public AppOpenHelperDelegate(MyDatabase_Impl database) {
        // The first hash must equal the identity_hash value written into room_master_table in
        // createAllTables, and here the two strings match. The second is the legacy hash that Room
        // also accepts when it compares hashes.
        super(10, "02c5a11806d69825348aac75f05c5ec1", "218e9e3de7c61a2a0ee89bec7d494e56");
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection db) {
        // getClass() serves only as a null check: a null connection throws NullPointerException
        // before any SQL runs, and the other overrides use the same pattern.
        db.getClass();
        // The geo column gets DEFAULT 'ALL', so rows inserted without a geo value still meet its
        // NOT NULL rule. onValidateSchema repeats that default as "'ALL'".
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `favourites` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `image` TEXT NOT NULL, `slug` TEXT NOT NULL, `cat` TEXT NOT NULL, `formats` TEXT NOT NULL, `geo` TEXT NOT NULL DEFAULT 'ALL', `isFav` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unique index on slug, so two favourites with the same slug conflict on insert, whatever
        // their ids.
        SQLite.execSQL(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_favourites_slug` ON `favourites` (`slug`)");
        // One row per query string, because the query text itself is the primary key.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `cache` (`query` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`query`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `playlists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `path` TEXT NOT NULL)");
        // The id column is last, nullable and AUTOINCREMENT, while link is the only NOT NULL text
        // column. Its uniqueness comes from the index on the next line.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `favplaylist` (`name` TEXT, `groupTitle` TEXT, `logo` TEXT, `link` TEXT NOT NULL, `userAgent` TEXT, `referrer` TEXT, `origin` TEXT, `cookie` TEXT, `drmLicense` TEXT, `drmScheme` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `isFav` INTEGER NOT NULL)");
        SQLite.execSQL(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_favplaylist_link` ON `favplaylist` (`link`)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `image` TEXT, `type` INTEGER NOT NULL, `query` TEXT, `date` TEXT NOT NULL, `isViewed` INTEGER NOT NULL)");
        // Room's bookkeeping table: on open, Room compares the stored identity_hash with the hash
        // given to the constructor.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row always uses id 42, so INSERT OR REPLACE keeps a single row no matter how often
        // tables are created.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '02c5a11806d69825348aac75f05c5ec1')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection db) {
        db.getClass();
        // Dropping each table also drops its indices. room_master_table is left in place, and the
        // next createAllTables overwrites its row.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `favourites`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `cache`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `playlists`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `favplaylist`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `notifications`");
    }

    @Override
    public final void onCreate(SQLiteConnection db) {
        // Nothing to do on first creation beyond the null check; all DDL is in createAllTables.
        db.getClass();
    }

    @Override
    public final void onOpen(SQLiteConnection db) {
        db.getClass();
        // Runs on every open, not only the first, so every new connection gets tracker setup.
        database.initInvalidationTracker(db);
    }

    @Override
    public final void onPostMigrate(SQLiteConnection db) {
        // No work after migrations run.
        db.getClass();
    }

    @Override
    public final void onPreMigrate(SQLiteConnection db) {
        db.getClass();
        // Removes Room's FTS content-sync triggers before migration SQL runs. None of the tables
        // created here is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
        db.getClass();
        // A fresh expected schema is built on each call; nothing is cached between validations.
        Map _columnsFavourites = new LinkedHashMap();
        // The fourth argument is 1 only for the primary-key column. The boolean mirrors NOT NULL
        // in the CREATE TABLE text.
        TableInfo.Column favouritesId = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
        _columnsFavourites.put("id", favouritesId);
        TableInfo.Column favouritesTitle = new TableInfo.Column("title", "TEXT", true, 0, null, 1);
        _columnsFavourites.put("title", favouritesTitle);
        TableInfo.Column favouritesImage = new TableInfo.Column("image", "TEXT", true, 0, null, 1);
        _columnsFavourites.put("image", favouritesImage);
        TableInfo.Column favouritesSlug = new TableInfo.Column("slug", "TEXT", true, 0, null, 1);
        _columnsFavourites.put("slug", favouritesSlug);
        TableInfo.Column favouritesCat = new TableInfo.Column("cat", "TEXT", true, 0, null, 1);
        _columnsFavourites.put("cat", favouritesCat);
        TableInfo.Column favouritesFormats = new TableInfo.Column("formats", "TEXT", true, 0, null, 1);
        _columnsFavourites.put("formats", favouritesFormats);
        // The default is written with its quotes because it is compared with the DEFAULT 'ALL'
        // text in the CREATE statement.
        TableInfo.Column favouritesGeo = new TableInfo.Column("geo", "TEXT", true, 0, "'ALL'", 1);
        _columnsFavourites.put("geo", favouritesGeo);
        TableInfo.Column favouritesIsFav = new TableInfo.Column("isFav", "INTEGER", true, 0, null, 1);
        _columnsFavourites.put("isFav", favouritesIsFav);
        Set _foreignKeysFavourites = new LinkedHashSet();
        Set _indicesFavourites = new LinkedHashSet();
        // Expected unique, ascending on slug alone, matching the index created in createAllTables.
        TableInfo.Index favouritesSlugIndex = new TableInfo.Index("index_favourites_slug", true, CollectionsKt.listOf("slug"), CollectionsKt.listOf("ASC"));
        _indicesFavourites.add(favouritesSlugIndex);
        TableInfo _infoFavourites = new TableInfo("favourites", _columnsFavourites, _foreignKeysFavourites, _indicesFavourites);
        // Reads the actual columns, foreign keys and indices of the table from this connection.
        TableInfo _existingFavourites = TableInfo.read(db, "favourites");
        // The first mismatch returns at once and later tables are not checked. The message names
        // the table, its entity class and both descriptions.
        if (!_infoFavourites.equals(_existingFavourites)) {
            return new RoomOpenDelegate.ValidationResult(false, "favourites(com.android.vending.models.Channel).\n Expected:\n" + _infoFavourites + "\n Found:\n" + _existingFavourites);
        } else {
            Map _columnsCache = new LinkedHashMap();
            // query is NOT NULL and the first key column, matching `PRIMARY KEY(`query`)`.
            TableInfo.Column cacheQuery = new TableInfo.Column("query", "TEXT", true, 1, null, 1);
            _columnsCache.put("query", cacheQuery);
            TableInfo.Column cacheData = new TableInfo.Column("data", "TEXT", true, 0, null, 1);
            _columnsCache.put("data", cacheData);
            Set _foreignKeysCache = new LinkedHashSet();
            Set _indicesCache = new LinkedHashSet();
            TableInfo _infoCache = new TableInfo("cache", _columnsCache, _foreignKeysCache, _indicesCache);
            TableInfo _existingCache = TableInfo.read(db, "cache");
            if (!_infoCache.equals(_existingCache)) {
                return new RoomOpenDelegate.ValidationResult(false, "cache(com.android.vending.models.Cache).\n Expected:\n" + _infoCache + "\n Found:\n" + _existingCache);
            } else {
                Map _columnsPlaylists = new LinkedHashMap();
                TableInfo.Column playlistsId = new TableInfo.Column("id", "INTEGER", false, 1, null, 1);
                _columnsPlaylists.put("id", playlistsId);
                TableInfo.Column playlistsTitle = new TableInfo.Column("title", "TEXT", true, 0, null, 1);
                _columnsPlaylists.put("title", playlistsTitle);
                TableInfo.Column playlistsPath = new TableInfo.Column("path", "TEXT", true, 0, null, 1);
                _columnsPlaylists.put("path", playlistsPath);
                Set _foreignKeysPlaylists = new LinkedHashSet();
                Set _indicesPlaylists = new LinkedHashSet();
                TableInfo _infoPlaylists = new TableInfo("playlists", _columnsPlaylists, _foreignKeysPlaylists, _indicesPlaylists);
                TableInfo _existingPlaylists = TableInfo.read(db, "playlists");
                if (!_infoPlaylists.equals(_existingPlaylists)) {
                    return new RoomOpenDelegate.ValidationResult(false, "playlists(com.android.vending.models.M3UPlaylist).\n Expected:\n" + _infoPlaylists + "\n Found:\n" + _existingPlaylists);
                } else {
                    Map _columnsFavplaylist = new LinkedHashMap();
                    TableInfo.Column favplaylistName = new TableInfo.Column("name", "TEXT", false, 0, null, 1);
                    _columnsFavplaylist.put("name", favplaylistName);
                    TableInfo.Column favplaylistGroupTitle = new TableInfo.Column("groupTitle", "TEXT", false, 0, null, 1);
                    _columnsFavplaylist.put("groupTitle", favplaylistGroupTitle);
                    TableInfo.Column favplaylistLogo = new TableInfo.Column("logo", "TEXT", false, 0, null, 1);
                    _columnsFavplaylist.put("logo", favplaylistLogo);
                    TableInfo.Column favplaylistLink = new TableInfo.Column("link", "TEXT", true, 0, null, 1);
                    _columnsFavplaylist.put("link", favplaylistLink);
                    TableInfo.Column favplaylistUserAgent = new TableInfo.Column("userAgent", "TEXT", false, 0, null, 1);
                    _columnsFavplaylist.put("userAgent", favplaylistUserAgent);
                    TableInfo.Column favplaylistReferrer = new TableInfo.Column("referrer", "TEXT", false, 0, null, 1);
                    _columnsFavplaylist.put("referrer", favplaylistReferrer);
                    TableInfo.Column favplaylistOrigin = new TableInfo.Column("origin", "TEXT", false, 0, null, 1);
                    _columnsFavplaylist.put("origin", favplaylistOrigin);
                    TableInfo.Column favplaylistCookie = new TableInfo.Column("cookie", "TEXT", false, 0, null, 1);
                    _columnsFavplaylist.put("cookie", favplaylistCookie);
                    TableInfo.Column favplaylistDrmLicense = new TableInfo.Column("drmLicense", "TEXT", false, 0, null, 1);
                    _columnsFavplaylist.put("drmLicense", favplaylistDrmLicense);
                    TableInfo.Column favplaylistDrmScheme = new TableInfo.Column("drmScheme", "TEXT", false, 0, null, 1);
                    _columnsFavplaylist.put("drmScheme", favplaylistDrmScheme);
                    // Nullable primary key, matching `id INTEGER PRIMARY KEY AUTOINCREMENT` with
                    // no NOT NULL in the favplaylist CREATE.
                    TableInfo.Column favplaylistId = new TableInfo.Column("id", "INTEGER", false, 1, null, 1);
                    _columnsFavplaylist.put("id", favplaylistId);
                    TableInfo.Column favplaylistIsFav = new TableInfo.Column("isFav", "INTEGER", true, 0, null, 1);
                    _columnsFavplaylist.put("isFav", favplaylistIsFav);
                    Set _foreignKeysFavplaylist = new LinkedHashSet();
                    Set _indicesFavplaylist = new LinkedHashSet();
                    // Expected unique index on link, matching `index_favplaylist_link`.
                    TableInfo.Index favplaylistLinkIndex = new TableInfo.Index("index_favplaylist_link", true, CollectionsKt.listOf("link"), CollectionsKt.listOf("ASC"));
                    _indicesFavplaylist.add(favplaylistLinkIndex);
                    TableInfo _infoFavplaylist = new TableInfo("favplaylist", _columnsFavplaylist, _foreignKeysFavplaylist, _indicesFavplaylist);
                    TableInfo _existingFavplaylist = TableInfo.read(db, "favplaylist");
                    if (!_infoFavplaylist.equals(_existingFavplaylist)) {
                        return new RoomOpenDelegate.ValidationResult(false, "favplaylist(com.android.vending.models.PlaylistItem).\n Expected:\n" + _infoFavplaylist + "\n Found:\n" + _existingFavplaylist);
                    } else {
                        Map _columnsNotifications = new LinkedHashMap();
                        // true because the notifications CREATE declares id NOT NULL as well as
                        // AUTOINCREMENT.
                        TableInfo.Column notificationsId = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
                        _columnsNotifications.put("id", notificationsId);
                        TableInfo.Column notificationsTitle = new TableInfo.Column("title", "TEXT", true, 0, null, 1);
                        _columnsNotifications.put("title", notificationsTitle);
                        TableInfo.Column notificationsBody = new TableInfo.Column("body", "TEXT", true, 0, null, 1);
                        _columnsNotifications.put("body", notificationsBody);
                        TableInfo.Column notificationsImage = new TableInfo.Column("image", "TEXT", false, 0, null, 1);
                        _columnsNotifications.put("image", notificationsImage);
                        TableInfo.Column notificationsType = new TableInfo.Column("type", "INTEGER", true, 0, null, 1);
                        _columnsNotifications.put("type", notificationsType);
                        TableInfo.Column notificationsQuery = new TableInfo.Column("query", "TEXT", false, 0, null, 1);
                        _columnsNotifications.put("query", notificationsQuery);
                        TableInfo.Column notificationsDate = new TableInfo.Column("date", "TEXT", true, 0, null, 1);
                        _columnsNotifications.put("date", notificationsDate);
                        TableInfo.Column notificationsIsViewed = new TableInfo.Column("isViewed", "INTEGER", true, 0, null, 1);
                        _columnsNotifications.put("isViewed", notificationsIsViewed);
                        Set _foreignKeysNotifications = new LinkedHashSet();
                        Set _indicesNotifications = new LinkedHashSet();
                        TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
                        TableInfo _existingNotifications = TableInfo.read(db, "notifications");
                        if (!_infoNotifications.equals(_existingNotifications)) {
                            return new RoomOpenDelegate.ValidationResult(false, "notifications(com.android.vending.models.Notification).\n Expected:\n" + _infoNotifications + "\n Found:\n" + _existingNotifications);
                        } else {
                            // Reached only when all five tables match, so the message is null.
                            return new RoomOpenDelegate.ValidationResult(true, null);
                        }
                    }
                }
            }
        }
    }
}
