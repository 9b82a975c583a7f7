/*
 * Drives an end-to-end start under Robolectric: pointApiHostAt serves a folder and writes the
 * config, the test builds Splash, runUntil advances the main looper until a condition holds, and
 * show saves a screenshot and prints the visible text. The server process lives in a field so stop
 * can kill it after every test, including a failed one.
 */
package com.android.vending

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.vending.activities.MainActivity
import com.android.vending.activities.Splash
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start: the launcher activity (Splash) through the real App and manifest, its API host pointed (remote config
 * `cric_api2`) at a folder served over loopback by `python3 -m http.server`. The main looper runs until MainActivity
 * shows the folder's events; the screen is saved as target/start/screen.png and its visible text printed.
 * `mvn -B test -Dtest=StartTest -Dstart.content=<folder>` serves another folder (default src/test/start-content);
 * `-Dstart.content=none` starts with no server: Splash shows its network error.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    private var server: Process? = null

    @After
    fun stop() {
        server?.destroy()
    }

    /** Serves [folder] on a free loopback port, or names a closed port when [folder] is null; gives the config file. */
    private fun pointApiHostAt(folder: String?): File {
        // Binding port 0 asks the system for a free port; the socket is closed right away so the
        // server can take it.
        val port = ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { it.localPort }
        if (folder != null) {
            server = ProcessBuilder("python3", "-m", "http.server", "$port", "--bind", "127.0.0.1", "--directory", folder)
                .redirectErrorStream(true).redirectOutput(File("target/start-server.log")).start()
            // Polls up to 200 times at 25 ms, about 5 s, for a connection to succeed; if none
            // does, the test goes on regardless.
            for (i in 0 until 200) {
                if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) break
                Thread.sleep(25)
            }
        }
        val config = File("target/start/remote-config.properties").apply { parentFile.mkdirs() }
        // With no folder nothing listens on the port, so every request to the API host is refused.
        config.writeText("cric_api2 = http://127.0.0.1:$port/\n")
        System.setProperty("firebase.remoteconfig", config.path)
        return config
    }

    /** Runs the main looper (and the clock) until [done] gives a value. */
    private fun <T : Any> runUntil(done: () -> T?): T? {
        // 1500 rounds of 20 ms give 30 s of looper time; the 5 ms real sleep lets background
        // threads, such as network work, make progress between rounds. Gives null when the rounds
        // run out.
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            done()?.let { return it }
            Thread.sleep(5)
        }
        return null
    }

    private fun visibleText(view: View): List<String> = when {
        // Hidden views and their children add nothing; a TextView, buttons and fields included,
        // adds its text if not blank, and a group adds its children's texts in order.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleText(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(activity: Activity): List<String> {
        val root = activity.window.decorView
        // createBitmap rejects a zero width or height, hence at least 1 × 1 for a view not yet
        // laid out.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val text = visibleText(root)
        println("${activity.javaClass.simpleName} shows:\n" + text.joinToString("\n") { "  $it" })
        return text
    }

    @Test
    fun start() {
        // An empty property also falls back to the default folder.
        val folder = System.getProperty("start.content")?.takeIf { it.isNotEmpty() } ?: "src/test/start-content"
        pointApiHostAt(folder.takeIf { it != "none" })
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        if (folder == "none") {
            val error = runUntil { splash.binding4.networkError.root.takeIf { it.isShown } }
            show(splash)
            assertTrue(error != null)
            return
        }

        // Splash's started intent is replayed to build MainActivity, so it receives whatever
        // extras Splash put in.
        val next = runUntil { shadowOf(splash).nextStartedActivity }!!
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().get()
        val served = File(folder, "categories/live-events.txt").readText()
        // Success is any visible text longer than 3 characters found in the served events file;
        // the length limit keeps a short label or number that happens to occur in the file from
        // counting.
        val text = runUntil { visibleText(main.window.decorView).takeIf { shown -> shown.any { it.length > 3 && it in served } } }

        show(main)
        assertTrue(text != null)
    }
}
