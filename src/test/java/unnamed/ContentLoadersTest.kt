/*
 * Robolectric tests of how the screens' view models, and ApiHost itself, fetch JSON content files
 * through the network layer. A loopback MockWebServer serves a mutable map of file names to
 * bodies, so each test fills the map before it builds the model that reads it. ApiHost.baseUrl is
 * pointed at that server before every test. Loading finishes off the test thread, so results are
 * read by idling the main looper in a poll loop until a value appears. MainScreenHost and
 * runLooperUntil bundle the same setup and polling for tests that drive the main screen.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModel
import com.drake.net.NetApp
import com.drake.net.exception.NetException
import java.net.InetAddress
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A loopback server of the given files by path; other paths answer 404. */
fun fileServer(files: Map<String, String>) = MockWebServer().apply {
    // The request path, minus its leading slash, is looked up in the map only when a request
    // arrives. Entries added after the server starts are therefore still served; for example, a
    // request for /cats.txt is answered with the value stored under cats.txt.
    dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest) =
            files[request.path!!.removePrefix("/")]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404)
    }
    // Port 0 lets the system choose a free port, and server.url carries that port, so every base
    // URL is read from the server instead of being fixed.
    start(InetAddress.getLoopbackAddress(), 0)
}

/** Saves the ads and lock settings as ConfigManager does ("ass", encoded). */
fun lockRules(json: String) = RuntimeEnvironment.getApplication().getSharedPreferences("rtstv", 0).edit()
    .putString("ass", PrefsEncoder.encode(json)).commit()

/**
 * The main screen's test host: the API host on a loopback [fileServer] of [files], no lock rules, and afterwards the
 * server shut and the default crash handler that App replaces put back.
 */
class MainScreenHost(files: Map<String, String>) : ExternalResource() {
    // Built as soon as the rule is constructed, so the URL is known before before() runs.
    val server = fileServer(files)
    private var handler: Thread.UncaughtExceptionHandler? = null

    override fun before() {
        // Captured before the test because App installs its own default crash handler, and after()
        // must put this one back.
        handler = Thread.getDefaultUncaughtExceptionHandler()
        ApiHost.baseUrl = server.url("/").toString()
        // An empty JSON object saves no rules, so no channel is locked while the test runs.
        lockRules("{}")
    }

    override fun after() {
        server.shutdown()
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }
}

/** Runs the main looper (and its clock) until [done], for at most about 10 s of real time; false if it never came. */
fun runLooperUntil(done: () -> Boolean): Boolean {
    // The deadline uses wall time, because the looper's clock below is virtual and moves only when
    // idled.
    val end = System.currentTimeMillis() + 10000
    while (true) {
        // Each pass advances the virtual clock by 20 ms, so delayed messages also fire. The short
        // sleep that follows gives background threads time to deliver.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return true
        if (System.currentTimeMillis() > end) return false
        Thread.sleep(5)
    }
}

/** The content files of the API host, loaded by the screens' view models through the network layer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentLoadersTest {
    /**
     * Mutable so each test can add files after the server has started; the dispatcher reads the
     * map on every request.
     */
    private val files = mutableMapOf<String, String>()
    private val server = fileServer(files)

    @Before
    fun serve() {
        // The network library needs an application context before its first request.
        NetApp.context = RuntimeEnvironment.getApplication()
        ApiHost.baseUrl = server.url("/").toString()
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Polls up to 500 times, idling the main looper and then sleeping 10 ms, so the wait is about
     * 5 s plus looper work. The first non-null read is returned, and the test fails if none comes.
     */
    private fun <T : Any> await(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    @Test
    fun homeCountsEventsPerCategoryAndTab() {
        val now = System.currentTimeMillis()
        // Tennis has no events, so only All and Cricket are expected among the categories below.
        files["eventCats.txt"] = """[{"name":"All"},{"name":"Cricket"},{"name":"Tennis"}]"""
        files["categories/live-events.txt"] = """[
            {"id":1,"title":"A v B","category":"Cricket","schedule":{"start":${now - 60000},"end":${now + 60000}}},
            {"id":2,"title":"C v D","category":"Cricket"},
            {"id":3,"title":"E v F","category":"Football","details":{"teamAName":"E"}}]"""
        // Built only after the files exist, since the model starts loading on its own.
        val model = HomeViewModel()

        // Skips the loading state, so the first settled status is the one checked.
        val status = await { model.status.value?.takeIf { it !is LoadingState } }

        assertEquals(3, ((status as SuccessState).data as List<*>).size)
        // All counts every event (3) and is selected. Cricket counts events 1 and 2. Football has
        // events but is not a listed category, and Tennis has none, so neither gets an option.
        assertEquals(listOf(FilterOption("All", 3, true), FilterOption("Cricket", 2, false)), model.categories.value)
        assertEquals("All (3)", model.tabTitles.value[0])
        // Only event 1 has a schedule whose start and end enclose now (one minute either side), so
        // the Live tab counts 1.
        assertEquals("Live (1)", model.tabTitles.value[1])
    }

    @Test
    fun channelsAndCategoriesLoadTheirLists() {
        files["categories/sports.txt"] = """[{"id":7,"title":"Sports 1","url":"http://s/1.m3u8","logo":"l.png"}]"""
        // The extra field has no counterpart in Cat, so decoding is expected to ignore it rather
        // than fail.
        files["cats.txt"] = """[{"title":"Cricket","url":"http://p/c.m3u","extra":1}]"""
        val channels = ChannelsViewModel(androidx.lifecycle.SavedStateHandle()).channels
        // An observer is attached first, because a LiveData may compute its value only while it is
        // active.
        channels.observeForever {}
        val cats = CatViewModel().apply { load() }

        val channelList = (await { channels.value as? SuccessState }).data as List<*>
        val catList = (await { cats.source.value as? SuccessState }).data as List<*>

        assertEquals(EventItem2(id = 7, title = "Sports 1", url = "http://s/1.m3u8", logo = "l.png"), channelList.single())
        assertEquals(Cat(title = "Cricket", url = "http://p/c.m3u"), catList.single())
    }

    @Test
    fun appConfigIsDecoded() {
        files["app_new.txt"] = """{"message":"Hi","website":"http://w","adSettings":{"ads":{"enabled":true}},"cashravenEnabled":false}"""

        // Called in a blocking coroutine with no view model in between.
        val config = runBlocking { ApiHost.requestAppConfig() }

        assertEquals("Hi", config.message)
        assertEquals("http://w", config.website)
        assertEquals(true, config.adSettings.ads.enabled)
        assertEquals(false, config.cashravenEnabled)
    }

    @Test
    fun missingFileIsNetException() {
        val model = object : ViewModel() {}
        // The map is empty here, so each kind's file gets a 404, and every kind is expected to
        // surface as NetException.
        for (kind in listOf(6, 9, 10, 11, 13)) {
            assertThrows(NetException::class.java) { runBlocking { model.fetchContent<Any>(kind) } }
        }
    }
}
