/*
 * Builds the file-backed database named calrolin with the app's callback and the two
 * SchemaMigration steps, then checks the stored schema and that each DAO writes and reads back.
 * The first test reopens the file with plain SQLite, after Room has opened it, to read Room's
 * master table and the user version. The second goes through the playlist, cache, favourite and
 * notification DAOs in turn.
 */
package com.android.vending.di

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.android.vending.models.Cache
import com.android.vending.models.Channel
import com.android.vending.models.M3UPlaylist
import com.android.vending.models.Notification
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.DatabaseCallback
import unnamed.SchemaMigration
import unnamed.SuspendedCallRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyDatabaseTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.databaseBuilder(app, MyDatabase::class.java, "calrolin")
        .addCallback(DatabaseCallback(Json))
        .addMigrations(SchemaMigration(1, 2, 0), SchemaMigration(9, 10, 7))
        .build()

    @After
    fun close() = db.close()

    @Test
    fun opensAtVersion10WithTheCheckedIdentity() = runBlocking {
        db.cacheDao().get("none") // opens the database and runs the schema check
        val file = app.getDatabasePath("calrolin")
        val sqlite = android.database.sqlite.SQLiteDatabase.openDatabase(file.path, null, 0)
        // Room keeps its schema identity hash in room_master_table under id 42. The test compares
        // it with a fixed value, so a schema change means updating that value.
        sqlite.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = 42", null).use {
            assertTrue(it.moveToFirst())
            assertEquals("02c5a11806d69825348aac75f05c5ec1", it.getString(0))
        }
        // The SQLite user version equals the version Room opened the database at.
        assertEquals(10, sqlite.version)
        sqlite.close()
    }

    @Test
    fun eachDaoStoresAndReadsBack() = runBlocking {
        val id = db.playlistDao().insert(M3UPlaylist(title = "Mine", path = "http://127.0.0.1/a.m3u"))
        assertEquals(listOf(M3UPlaylist(id.toInt(), "Mine", "http://127.0.0.1/a.m3u")), db.playlistDao().getAll().first())

        db.cacheDao().insert(Cache("cats", "[1]"))
        // A second insert with the same key replaces the row, so get returns the later value.
        db.cacheDao().insert(Cache("cats", "[2]"))
        assertEquals(Cache("cats", "[2]"), db.cacheDao().get("cats"))

        val channel = Channel(7, "One", "i.png", "one", "Sports", "hls")
        db.favouriteDao().insert(channel)
        assertEquals(listOf(channel), db.favouriteDao().getAll().first())

        val notifications: SuspendedCallRunner = db.notificationDao()
        // insert is a blocking call, so it runs on Dispatchers.IO, off the test's main thread.
        // This database was built without allowMainThreadQueries.
        val notId = withContext(Dispatchers.IO) {
            notifications.insert(Notification(title = "Goal", body = "1-0", image = null, type = 1, query = null, date = "1 May 25"))
        }
        // marks it viewed
        suspendCoroutineUninterceptedOrReturn { SuspendedCallRunner.markViewed(notifications, notId.toInt(), it) }
        // single() requires exactly one notification to be stored.
        val stored = notifications.getAll().first().single()
        assertEquals("Goal", stored.title)
        assertTrue(stored.isViewed)
    }
}
