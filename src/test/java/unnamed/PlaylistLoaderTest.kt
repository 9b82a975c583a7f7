/*
 * Robolectric tests of PlaylistViewModel loading a stored playlist through PlaylistRepository and
 * showing it as a filterable channel list. Playlists are written to temp files or served by a JDK
 * HttpServer. Their path, title and optional fallback path reach the model through a
 * SavedStateHandle, as navigation arguments would. The channels flow is turned into LiveData and
 * observed, and the main looper is polled until a non-loading value appears. Later calls to
 * selectGroup, searchQuery or toggleFavourite are checked by waiting for a list that matches a
 * condition.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.room.Room
import com.android.vending.di.MyDatabase
import com.android.vending.models.PlaylistItem
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The playlist screen's view model reading stored playlists of each format through PlaylistLoader. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaylistLoaderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, MyDatabase::class.java).build()

    @After
    fun close() = db.close()

    /**
     * Each call writes a fresh temp file, so models within one test never share a source.
     */
    private fun model(text: String): PlaylistViewModel {
        val file = File.createTempFile("playlist", ".m3u").apply { writeText(text) }
        val args = SavedStateHandle(mapOf("path" to file.path, "title" to "Mine"))
        // Every dependency is built directly over the in-memory database, so no Koin graph is
        // needed.
        return PlaylistViewModel(args, PlaylistRepository(app, Json), UserPrefs(db), app, GeoChecker(app))
    }

    /** Runs the main looper until the shown state is no longer loading (and [until] holds), then gives it. */
    private fun shown(model: PlaylistViewModel, until: (Any?) -> Boolean = { true }): Any? {
        // asLiveData collects the flow only while the LiveData is observed, hence the observer on
        // the next line.
        val data = model.channels.asLiveData()
        data.observeForever {}
        val end = System.currentTimeMillis() + 5000
        // Keeps polling while nothing has arrived, loading is shown or the extra condition fails,
        // for up to 5 s. The last value is returned even after a timeout, so the assertion shows
        // what was there.
        while ((data.value == null || data.value is LoadingState || !until(data.value)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return data.value
    }

    @Test
    fun m3uGivesItsChannelsGroupsAndHeaders() {
        // The tag lines between an EXTINF line and its URL belong to that channel. They carry the
        // licence type and key, the referrer, agent and origin, and a JSON cookie, and the
        // expected item holds these next to its name, group, logo and link.
        val model = model(
            """
            #EXTM3U
            #EXTINF:-1 tvg-logo="http://l/news.png" group-title="News",News One
            #KODIPROP:inputstream.adaptive.license_type=clearkey
            #KODIPROP:inputstream.adaptive.license_key=k1:v1
            #EXTVLCOPT:http-referrer=http://ref/
            #EXTVLCOPT:http-user-agent=Agent
            #EXTVLCOPT:http-origin=http://origin
            #EXTHTTP:{"cookie":"c=1"}
            http://s/1.m3u8
            #EXTINF:-1 group-title="Sport",Sport One
            http://s/2.m3u8
            """.trimIndent()
        )
        // Observed so that categories holds a current value for the check below.
        model.categories.observeForever {}
        val all = shown(model) as List<*>
        assertEquals(
            PlaylistItem("News One", "News", "http://l/news.png", "http://s/1.m3u8", "Agent", "http://ref/", "http://origin",
                "c=1", "k1:v1", "clearkey", null, false),
            all[0]
        )
        // Channels keep the order they have in the file.
        assertEquals(listOf("News One", "Sport One"), all.map { (it as PlaylistItem).name })
        // The next channel gets none of the first one's headers
        assertEquals(PlaylistItem("Sport One", "Sport", null, "http://s/2.m3u8", null, null, null, null, null, null, null, false), all[1])
        // All is expected first, followed by each group found.
        assertEquals(listOf("All", "News", "Sport"), model.categories.value)

        // Filtering arrives asynchronously, so the wait adds a size condition to skip the
        // still-unfiltered list.
        model.selectGroup("Sport")
        assertEquals(listOf("http://s/2.m3u8"), (shown(model) { (it as List<*>).size == 1 } as List<*>).map { (it as PlaylistItem).link })
        model.selectGroup("All")
        // Back on All, the lowercase query is expected to match News One regardless of case.
        model.searchQuery.value = "news"
        assertEquals(listOf("News One"), (shown(model) { (it as List<*>).size == 1 } as List<*>).map { (it as PlaylistItem).name })
    }

    @Test
    fun httpPlaylistFallsBackToItsSecondLinkWithTheLinksHeaders() {
        val seen = mutableMapOf<String, String?>()
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Only /list.m3u has a body. Other paths get a 404 with no body (length -1). The headers
        // of the one successful request are recorded for the checks below.
        server.createContext("/") { exchange ->
            val body = if (exchange.requestURI.path == "/list.m3u") "#EXTINF:-1,One\nhttp://s/1.m3u8".toByteArray() else null
            if (body != null) {
                seen["x-test"] = exchange.requestHeaders.getFirst("x-test")
                seen["Referer"] = exchange.requestHeaders.getFirst("Referer")
            }
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        server.start()
        try {
            val host = "http://localhost:${server.address.port}"
            // The primary path answers 404. The fallback carries its headers after a vertical bar
            // as URL-encoded name and value, so the Referer should reach the server decoded.
            val args = SavedStateHandle(mapOf("path" to "$host/gone.m3u", "title" to "Mine", "fallbackPath" to "$host/list.m3u|Referer=http%3A%2F%2Fr%2F"))
            val model = PlaylistViewModel(args, PlaylistRepository(app, Json), UserPrefs(db), app, GeoChecker(app))
            assertEquals(listOf("One"), (shown(model) as List<*>).map { (it as PlaylistItem).name })
            assertEquals("http://r/", seen["Referer"])
            // Only the header's shape is checked: exactly twelve digits.
            assertTrue(seen["x-test"]!!.matches(Regex("\\d{12}")))
            // Once the fallback succeeds, errorState is expected to hold the fallback's header
            // map.
            assertEquals(mapOf("Referer" to "http://r/"), model.errorState.value)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun jsonListAndChannelsObjectAreRead() {
        // A null logoUrl must still decode, in both the bare array and the object with a channels
        // array.
        val entry = """{"name":"A","group":"G","logoUrl":null,"url":"http://a/1"}"""
        assertEquals(listOf("http://a/1"), (shown(model("[$entry]")) as List<*>).map { (it as PlaylistItem).link })
        assertEquals(listOf("http://a/1"), (shown(model("""{"channels":[$entry]}""")) as List<*>).map { (it as PlaylistItem).link })
    }

    @Test
    fun cfp1PlaylistEndsInTheLoadersError() {
        // The loader cannot decrypt this content, so the shown state is expected to become an
        // ErrorMessage carrying its text, not an empty list.
        val state = shown(model("CFP1.abcdef"))
        assertTrue(state is ErrorMessage)
        assertEquals("Unable to decrypt playlist", (state as ErrorMessage).text)
    }

    @Test
    fun toggledChannelIsMarkedFavourite() {
        val model = model("#EXTINF:-1,One\nhttp://s/1.m3u8")
        val item = (shown(model) as List<*>).single() as PlaylistItem
        // The list is expected to re-emit with the flag set, so the wait condition below is the
        // flag itself.
        model.toggleFavourite(item)
        val marked = shown(model) { ((it as List<*>).single() as PlaylistItem).isFav } as List<*>
        assertTrue((marked.single() as PlaylistItem).isFav)
    }
}
