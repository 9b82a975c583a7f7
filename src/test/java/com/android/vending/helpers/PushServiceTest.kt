/*
 * Drives PushService with data-only push messages under Robolectric and checks what it leaves
 * behind: either a notification row plus a posted notification whose tap opens Splash, or, for a
 * PUSH_RC message, only a preferences flag. Each test gets a fresh in-memory Room database. Its
 * notification DAO is the only binding in a Koin graph that is started before the test and stopped
 * after it.
 */
package com.android.vending.helpers

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import androidx.room.Room
import com.android.vending.di.MyDatabase
import com.google.firebase.messaging.RemoteMessage
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test gets a new database, and close()
     * releases it.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, MyDatabase::class.java).build()

    @Before
    fun graph() {
        stopKoin() // an earlier test's App may have left its graph
        startKoin { modules(module { single { db.notificationDao() } }) }
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun close() {
        stopKoin()
        db.close()
    }

    /** Hands the message to the service on a worker thread, as the messaging library does. */
    private fun receive(vararg data: Pair<String, String>) {
        val service = Robolectric.setupService(PushService::class.java)
        val message = RemoteMessage.Builder("sender@fcm.example").setData(mapOf(*data)).build()
        // join waits until onMessageReceived returns on its worker thread, so whatever it stored
        // or posted exists before the assertions run.
        thread { service.onMessageReceived(message) }.join()
    }

    /**
     * first() takes the flow's current list and stops collecting, so the read ends instead of
     * waiting for later changes.
     */
    private fun rows() = runBlocking { db.notificationDao().getAll().first() }

    @Test
    fun aMessageBecomesARowAndANotificationThatOpensSplashWithItsIdAndQuery() {
        receive("title" to "Final tonight", "body" to "Starts at 8", "type" to "2", "query" to "final")

        val row = rows().single()
        assertEquals(listOf("Final tonight", "Starts at 8", "final"), listOf(row.title, row.body, row.query))
        assertEquals(2, row.type)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // savedIntent is the Intent inside the notification's PendingIntent, which is what a tap
        // launches.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals("com.android.vending.activities.Splash", tap.component!!.className)
        assertEquals(row.id, tap.getIntExtra("notId", -1))
        assertEquals("final", tap.getStringExtra("query"))
    }

    @Test
    fun pushRcForcesTheNextRemoteConfigFetch() {
        receive("PUSH_RC" to "true")

        assertTrue(app.getSharedPreferences("rtstv", 0).getBoolean("PUSH_RC", false))
        assertEquals(0, rows().size)
    }
}
