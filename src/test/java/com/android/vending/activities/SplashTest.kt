/*
 * Drives Splash under Robolectric with a Koin graph built here, an in-memory Room database and a
 * loopback server whose URL is given to Remote Config as cric_api2. Each test builds the activity
 * and pumps the main looper until Splash starts another activity or its error view changes, then
 * checks the outcome. start() keeps the first started intent in the started field. The @After step
 * stops Koin, closes the database, shuts the server and clears the settings property, so the next
 * test begins with none of them.
 */
package com.android.vending.activities

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import androidx.room.Room
import com.android.vending.di.MyDatabase
import com.android.vending.models.Notification
import com.android.vending.player.PlayerActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import unnamed.fileServer
import com.drake.net.NetApp
import unnamed.runLooperUntil

/** The start-up screen: the configuration, then MainActivity or, for a "query" extra, PlayerActivity; offline, the network error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("rtstv", Context.MODE_PRIVATE)
    /**
     * allowMainThreadQueries lets the test thread insert and read notifications directly. The same
     * instance is bound into Koin, so Splash marks rows in the database the test reads.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, MyDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Bodies the loopback server returns, keyed by request path.
     */
    private val files = mutableMapOf("app_new.txt" to """{"message":"Hi"}""")
    private val server = fileServer(files)

    @Before
    fun graph() {
        stopKoin() // an earlier test's App may have left its graph
        startKoin { modules(module { single<SharedPreferences> { prefs }; single<Json> { Json }; single { db.notificationDao() } }) }
        NetApp.context = app
        // Every test starts with a host. A test that wants none overwrites the property with an
        // empty settings file.
        remoteConfig("cric_api2 = " + server.url("/"))
    }

    /** The Remote Config stand-in's settings file, as a run on this machine sets it. */
    private fun remoteConfig(vararg lines: String) {
        val file = File.createTempFile("remoteconfig", ".properties").apply { writeText(lines.joinToString("\n")) }
        System.setProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY, file.path)
    }

    @After
    fun close() {
        stopKoin()
        db.close()
        server.shutdown()
        // Cleared so that a later test does not read this run's temporary settings file.
        System.clearProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY)
    }

    private fun start(intent: Intent): Intent? {
        val splash = Robolectric.buildActivity(Splash::class.java, intent).setup().get()
        // The lambda stores the intent in started as a side effect. If no activity is started,
        // started stays null and start returns null.
        runLooperUntil { shadowOf(splash).nextStartedActivity?.also { started = it } != null }
        return started
    }
    private var started: Intent? = null

    @Test
    fun aQueryOpensThePlayerDirectly() {
        val next = start(Intent(app, Splash::class.java).putExtra("query", "final"))!!
        assertEquals(PlayerActivity::class.java.name, next.component!!.className)
        assertEquals("final", next.getStringExtra("query"))
        assertTrue(next.getBooleanExtra("direct", false))
    }

    @Test
    fun aNotificationIdMarksItViewed() {
        // insert returns the new row id as a Long. It is narrowed to Int so that notId travels as
        // an Int extra.
        val id = db.notificationDao().insert(Notification(title = "t", body = "b", image = null, type = 0, query = null, date = "d")).toInt()
        start(Intent(app, Splash::class.java).putExtra("notId", id))
        // single() also fails the wait if the table holds anything other than the one row.
        runLooperUntil { runBlocking { db.notificationDao().getAll().first() }.single().isViewed }
        assertTrue(runBlocking { db.notificationDao().getAll().first() }.single().isViewed)
    }

    @Test
    fun withoutAHostTheNetworkErrorShowsAndRetryHidesIt() {
        // An empty settings file leaves cric_api2 unset, so Splash has no host to load from.
        remoteConfig()
        val splash = Robolectric.buildActivity(Splash::class.java, Intent(app, Splash::class.java)).setup().get()
        val error = splash.binding4.networkError
        runLooperUntil { error.root.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.root.visibility)
        // Retry hides the error at once, before the repeated load fails again and shows it.
        error.retryButton.performClick()
        assertEquals(View.GONE, error.root.visibility)
        runLooperUntil { error.root.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.root.visibility)
        // No activity is started while the host is missing.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }
}
