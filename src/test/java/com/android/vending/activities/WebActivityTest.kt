/*
 * Opens WebActivity through WebIntents.createIntent with a link and a showTime, then checks the
 * scheme check, the loaded URL and the countdown. The shadow WebView renders nothing, so tests
 * that need the after-load state call the installed client's onPageFinished themselves. The
 * countdown is advanced by idling the main looper for set durations.
 */
package com.android.vending.activities

import android.app.Activity
import android.app.Application
import android.view.View
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.WebIntents

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * showTime -1, the default, opens the page with no countdown.
     */
    private fun open(link: String, showTime: Int = -1) =
        Robolectric.buildActivity(WebActivity::class.java, WebIntents.createIntent(showTime, app, link)).setup().get()

    @Test
    fun aLinkThatIsNotHttpFinishesAtOnce() {
        assertTrue(open("file:///sdcard/page.html").isFinishing)
    }

    @Test
    fun anHttpLinkIsLoaded() {
        val activity = open("http://127.0.0.1:8080/scores")
        assertFalse(activity.isFinishing)
        assertEquals("http://127.0.0.1:8080/scores", shadowOf(activity.webView).lastLoadedUrl)
    }

    @Test
    fun withoutATimerTheBackButtonShowsAndTheCloseBoxHides() {
        val activity = open("https://127.0.0.1/page")
        shadowOf(activity.webView).webViewClient.onPageFinished(activity.webView, "https://127.0.0.1/page")
        assertEquals(View.VISIBLE, activity.binding.backButton.visibility)
        assertEquals(View.GONE, activity.binding.closeButton.visibility)
    }

    @Test
    fun thePageTimerClosesWithResultOk() {
        val activity = open("https://127.0.0.1/reward", showTime = 2)
        val webView = activity.webView
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://127.0.0.1/reward")
        // With showTime 2, one second leaves 2 - 1 = 1 shown and the activity still open. The next
        // second reaches zero and finishes with RESULT_OK.
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(1))
        assertEquals("1", activity.binding.timeText.text.toString())
        assertFalse(activity.isFinishing)

        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
