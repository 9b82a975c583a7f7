/*
 * Runs the real App and starts MainActivity from the intent Splash produces, with Remote Config's
 * cric_api2 pointed at a loopback server that serves the files map. Each test reaches a screen by
 * navigating the activity's NavController, idles the main looper, and drives the shown fragment's
 * views, dialogs and popup menus. It reads the DAO that the App's Koin graph holds. Loads and DAO
 * writes finish later, so checks wait with runLooperUntil and assert its result, and a condition
 * that is never met fails the test.
 */
package com.android.vending.fragments

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.vending.activities.MainActivity
import com.android.vending.activities.Splash
import com.android.vending.di.MyDatabase
import com.android.vending.models.M3UPlaylist
import com.android.vending.models.Notification
import com.android.vending.player.PlayerActivity
import com.calrolin.sports.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import unnamed.PlaylistDao
import unnamed.fileServer
import unnamed.runLooperUntil

/**
 * The user's playlists, a playlist's channels, the favourites and the notifications, through the real App and
 * MainActivity as Splash starts it (its API host pointed at a loopback server), each screen reached with the activity's
 * NavController.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistScreensTest {
    /**
     * Mutable so that tests can add playlist files after the server is made. Keys are the paths
     * later passed to server.url.
     */
    private val files = mutableMapOf("app_new.txt" to """{"message":"Hi"}""")
    private val server = fileServer(files)
    private lateinit var main: MainActivity
    /**
     * A getter, so the DAO is looked up in the App's Koin graph at each use, after setup has
     * started it.
     */
    private val dao get() = KoinJavaComponent.get<PlaylistDao>(PlaylistDao::class.java)

    @Before
    fun start() {
        val config = File.createTempFile("remoteconfig", ".properties").apply { writeText("cric_api2 = " + server.url("/")) }
        System.setProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY, config.path)
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        lateinit var next: Intent
        // The assert makes setup fail when Splash never starts an activity. next is the intent it
        // started.
        assertTrue(runLooperUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null })
        // MainActivity is built from Splash's intent so it receives whatever extras Splash passes.
        // visible() lets isShown checks be true.
        main = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().get()
    }

    @After
    fun stop() {
        server.shutdown()
        System.clearProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY)
    }

    private fun open(destination: Int, args: Bundle? = null): Fragment {
        main.navController.navigate(destination, args)
        // Idling runs the fragment transaction, so primaryNavigationFragment is the new
        // destination and not the previous one.
        shadowOf(Looper.getMainLooper()).idle()
        return main.navHostFragment.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Collects text from shown TextViews, depth first. A hidden view drops its whole subtree, so
     * text inside a hidden row or error layout is ignored.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun Fragment.recycler(): RecyclerView = requireView().findViewById<RecyclerView>(R.id.recycler)!!

    /** The item view at [position] of the screen's list, once laid out. */
    private fun Fragment.item(position: Int): View {
        // findViewHolderForAdapterPosition gives null until the row is bound and laid out, hence
        // the wait. If the wait ends without a holder, the !! below throws.
        runLooperUntil { recycler().findViewHolderForAdapterPosition(position) != null }
        return recycler().findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * geo defaults to ALL, under which the geo check lets the playlist load in these tests.
     */
    private fun playlistArgs(path: String, geo: String = "ALL") =
        Bundle().apply { putString("path", path); putString("title", "Mine"); putString("geo", geo) }

    /**
     * null when the error view is missing or not shown, so waiting for a non-null value waits for
     * the error to appear.
     */
    private fun Fragment.errorText(): String? =
        requireView().findViewById<TextView>(R.id.error_des)?.takeIf { it.isShown }?.text?.toString()

    @Test
    fun theAddButtonsDialogSavesAPlaylistAndOpeningItShowsThePlaylistScreen() {
        val screen = open(R.id.playlistsFragment)
        screen.requireView().findViewById<View>(R.id.add_play_btn)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Menu item 1 is the choice that opens the add dialog. Its listener is called directly
        // instead of through a click on the popup.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(1))
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.title_input)!!.text = "Mine"
        dialog.findViewById<TextView>(R.id.path_input)!!.text = "not a link"
        dialog.findViewById<View>(R.id.save_btn)!!.performClick()
        // A path that is not a link sets the invalid_url error on its container and keeps the
        // dialog open.
        assertEquals(main.getString(R.string.invalid_url), dialog.findViewById<TextInputLayout>(R.id.path_container)!!.error)
        assertTrue(dialog.isShowing)

        val link = server.url("/mine.m3u").toString()
        dialog.findViewById<TextView>(R.id.path_input)!!.text = link
        dialog.findViewById<View>(R.id.save_btn)!!.performClick()
        assertFalse(dialog.isShowing)
        // The first row in a fresh database gets id 1, so the stored playlist equals
        // M3UPlaylist(1, "Mine", link).
        assertTrue(runLooperUntil { runBlocking { dao.getAll().first() } == listOf(M3UPlaylist(1, "Mine", link)) })
        assertTrue(runLooperUntil { "Mine" in texts(screen.recycler()) })

        screen.item(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping a saved playlist navigates to playlistFragment and passes its link as the path
        // argument.
        assertEquals(R.id.playlistFragment, main.navController.currentDestination!!.id)
        assertEquals(link, main.navController.currentBackStackEntry!!.arguments!!.getString("path"))
    }

    @Test
    fun anEditedPlaylistsDeleteButtonRemovesIt() {
        // A null id lets the database assign one. The row exists before the screen opens, so it is
        // the first item.
        runBlocking { dao.insert(M3UPlaylist(null, "Old", "http://127.0.0.1:1/old.m3u")) }
        val screen = open(R.id.playlistsFragment)
        screen.item(0).findViewById<View>(R.id.edit_btn)!!.performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertEquals("Old", dialog.findViewById<TextView>(R.id.title_input)!!.text.toString())
        // Delete removes the row from the DAO, and the list then empties.
        dialog.findViewById<View>(R.id.delete_btn)!!.performClick()

        assertTrue(runLooperUntil { runBlocking { dao.getAll().first() }.isEmpty() })
        assertTrue(runLooperUntil { screen.recycler().adapter!!.itemCount == 0 })
    }

    @Test
    fun aServedM3uShowsItsGroupTabsAndATapPlaysTheEntryWithItsHeaders() {
        // Two entries in two groups. The #EXTVLCOPT lines attach a referrer and a user agent to
        // the first entry only.
        files["list.m3u"] = """
            #EXTM3U
            #EXTINF:-1 group-title="News",News One
            #EXTVLCOPT:http-referrer=http://ref/
            #EXTVLCOPT:http-user-agent=Agent
            http://127.0.0.1:1/news.m3u8
            #EXTINF:-1 group-title="Sport",Sport One
            http://127.0.0.1:1/sport.m3u8
        """.trimIndent()
        // Navigates to the playlist graph with path, title and geo arguments, and the screen
        // fetches the served file.
        val screen = open(R.id.playlist_nav, playlistArgs(server.url("/list.m3u").toString()))
        assertTrue(runLooperUntil { screen.recycler().adapter!!.itemCount == 2 })
        val tabs = screen.requireView().findViewById<TabLayout>(R.id.tab_ly)!!
        // The tabs are All followed by each group in file order, so 2 groups give 3 tabs.
        assertEquals(listOf("All", "News", "Sport"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        screen.item(0).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component!!.className)
        assertEquals("http://127.0.0.1:1/news.m3u8", started.getStringExtra("query"))
        val headers = started.getBundleExtra("headers")!!
        // The referrer and user agent from the #EXTVLCOPT lines arrive as Referer and User-Agent
        // in the headers bundle.
        assertEquals("http://ref/" to "Agent", headers.getString("Referer") to headers.getString("User-Agent"))

        // Tab 2 is Sport, which leaves only Sport One, found by its image's content description.
        tabs.getTabAt(2)!!.select()
        assertTrue(runLooperUntil { screen.recycler().adapter!!.itemCount == 1 })
        assertEquals("Sport One", screen.item(0).findViewById<View>(R.id.channel_img)!!.contentDescription)
    }

    @Test
    fun aLongPressedChannelIsListedInFavouritesWhereALongPressRemovesIt() {
        // One entry with no group title.
        files["list.m3u"] = "#EXTM3U\n#EXTINF:-1,One\nhttp://127.0.0.1:1/one.m3u8"
        val screen = open(R.id.playlist_nav, playlistArgs(server.url("/list.m3u").toString()))
        screen.item(0).performLongClick()
        // A long press stores the channel as a favourite, with the entry's URL as its link.
        assertTrue(runLooperUntil { runBlocking { dao.getFavourites().first() }.map { it.link } == listOf("http://127.0.0.1:1/one.m3u8") })

        val favourites = open(R.id.favouriteFragment)
        assertTrue(runLooperUntil { "One" in texts(favourites.recycler()) })
        favourites.item(0).performLongClick()
        assertTrue(runLooperUntil { runBlocking { dao.getFavourites().first() }.isEmpty() })
        // When the last favourite is removed, the empty_error view is shown.
        assertTrue(runLooperUntil { favourites.requireView().findViewById<View>(R.id.empty_error)!!.isShown })
    }

    @Test
    fun theGeoCheckAndACfp1PlaylistShowTheirErrors() {
        files["list.m3u"] = "#EXTM3U\n#EXTINF:-1,One\nhttp://127.0.0.1:1/one.m3u8"
        // Geo XX makes the screen show geo_not_available instead of the channels.
        val elsewhere = open(R.id.playlist_nav, playlistArgs(server.url("/list.m3u").toString(), geo = "XX"))
        assertTrue(runLooperUntil { elsewhere.errorText() != null })
        assertEquals(main.getString(R.string.geo_not_available), elsewhere.errorText())

        // A body that begins with CFP1. is handled as an encrypted playlist. This one cannot be
        // decrypted, so the screen shows that error text.
        files["locked.m3u"] = "CFP1.abcdef"
        val locked = open(R.id.playlist_nav, playlistArgs(server.url("/locked.m3u").toString()))
        assertTrue(runLooperUntil { locked.errorText() != null })
        assertEquals("Unable to decrypt playlist", locked.errorText())
    }

    @Test
    fun notificationsAreListedAndTheClearButtonEmptiesTheList() {
        val notifications = KoinJavaComponent.get<MyDatabase>(MyDatabase::class.java).notificationDao()
        // insert is a blocking call, so it runs on another thread. join makes sure the row exists
        // before the screen opens.
        thread { notifications.insert(Notification(title = "Kick-off", body = "Now", image = null, type = 1, query = null, date = "1 May 25")) }.join()
        val screen = open(R.id.notificationsFragment)
        assertTrue(runLooperUntil { "Kick-off" in texts(screen.recycler()) })

        // On the notifications screen the add_play_btn view acts as the clear button and deletes
        // every notification.
        screen.requireView().findViewById<View>(R.id.add_play_btn)!!.performClick()
        assertTrue(runLooperUntil { screen.recycler().adapter!!.itemCount == 0 })
        assertTrue(screen.requireView().findViewById<View>(R.id.empty_error)!!.isShown)
        assertTrue(runBlocking { notifications.getAll().first() }.isEmpty())
    }
}
