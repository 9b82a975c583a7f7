/*
 * Bundles the Room database with its favourites access object and normalises parsed channels;
 * prepare copies the item with both texts trimmed, so " Sports 1 " becomes "Sports 1", a null name
 * stays null and every other field is kept.
 */
package unnamed

import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The playlist screen's store: the database of its favourite channels (table `favplaylist`), and how its items are made ready. */
class UserPrefs(val database: RoomDatabase, val dispatcher: CoroutineDispatcher = Dispatchers.Default) {
    /**
     * A val, so every favourites query goes through this one instance.
     */
    val favourites = PlaylistDao(database)

    /** A parsed channel as it is listed and played: its name and link without the spaces around them. */
    fun prepare(item: StreamItem): StreamItem = item.copy(name = item.name?.trim(), url = item.url.trim())
}
