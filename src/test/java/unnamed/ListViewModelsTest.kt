/*
 * Robolectric tests of the notifications, favourites and playlists view models against an
 * in-memory Room database. Before each test, the Koin graph is replaced with one serving this
 * test's DAOs. The models are built with no arguments and are expected to resolve those DAOs, so
 * they share the test's database. Results are checked by observing each LiveData and polling the
 * main looper until the expected value appears or 5 s pass.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.room.Room
import com.android.vending.di.MyDatabase
import com.android.vending.models.M3UPlaylist
import com.android.vending.models.Notification
import com.android.vending.models.PlaylistItem
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The notifications, favourites and playlists screens' view models over an in-memory database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListViewModelsTest {
    /**
     * In-memory and created per test instance, so each test starts empty and generated ids begin
     * at 1.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MyDatabase::class.java).build()

    @Before
    fun graph() {
        stopKoin() // an earlier test's App may have left its graph
        // Only the two DAOs are registered, the ones these view models are expected to resolve.
        startKoin { modules(module { single { db.notificationDao() }; single { db.playlistDao() } }) }
    }

    @After
    fun close() {
        stopKoin()
        db.close()
    }

    /** Observes [data] and runs the main looper until it holds [expected] (Room answers on its own threads). */
    private fun <T> assertBecomes(expected: T, data: LiveData<T>) {
        // The observer keeps the LiveData active, so its query runs and delivers results.
        data.observeForever {}
        val end = System.currentTimeMillis() + 5000
        // Polls until the value equals the expected one or 5 s pass; the final assert then shows
        // the actual value if the wait timed out.
        while (data.value != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(expected, data.value)
    }

    @Test
    fun notificationsListsStoredRowsNewestFirstAndClearEmptiesIt() {
        val model = NotificationsViewModel()
        // Inserted on another thread because Room rejects queries on the main thread unless told
        // otherwise, and join waits for both rows.
        thread {
            listOf("Kick-off", "Goal").forEach {
                db.notificationDao().insert(Notification(title = it, body = "", image = null, type = 1, query = null, date = "1 May 25"))
            }
        }.join()
        // Rows are expected newest first, so Goal, inserted second, leads.
        assertBecomes(listOf("Goal", "Kick-off"), model.notifications.map { list -> list.map { it.title } })

        model.clear()
        assertBecomes(emptyList(), model.notifications)
    }

    @Test
    fun favouriteAddedThroughTheDaoShowsAndRemoveDropsIt() {
        val model = FavouritesHolder()
        val item = PlaylistItem("One", "Sports", null, "http://127.0.0.1/one.m3u8")
        // addFavourite is a suspend call and runs to completion before observing starts.
        runBlocking { db.playlistDao().addFavourite(item) }
        // The stored row gets id 1 from the database, so the expected item is the original with
        // that id.
        assertBecomes(listOf(item.copy(id = 1)), model.favourites)

        // The item passed here has no id set, yet the row stored with id 1 is still expected to
        // go.
        model.remove(item)
        assertBecomes(emptyList(), model.favourites)
    }

    @Test
    fun playlistsAddRenameAndDelete() {
        val model = PlaylistsViewModel()
        model.save(M3UPlaylist(title = "Mine", path = "http://127.0.0.1/a.m3u"))
        // A playlist saved without an id is inserted with id 1; saving again with id 1 updates
        // that row rather than adding another.
        assertBecomes(listOf(M3UPlaylist(1, "Mine", "http://127.0.0.1/a.m3u")), model.playlists)

        model.save(M3UPlaylist(1, "Renamed", "http://127.0.0.1/a.m3u"))
        assertBecomes(listOf(M3UPlaylist(1, "Renamed", "http://127.0.0.1/a.m3u")), model.playlists)

        model.delete(M3UPlaylist(1, "Renamed", "http://127.0.0.1/a.m3u"))
        assertBecomes(emptyList(), model.playlists)
    }
}
