/*
 * Runs the real App and MainActivity under the MainScreenHost rule, which owns the loopback server
 * and serves the files map. Each test fills the map with the JSON and M3U bodies its screens load.
 * Tests navigate the activity's NavController, read the shown fragment's RecyclerView through
 * rows, and tap rows by their text. Loads finish later, so checks wait with runLooperUntil and
 * assert its result. The toolbar SearchView filters whichever list is shown.
 */
package com.android.vending.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.vending.activities.AlertNew
import com.android.vending.activities.MainActivity
import com.android.vending.player.PlayerActivity
import com.calrolin.sports.R
import com.google.android.material.chip.Chip
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MainScreenHost
import unnamed.lockRules
import unnamed.runLooperUntil

/**
 * The lists of the main screen through the real App and MainActivity, the API host on loopback: Home's filter chips,
 * the sports channels and a tap to the player, the category grid and where a tap goes, the category chooser's filter,
 * and the toolbar search reaching the shown list.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * Empty at first. A path missing here, such as cats.txt before cats() runs, makes its load
     * fail.
     */
    private val files = mutableMapOf<String, String>()
    @get:Rule
    val host = MainScreenHost(files)
    private val server = host.server

    @Before
    fun host() {
        // Two channels with ids 7 and 8, which every test's sports list shows.
        files["categories/sports.txt"] = """[{"id":7,"title":"Sports One","url":"http://127.0.0.1:9/1.m3u8","logo":""},
            {"id":8,"title":"News Two","url":"http://127.0.0.1:9/2.m3u8","logo":""}]"""
    }

    /**
     * Starts MainActivity directly, without Splash, and makes it visible so that isShown checks
     * can pass.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()

    private fun go(main: MainActivity, id: Int) {
        main.navController.navigate(id)
        // An always-true condition, used as a settle step after navigating, with nothing to wait
        // for.
        runLooperUntil { true }
    }

    private fun shown(main: MainActivity): Fragment = main.navHostFragment.childFragmentManager.primaryNavigationFragment!!

    /** What the list's rows show: their texts, or an image's description. */
    private fun rows(recycler: RecyclerView): List<String> =
        (0 until recycler.childCount).map { recycler.getChildAt(it) }.filter { it.isShown }.map { visible(it).joinToString(" ") }

    /**
     * A hidden view drops its whole subtree. A leaf that is not text, such as an image,
     * contributes its content description when it has one.
     */
    private fun visible(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // Blank texts are skipped so that an empty label leaves no gap in the joined row.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visible(view.getChildAt(it)) }
        else -> listOfNotNull(view.contentDescription?.toString())
    }

    /**
     * Passing false as the submit flag only changes the query text, and the shown list filters on
     * that change.
     */
    private fun search(main: MainActivity, text: String) =
        (main.binding.toolbar.menu.findItem(R.id.search_item).actionView as SearchView).setQuery(text, false)

    /**
     * Taps the first attached row whose joined text contains row as a substring, so a shorter name
     * can match a longer row. It throws if no row matches.
     */
    private fun tap(recycler: RecyclerView, row: String) {
        (0 until recycler.childCount).map { recycler.getChildAt(it) }.first { row in visible(it).joinToString(" ") }.performClick()
        runLooperUntil { true }
    }

    private fun cats(vararg json: String) {
        // Writes the category list as a JSON array. With no arguments it writes [], an empty list.
        files["cats.txt"] = json.joinToString(",", "[", "]")
    }

    private fun recyclerOf(main: MainActivity) = shown(main).requireView().findViewById<RecyclerView>(R.id.recycler)!!

    @Test
    fun homeFilterChipsAndTheToolbarSearchNarrowTheEvents() {
        // Formats the events' start and end times. The schedule fields carry the same instants as
        // milliseconds.
        val format = SimpleDateFormat("yyyy/MM/dd HH:mm:ss Z", Locale.US)
        val now = System.currentTimeMillis()
        fun event(id: Int, title: String, start: Long, end: Long) = """{"id":$id,"title":"$title","url":"http://127.0.0.1:9/$id.m3u8",
            "category":"Cricket","details":{"title":"$title","startTime":"${format.format(start)}","endTime":"${format.format(end)}"},
            "schedule":{"start":$start,"end":$end}}"""
        files["eventCats.txt"] = """[{"name":"All"},{"name":"Cricket"}]"""
        // Event 1 began 60,000 ms ago and ends 3,600,000 ms from now, so it is live. Event 2
        // starts 86,400,000 ms, one day, from now and is not.
        files["categories/live-events.txt"] = "[" + event(1, "North v South", now - 60_000, now + 3_600_000) + "," +
            event(2, "East v West", now + 86_400_000, now + 90_000_000) + "]"
        val main = start()
        val home = shown(main) as HomeFragment
        val recycler = home.binding.recycler
        fun titles() = rows(recycler).joinToString("|")
        assertTrue(runLooperUntil { "North v South" in titles() && "East v West" in titles() })

        val chips = home.binding.eventsType
        // The live chip's label counts the live events, so one live event gives Live (1).
        val live = (0 until chips.childCount).map { chips.getChildAt(it) as Chip }.single { it.text == "Live (1)" }
        live.performClick()
        assertTrue(runLooperUntil { "East v West" !in titles() })
        assertTrue("North v South" in titles())

        (chips.getChildAt(0) as Chip).performClick()
        // Matching ignores case, so east finds East v West.
        search(main, "east")
        assertTrue(runLooperUntil { "North v South" !in titles() })
        assertTrue("East v West" in titles())
    }

    @Test
    fun theSportsTabListsTheChannelsAndATapOpensThePlayer() {
        val main = start()
        go(main, R.id.navigation_sports)
        val recycler = recyclerOf(main)
        // Rows come in the served order, id 7 then id 8.
        assertTrue(runLooperUntil { rows(recycler) == listOf("Sports One", "News Two") })

        tap(recycler, "News Two")

        val started = shadowOf(main).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component!!.className)
        assertEquals("http://127.0.0.1:9/2.m3u8", started.getStringExtra("query"))
        // 8 matches the id of News Two in the served JSON.
        assertEquals(8, started.getIntExtra("format", -1))
        assertEquals("News Two", started.getStringExtra("displayTitle"))
        // related is only checked for presence.
        assertTrue(started.extras!!.containsKey("related"))
    }

    @Test
    fun anHttpCategoryOpensThePlaylistScreenWithItsArguments() {
        // Cricket has an altUrl and a detail. Tennis has a URL padded with spaces and a null
        // detail.
        cats("""{"title":"Cricket","url":"http://127.0.0.1:9/a.m3u","altUrl":"http://127.0.0.1:9/b.m3u","detail":"IN"}""",
            """{"title":"Tennis","url":" http://127.0.0.1:9/t.m3u ","detail":null}""")
        val main = start()
        go(main, R.id.catFragment)
        val recycler = recyclerOf(main)
        assertTrue(runLooperUntil { rows(recycler) == listOf("Cricket", "Tennis") })

        tap(recycler, "Cricket")
        assertEquals(R.id.playlistFragment, main.navController.currentDestination!!.id)
        val args = main.navController.currentBackStackEntry!!.arguments!!
        // With an altUrl, path takes the altUrl and fallbackPath takes the url, while detail
        // becomes geo.
        assertEquals(listOf("http://127.0.0.1:9/b.m3u", "Cricket", "IN", "http://127.0.0.1:9/a.m3u"),
            listOf("path", "title", "geo", "fallbackPath").map { args.getString(it) })

        main.navController.popBackStack()
        runLooperUntil { true }
        tap(recyclerOf(main), "Tennis")
        val tennis = main.navController.currentBackStackEntry!!.arguments!!
        // Without an altUrl, the trimmed url is the path and fallbackPath is empty. The null
        // detail gives geo ALL.
        assertEquals(listOf("http://127.0.0.1:9/t.m3u", "Tennis", "ALL", ""),
            listOf("path", "title", "geo", "fallbackPath").map { tennis.getString(it) })
    }

    @Test
    fun theSportsCategorySwitchesTabsAndAnotherOpensItsChannelsUnderItsName() {
        // The url fields here are section names, not links, so the taps below open app screens
        // instead of playlists.
        cats("""{"title":"Sports","url":"sports"}""", """{"title":"Movies","url":"movies"}""")
        // Lock rule 7 holds the sections whose channels ask for an unlock first.
        lockRules("""{"rules":[{},{},{},{},{},{},{},{"enabled":true,"message":"movies,sports"}]}""")
        val main = start()
        go(main, R.id.catFragment)
        assertTrue(runLooperUntil { rows(recyclerOf(main)) == listOf("Sports", "Movies") })

        tap(recyclerOf(main), "Sports")
        // The Sports category switches to the sports tab instead of pushing a screen. catFragment
        // leaves the back stack, and index 1 of the bottom bar is active.
        assertEquals(R.id.navigation_sports, main.navController.currentDestination!!.id)
        assertFalse(main.navController.currentBackStack.value.any { it.destination.id == R.id.catFragment })
        assertEquals(1, main.binding.bottomBar.itemActiveIndex)
        assertTrue(runLooperUntil { rows(recyclerOf(main)).size == 2 })
        tap(recyclerOf(main), "Sports One")
        // The started intent carries the section name Sports.
        assertEquals("Sports", shadowOf(main).nextStartedActivity.getStringExtra("name"))

        go(main, R.id.catFragment)
        assertTrue(runLooperUntil { rows(recyclerOf(main)).size == 2 })
        tap(recyclerOf(main), "Movies")
        // Movies is not a tab, so it opens channelsFragment, whose two rows include Sports One.
        assertEquals(R.id.channelsFragment, main.navController.currentDestination!!.id)
        assertTrue(runLooperUntil { rows(recyclerOf(main)).size == 2 })
        tap(recyclerOf(main), "Sports One")
        // Movies is in rule 7's list, so the tap starts AlertNew instead of the player. The intent
        // names the section, carries the channel_locked title, and has PlayerActivity as its
        // destination extra.
        val unlock = shadowOf(main).nextStartedActivity
        assertEquals(AlertNew::class.java.name, unlock.component!!.className)
        assertEquals("Movies", unlock.getStringExtra("name"))
        assertEquals(main.getString(R.string.channel_locked, "Movies"), unlock.getStringExtra("title"))
        assertEquals(PlayerActivity::class.java.name, unlock.getStringExtra("destination"))
    }

    @Test
    fun theCategoryChooserFiltersThePlaylistsGroupsAndPicksOne() {
        // Two entries, in the groups News and Sports.
        files["list.m3u"] = "#EXTM3U\n#EXTINF:-1 group-title=\"News\",Daily\nhttp://127.0.0.1:9/1.m3u8\n" +
            "#EXTINF:-1 group-title=\"Sports\",Match\nhttp://127.0.0.1:9/2.m3u8\n"
        cats("""{"title":"Mixed","url":"${server.url("/list.m3u")}"}""")
        val main = start()
        go(main, R.id.catFragment)
        assertTrue(runLooperUntil { rows(recyclerOf(main)) == listOf("Mixed") })
        tap(recyclerOf(main), "Mixed")
        val playlist = shown(main) as PlaylistFragment
        // categories holds three entries for the two groups, one more than the number of groups.
        assertTrue(runLooperUntil { playlist.getViewModel().categories.value.orEmpty().size == 3 })

        playlist.binding.choseCatButton.performClick()
        runLooperUntil { true }
        // The chooser is added to the playlist fragment's child manager under the tag categories.
        val chooser = playlist.childFragmentManager.findFragmentByTag("categories") as CategorySelectionFragment
        val list = chooser.requireView().findViewById<ListView>(R.id.optionsListView)!!
        assertEquals(3, list.adapter.count)
        (chooser.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.menu.getItem(0).actionView as SearchView).setQuery("spo", false)
        // spo is matched without regard to case, so only Sports remains of the three entries.
        assertTrue(runLooperUntil { list.adapter.count == 1 })
        assertEquals("Sports", list.adapter.getItem(0))

        // Picks the filtered row at position 0. The selection reaches the view model, and the
        // chooser is removed.
        list.performItemClick(list.getChildAt(0), 0, 0)
        runLooperUntil { true }
        assertEquals("Sports", playlist.getViewModel().selectedCategory().value)
        assertFalse(chooser.isAdded)
    }

    @Test
    fun theToolbarSearchReachesTheShownListOfChannelsAndCategories() {
        cats("""{"title":"Cricket","url":"http://127.0.0.1:9/c.m3u"}""", """{"title":"Tennis","url":"http://127.0.0.1:9/t.m3u"}""")
        val main = start()
        go(main, R.id.navigation_sports)
        assertTrue(runLooperUntil { rows(recyclerOf(main)).size == 2 })
        // Matched without regard to case against the sports list, news leaves only News Two.
        search(main, "news")
        assertTrue(runLooperUntil { rows(recyclerOf(main)) == listOf("News Two") })

        go(main, R.id.catFragment)
        assertTrue(runLooperUntil { rows(recyclerOf(main)).size == 2 })
        // On the category screen TEN leaves Tennis, which shows the search follows the shown list.
        search(main, "TEN")
        assertTrue(runLooperUntil { rows(recyclerOf(main)) == listOf("Tennis") })
    }

    @Test
    fun homeShowsTheEmptyTextWhenALoadGivesNoEvents() {
        // Empty event categories and events let the load succeed with nothing to show.
        files["eventCats.txt"] = "[]"
        files["categories/live-events.txt"] = "[]"
        val home = shown(start()) as HomeFragment
        assertTrue(runLooperUntil { home.binding.emptyError.isShown })
    }

    @Test
    fun aFailedLoadShowsTheErrorLayoutWhoseRetryLoadsAndAnEmptyListShowsTheEmptyText() {
        val main = start()
        go(main, R.id.catFragment)
        val binding = (shown(main) as CatFragment).binding
        // cats.txt is not in the files map yet, so the category load fails and the error layout
        // replaces the list.
        assertTrue(runLooperUntil { binding.errorLayout.rootView.isShown })
        assertFalse(binding.recycler.isShown)

        // cats() now serves [], so a retry succeeds with no categories.
        cats()
        binding.errorLayout.retryBtn.performClick()
        assertTrue(runLooperUntil { binding.emptyErrorText.isShown })
        assertFalse(binding.errorLayout.rootView.isShown)
        // The empty text is empty_error formatted with Categories.
        assertEquals(main.getString(R.string.empty_error, "Categories"), binding.emptyErrorText.text.toString())
    }
}
