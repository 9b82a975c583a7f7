/*
 * Reads are Flows from createFlow, which run the query and run it again when one of the named
 * tables changes. Writes go through performSuspending on a writable connection inside a
 * transaction. Every statement is closed by use, and each query returns its rows in id order.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import com.android.vending.models.M3UPlaylist
import com.android.vending.models.PlaylistItem
import kotlinx.coroutines.flow.Flow

/** The user's playlists (table `playlists`) and the favourite playlist channels (table `favplaylist`). */
class PlaylistDao(private val db: RoomDatabase) {

    fun getAll(): Flow<List<M3UPlaylist>> =
        createFlow(db, false, arrayOf("playlists")) { connection ->
            connection.prepare("SELECT `id`, `title`, `path` FROM `playlists` ORDER BY `id`").use {
                buildList {
                    // step returns false past the last row, so an empty table gives an empty list.
                    // id is read as a Long and narrowed to Int.
                    while (it.step()) add(M3UPlaylist(it.getLong(0).toInt(), it.getText(1), it.getText(2)))
                }
            }
        }

    /** Adds the playlist, or replaces the one with the same id. */
    suspend fun insert(playlist: M3UPlaylist): Long =
        performSuspending(db, false, true) { connection ->
            connection.prepare("INSERT OR REPLACE INTO `playlists` (`id`, `title`, `path`) VALUES (?, ?, ?)").use {
                // A null id binds NULL so the table assigns one, and a given id overwrites the row
                // that conflicts with it.
                if (playlist.id == null) it.bindNull(1) else it.bindLong(1, playlist.id.toLong())
                it.bindText(2, playlist.title)
                it.bindText(3, playlist.path)
                it.step()
            }
            // last_insert_rowid is read on the same connection in the same transaction, so it
            // gives the rowid of the insert above, and that value is returned.
            connection.prepare("SELECT last_insert_rowid()").use { it.step(); it.getLong(0) }
        }

    suspend fun delete(id: Int) {
        performSuspending(db, false, true) { connection ->
            connection.prepare("DELETE FROM `playlists` WHERE `id` = ?").use {
                it.bindLong(1, id.toLong())
                it.step()
            }
        }
    }

    fun getFavourites(): Flow<List<PlaylistItem>> =
        createFlow(db, false, arrayOf("favplaylist")) { connection ->
            connection.prepare(
                "SELECT `name`, `groupTitle`, `logo`, `link`, `userAgent`, `referrer`, `origin`, `cookie`, `drmLicense`, `drmScheme`, `id`, `isFav` FROM `favplaylist` ORDER BY `id`"
            ).use {
                buildList {
                    while (it.step()) {
                        // text maps SQL NULL to null. link (column 3), id and isFav are read
                        // without that check.
                        fun text(i: Int) = if (it.isNull(i)) null else it.getText(i)
                        // isFav is true for any non-zero value, and id is narrowed from Long to
                        // Int.
                        add(PlaylistItem(text(0), text(1), text(2), it.getText(3), text(4), text(5), text(6), text(7),
                            text(8), text(9), it.getLong(10).toInt(), it.getLong(11) != 0L))
                    }
                }
            }
        }

    /** Adds the channel to the favourites, or replaces the one with the same link. */
    suspend fun addFavourite(item: PlaylistItem) {
        performSuspending(db, false, true) { connection ->
            connection.prepare(
                "INSERT OR REPLACE INTO `favplaylist` (`name`, `groupTitle`, `logo`, `link`, `userAgent`, `referrer`, `origin`, `cookie`, `drmLicense`, `drmScheme`, `isFav`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 1)"
            ).use {
                // Values bind to placeholders 1 to 10 in the column list's order. id is not bound,
                // and isFav is fixed at 1 in the SQL.
                listOf(item.name, item.groupTitle, item.logo, item.link, item.userAgent, item.referrer, item.origin,
                    item.cookie, item.drmLicense, item.drmScheme).forEachIndexed { i, value ->
                    if (value == null) it.bindNull(i + 1) else it.bindText(i + 1, value)
                }
                it.step()
            }
        }
    }

    suspend fun removeFavourite(link: String) {
        performSuspending(db, false, true) { connection ->
            connection.prepare("DELETE FROM `favplaylist` WHERE `link` = ?").use {
                // Every favourite row with that link is deleted; when none matches, nothing is
                // deleted.
                it.bindText(1, link)
                it.step()
            }
        }
    }
}
