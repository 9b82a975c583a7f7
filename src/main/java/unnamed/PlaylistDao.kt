package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import com.android.vending.models.M3UPlaylist
import kotlinx.coroutines.flow.Flow

/** The user's playlists (table `playlists`). */
class PlaylistDao(private val db: RoomDatabase) {

    fun getAll(): Flow<List<M3UPlaylist>> =
        createFlow(db, false, arrayOf("playlists")) { connection ->
            connection.prepare("SELECT `id`, `title`, `path` FROM `playlists` ORDER BY `id`").use {
                buildList {
                    while (it.step()) add(M3UPlaylist(it.getLong(0).toInt(), it.getText(1), it.getText(2)))
                }
            }
        }

    /** Adds the playlist, or replaces the one with the same id. */
    suspend fun insert(playlist: M3UPlaylist): Long =
        performSuspending(db, false, true) { connection ->
            connection.prepare("INSERT OR REPLACE INTO `playlists` (`id`, `title`, `path`) VALUES (?, ?, ?)").use {
                if (playlist.id == null) it.bindNull(1) else it.bindLong(1, playlist.id.toLong())
                it.bindText(2, playlist.title)
                it.bindText(3, playlist.path)
                it.step()
            }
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
}
