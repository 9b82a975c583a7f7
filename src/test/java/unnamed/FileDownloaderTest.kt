/*
 * Robolectric tests of FileDownloader fetching an update file into the cache directory. When bytes
 * are already on disk, it resumes with a Range request. Each download runs in a blocking coroutine
 * that starts collecting progressFlow, calls downloadFile, then cancels the collector, so the
 * returned list holds every event emitted during that call. Tests set the starting length by
 * writing or deleting the target file before downloading.
 */
package unnamed

import android.app.Application
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileDownloaderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer().apply { start(java.net.InetAddress.getLoopbackAddress(), 0) }
    /**
     * The path the downloader is expected to write to; its length before a call decides whether a
     * Range header is sent.
     */
    private val file = File(app.cacheDir, "update.apk")

    @After
    fun stop() = server.shutdown()

    private fun download(): List<DownloadEvent> = runBlocking {
        // A fresh downloader for each call; the client is lazy, so it is built only if a request
        // is made.
        val downloader = FileDownloader(app, app.getSharedPreferences("rtstv", 0), lazy { OkHttpClient() })
        val events = mutableListOf<DownloadEvent>()
        // UNDISPATCHED runs the collector up to its first suspension at once, so it is subscribed
        // before downloadFile can emit anything.
        val collector = launch(start = CoroutineStart.UNDISPATCHED) { downloader.progressFlow.toList(events) }
        downloader.downloadFile(server.url("/app.apk").toString())
        // Cancelled so runBlocking can return; events keeps everything collected so far.
        collector.cancel()
        events
    }

    @Test
    fun resumesAfterTheBytesAlreadyOnDisk() {
        // Four bytes on disk, so the request should ask for bytes from offset 4, and the six-byte
        // 206 body is appended to make ten.
        file.writeText("0123")
        server.enqueue(MockResponse().setResponseCode(206).setBody("456789"))

        val events = download()

        assertEquals("bytes=4-", server.takeRequest().getHeader("Range"))
        assertEquals("0123456789", file.readText())
        assertEquals(DownloadStarted, events.first())
        // The event just before Completed is the last progress report, at 100 percent.
        assertEquals(100, (events[events.size - 2] as DownloadProgress).progress)
        assertEquals(DownloadCompleted, events.last())
    }

    @Test
    fun aCompleteFileIsNotFetchedAgain() {
        file.delete()
        server.enqueue(MockResponse().setBody("0123456789"))
        download()
        // No file existed, so the first request carries no Range header.
        assertNull(server.takeRequest().getHeader("Range"))

        // The second call finds the whole file and emits only Completed, and a request count of 1
        // shows that no second request was sent.
        assertEquals(listOf(DownloadCompleted), download())
        assertEquals(1, server.requestCount)
    }

    @Test
    fun aServerErrorReportsFailure() {
        file.delete()
        server.enqueue(MockResponse().setResponseCode(500))
        // A 500 answer fails right after the start event, with no progress reported.
        assertEquals(listOf(DownloadStarted, DownloadFailed), download())
    }

    @Test
    fun aDroppedConnectionReportsFailureAndLetsGoOfTheFile() {
        file.delete()
        // The body is large enough that the connection drops while it is still being read.
        server.enqueue(MockResponse().setBody("0".repeat(64 * 1024)).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY))
        assertEquals(DownloadFailed, download().last())
        // Lists the targets of this process's open file descriptors, so if the file's path is
        // absent, its stream was closed after the failure.
        val open = File("/proc/self/fd").listFiles()!!.mapNotNull { runCatching { Files.readSymbolicLink(it.toPath()).toString() }.getOrNull() }
        assertFalse(file.canonicalPath in open)
    }
}
