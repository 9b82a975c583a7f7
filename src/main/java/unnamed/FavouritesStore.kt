/*
 * Reads, inserts and deletes favourite channels in the favourites table through Room's raw
 * statement calls. getAll is a flow that runs its query again whenever Room sees the table change.
 * Insert and delete write inside a transaction, so each of them makes the flow emit again.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import com.android.vending.models.Channel
import kotlinx.coroutines.flow.Flow

/** Favourite channels (table `favourites`). */
class FavouritesStore(private val db: RoomDatabase) {

    fun getAll(): Flow<List<Channel>> =
        createFlow(db, false, arrayOf("favourites")) { connection ->
            connection.prepare("SELECT `id`, `title`, `image`, `slug`, `cat`, `formats`, `geo`, `isFav` FROM `favourites`").use {
                // Getter indices start at 0 and must follow the column order of the SELECT. id is
                // narrowed from Long to Int, and isFav is true for any non-zero value.
                buildList {
                    while (it.step()) {
                        add(Channel(it.getLong(0).toInt(), it.getText(1), it.getText(2), it.getText(3),
                            it.getText(4), it.getText(5), it.getText(6), it.getLong(7) != 0L))
                    }
                }
            }
        }

    suspend fun insert(channel: Channel) {
        // INSERT OR REPLACE overwrites a row whose unique key clashes instead of failing; bind
        // indices start at 1.
        performSuspending(db, false, true) { connection ->
            connection.prepare(
                "INSERT OR REPLACE INTO `favourites` (`id`, `title`, `image`, `slug`, `cat`, `formats`, `geo`, `isFav`) VALUES (?, ?, ?, ?, ?, ?, ?, ?)"
            ).use {
                it.bindLong(1, channel.id.toLong())
                it.bindText(2, channel.title)
                it.bindText(3, channel.image)
                it.bindText(4, channel.slug)
                it.bindText(5, channel.cat)
                it.bindText(6, channel.formats)
                it.bindText(7, channel.geo)
                it.bindLong(8, if (channel.isFav) 1L else 0L)
                it.step()
            }
        }
    }

    suspend fun delete(slug: String) {
        performSuspending(db, false, true) { connection ->
            connection.prepare("DELETE FROM `favourites` WHERE `slug` = ?").use {
                it.bindText(1, slug)
                it.step()
            }
        }
    }
}
