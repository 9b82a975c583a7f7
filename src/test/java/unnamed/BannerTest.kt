/*
 * Exercises the banner slot through the real App under Robolectric. Each test saves a RemoteConfig
 * through ConfigManager, then opens MainActivity or PlayerActivity and inspects the views the
 * banner code added. The web banner is checked for what it loads and which loads leave as an
 * ACTION_VIEW intent. The image banner is checked for filling the player's slot and opening its
 * link. UnlockManager is checked for adding nothing once banners are off.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import com.android.vending.activities.MainActivity
import com.android.vending.fragments.HomeFragment
import com.android.vending.player.PlayerActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The banner slot (issue 8, job 22) through the real App: the config saved by ConfigManager.saveConfig under "ass"
 * turns on rule 4's web banner or the image banner, which fill Home's footer and the player's banner slot.
 */
@RunWith(RobolectricTestRunner::class)
class BannerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("rtstv", Context.MODE_PRIVATE)
    /**
     * A loopback address, so no banner URL leaves the machine.
     */
    private val link = "http://127.0.0.1:9/banner"

    @Before
    fun noOutsideHost() {
        // Clears any settings file another test pointed Firebase Remote Config at, so its values
        // do not carry over.
        System.clearProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY)
        ApiHost.baseUrl = "http://127.0.0.1:9/"
    }

    private fun save(config: RemoteConfig) {
        val koin = GlobalContext.get()
        // The other two ConfigManager dependencies come from the App's running Koin graph, so the
        // config is saved the same way the App saves it.
        ConfigManager(prefs, koin.get(), koin.get()).saveConfig(AppData(adSettings = config))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get().also { idle() }

    /**
     * Flattens a view tree depth first, root included, so a WebView nested anywhere in Home's list
     * can be found.
     */
    private fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun rule4WebBannerFillsHomesFooterAndOnlyATappedLinkLeavesTheApp() {
        // Eight rules, indexes 0 to 7, with only index 4 enabled and carrying the banner link.
        save(RemoteConfig(rules = (0..7).map { if (it == 4) ChannelRule(enabled = true, links = listOf(link)) else ChannelRule() }))
        val main = main()
        val home = main.navHostFragment.childFragmentManager.primaryNavigationFragment as HomeFragment
        val web = all(home.binding.recycler).filterIsInstance<WebView>().single()
        assertEquals(link, shadowOf(web).lastLoadedUrl)

        // The banner's own loads stay inside; a link the user touched opens outside
        val client = shadowOf(web).webViewClient
        // false keeps the load inside the WebView, and no activity starts because no touch has
        // been seen yet.
        assertFalse(client.shouldOverrideUrlLoading(web, request("http://127.0.0.1:9/frame")))
        assertNull(shadowOf(main).nextStartedActivity)
        val now = SystemClock.uptimeMillis()
        // A real ACTION_DOWN marks the next load as the user's, so that URL is expected to open
        // outside as an ACTION_VIEW intent.
        web.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertTrue(client.shouldOverrideUrlLoading(web, request("http://127.0.0.1:9/offer")))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("http://127.0.0.1:9/offer", opened.dataString)

        // Banners off: nothing is added
        save(RemoteConfig())
        // Created after banners are turned off, with the same preferences the config was saved to.
        val off = UnlockManager(app, prefs, GlobalContext.get().get())
        val slot = LinearLayout(main)
        off.showBanner(main, slot)
        assertEquals(0, slot.childCount)
        assertFalse(off.isBannerAvailable())
    }

    @Test
    fun imageBannerFillsThePlayersSlotAndItsClickOpensTheLink() {
        save(RemoteConfig(banner = BannerConfig(enabled = true, imageUrl = "http://127.0.0.1:9/banner.png", link = link)))
        val main = main()
        MainActivity.playStream(main, "http://127.0.0.1:9/live.m3u8", 0, null, "", emptyMap<String, String>(), null, "Match", "", 0)
        val player = Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Runs pending main-thread work so the banner can fill the slot before it is checked.
        idle()
        val slot = player.binding.adBanner
        assertEquals(View.VISIBLE, slot.root.visibility)
        val image = slot.container.getChildAt(0) as ImageView
        // Exactly one child: the image banner adds a single ImageView to the container.
        assertEquals(1, slot.container.childCount)

        image.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(link, opened.dataString)
    }
}
