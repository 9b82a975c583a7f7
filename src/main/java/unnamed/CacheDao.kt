/*
 * Reads and writes cached responses in Room's cache table through raw statements, one row per
 * query text.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.android.vending.models.Cache

/** Responses kept by their query (table `cache`). */
class CacheDao(private val db: RoomDatabase) {

    /**
     * Runs read-only and outside a transaction; a query with no row gives null.
     */
    suspend fun get(query: String): Cache? =
        performSuspending(db, true, false) { connection ->
            connection.prepare("SELECT `query`, `data` FROM `cache` WHERE `query` = ?").use {
                it.bindText(1, query)
                if (it.step()) Cache(it.getText(0), it.getText(1)) else null
            }
        }

    suspend fun insert(cache: Cache) {
        // OR REPLACE deletes any row the new one clashes with on a unique key, instead of failing.
        performSuspending(db, false, true) { connection ->
            connection.prepare("INSERT OR REPLACE INTO `cache` (`query`, `data`) VALUES (?, ?)").use {
                it.bindText(1, cache.query)
                it.bindText(2, cache.data)
                it.step()
            }
        }
    }
}
