/*
 * Starts MainActivity with every API file answering 404, then drives it as a user would, through
 * clicks, touches, drawer menu actions and key events, running the main looper after each so
 * navigation and dialogs settle, and checks destinations, started intents, preferences and the
 * default exception handler.
 */
package com.android.vending.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import com.android.vending.player.PlayerActivity
import com.calrolin.sports.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.CrashHandler
import unnamed.MainScreenHost
import unnamed.lockRules

/** The main screen through the real App: phone and TV chrome, the bottom bar, the drawer's stream dialog and crash switch, back. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The preferences the crash switch writes.
     */
    private val prefs = app.getSharedPreferences("rtstv", Context.MODE_PRIVATE)
    @get:Rule
    val host = MainScreenHost(emptyMap()) // the API host on loopback: every content file answers 404

    /**
     * visible() attaches the window so views are measured and laid out, which the bottom bar's
     * width and the isShown checks depend on.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get().also { idle() }

    /**
     * Runs the tasks already due on the main looper without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun destination(main: MainActivity) = main.navController.currentDestination!!.id

    private fun drawerItem(main: MainActivity, id: Int) {
        // Performs the item's action as if it were chosen, with no drawer opened.
        main.binding.navView.menu.performIdentifierAction(id, 0)
        idle()
    }

    /** Opens the drawer's network stream dialog, fills the URL and taps play; gives the dialog. */
    private fun playNetworkStream(main: MainActivity, url: String, advanced: Map<Int, String> = emptyMap()): android.app.Dialog {
        drawerItem(main, R.id.network_stream_nav)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.url_input)!!.setText(url)
        // The advanced box is ticked before its fields are filled; each entry maps a field id to
        // its text.
        if (advanced.isNotEmpty()) {
            dialog.findViewById<CheckBox>(R.id.adv)!!.isChecked = true
            advanced.forEach { (id, text) -> dialog.findViewById<EditText>(id)!!.setText(text) }
        }
        dialog.findViewById<View>(R.id.play_btn)!!.performClick()
        idle()
        return dialog
    }

    @Test
    fun onAPhoneTheBottomBarSwitchesTheTopDestinations() {
        val main = start()
        assertEquals(View.VISIBLE, main.binding.toolbar.visibility)
        assertEquals(View.GONE, main.binding.tvTopBar.visibility)
        assertEquals(R.id.navigation_home, destination(main))
        val bar = main.binding.bottomBar
        assertTrue(bar.width > 0)

        // The order ends on home, so the loop also checks the way back from the other tabs.
        for ((index, id) in listOf(1 to R.id.navigation_sports, 2 to R.id.catFragment, 0 to R.id.navigation_home)) {
            // Centre of slot index among three equal slots: with a 900 px bar, index 1 gives x =
            // 450.
            val x = bar.width * (index + 0.5f) / 3
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, bar.height / 2f, 0))
            idle()
            assertEquals(id, destination(main))
            assertEquals(index, bar.itemActiveIndex)
        }
    }

    @Test
    @Config(qualifiers = "television")
    fun onATvTheTopBarButtonsNavigateAndUpDoesNotThrow() {
        val main = start()
        assertEquals(View.GONE, main.binding.toolbar.visibility)
        assertTrue(main.binding.tvTopLayout.sportsButton.isShown)
        assertNull(main.binding.navView.menu.findItem(R.id.multi_pip))

        main.binding.tvTopLayout.catsButton.performClick()
        idle()
        assertEquals(R.id.catFragment, destination(main))
        // Up from a top tab returns home because each top-bar navigation pops to the start
        // destination first.
        main.onSupportNavigateUp()
        idle()
        assertEquals(R.id.navigation_home, destination(main))
    }

    @Test
    @Config(qualifiers = "television")
    fun onATvBackFromTheLastOfSeveralTabsGoesHome() {
        val main = start()
        // After three tabs the back stack holds only home and favourites, because each TV
        // navigation first pops to the start destination, so one back reaches home.
        listOf(main.binding.tvTopLayout.sportsButton, main.binding.tvTopLayout.catsButton, main.binding.tvTopLayout.favButton)
            .forEach { it.performClick(); idle() }
        assertEquals(R.id.favouriteFragment, destination(main))
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.navigation_home, destination(main))
    }

    @Test
    fun theNetworkStreamDialogRejectsABadUrlAndPlaysAGoodOne() {
        val main = start()
        val dialog = playNetworkStream(main, "not a url")
        // The bad URL leaves the dialog open with the invalid_url error and starts nothing.
        assertEquals(main.getString(R.string.invalid_url), dialog.findViewById<EditText>(R.id.url_input)!!.error?.toString())
        assertNull(shadowOf(main).nextStartedActivity)

        // The same dialog is reused: a valid URL now starts PlayerActivity with the URL as query
        // and the network stream title.
        dialog.findViewById<EditText>(R.id.url_input)!!.setText("http://127.0.0.1:9/live.m3u8")
        dialog.findViewById<View>(R.id.play_btn)!!.performClick()
        idle()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component!!.className)
        assertEquals("http://127.0.0.1:9/live.m3u8", started.getStringExtra("query"))
        assertEquals(main.getString(R.string.network_stream), started.getStringExtra("displayTitle"))
    }

    @Test
    fun advancedFieldsGiveHeadersAndTheDrmLicenceAfterTheBar() {
        val main = start()
        // The text after the bar holds options: drmLicense and drmScheme come back as api in the
        // form licence*scheme, here k1*clearkey, and the query keeps only the part before the bar.
        playNetworkStream(
            main, "http://127.0.0.1:9/live.mpd|drmScheme=clearkey&drmLicense=k1",
            mapOf(R.id.ua_input to "UA", R.id.ref_input to "http://ref/", R.id.origin_input to " ")
        )
        val started = shadowOf(main).nextStartedActivity
        assertEquals("http://127.0.0.1:9/live.mpd", started.getStringExtra("query"))
        assertEquals("k1*clearkey", started.getStringExtra("api"))
        val headers = started.getBundleExtra("headers")!!
        // The blank Origin is left out, so only the two filled header fields become headers.
        assertEquals(setOf("User-Agent", "Referer"), headers.keySet())
        assertEquals("http://ref/", headers.getString("Referer"))
    }

    @Test
    fun theUrlEndIconPastesIntoTheEmptyFieldAndClearsAFilledOne() {
        val main = start()
        drawerItem(main, R.id.network_stream_nav)
        val dialog = ShadowDialog.getLatestDialog()
        val url = dialog.findViewById<EditText>(R.id.url_input)!!
        val icon = dialog.findViewById<View>(R.id.url_container)!!.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!
        (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("url", "http://127.0.0.1:9/live.m3u8"))
        // In the empty field the end icon pastes the clipboard; once the field is filled the icon
        // acts as clear, so the second click empties it.
        icon.performClick()
        assertEquals("http://127.0.0.1:9/live.m3u8", url.text.toString())
        icon.performClick()
        assertEquals("", url.text.toString())
    }

    @Test
    fun aChannelLockedByRuleSevenOpensTheUnlockScreenInsteadOfThePlayer() {
        // The rules list is positional; only entry 7 is enabled, and it locks this stream.
        lockRules("""{"rules":[{},{},{},{},{},{},{},{"enabled":true,"message":"all"}]}""")
        val main = start()
        playNetworkStream(main, "http://127.0.0.1:9/live.m3u8")
        val started = shadowOf(main).nextStartedActivity
        assertEquals(AlertNew::class.java.name, started.component!!.className)
        assertEquals(PlayerActivity::class.java.name, started.getStringExtra("destination"))
    }

    @Test
    fun theCrashSwitchFlipsThePrefAndTheHandler() {
        val main = start()
        val item = main.binding.navView.menu.findItem(R.id.crash_handle_nav)
        val switch = item.actionView!!.findViewById<SwitchCompat>(R.id.menu_switch)!!

        drawerItem(main, R.id.crash_handle_nav)
        // The default of true in this read proves the pref was written as false, not merely
        // absent; the next read uses false for the same reason.
        assertFalse(prefs.getBoolean("has_crash_handling", true))
        assertFalse(switch.isChecked)
        assertEquals("Enable Crash Handling", item.title.toString())

        val platform = Thread.UncaughtExceptionHandler { _, _ -> }
        // Installed before switching on, so this is the handler CrashHandler replaces and must put
        // back.
        Thread.setDefaultUncaughtExceptionHandler(platform)
        drawerItem(main, R.id.crash_handle_nav)
        assertTrue(prefs.getBoolean("has_crash_handling", false))
        assertTrue(switch.isChecked)
        assertSame(CrashHandler.INSTANCE, Thread.getDefaultUncaughtExceptionHandler())

        drawerItem(main, R.id.crash_handle_nav) // off again: the handler it replaced is back
        assertSame(platform, Thread.getDefaultUncaughtExceptionHandler())
    }

    @Test
    fun backTwiceWithinTwoSecondsFinishes() {
        val main = start()
        fun back() {
            main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            idle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the clock as after a real start

        back()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // After 3 s the first press has expired, so this press counts as a new first one and the
        // press right after it finishes.
        back() // too late: only the toast again
        assertFalse(main.isFinishing)
        back()
        assertTrue(main.isFinishing)
    }
}
