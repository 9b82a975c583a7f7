/*
 * Tests ConfigManager and its helpers against a local file server that returns bodies from the
 * files map. The cases are falling back from a dead API host to a saved one and storing the
 * fetched app config, letting a Remote Config host replace the saved one, and resolving fallback
 * URLs from a plain config by device country. Remote Config values come from a temporary
 * properties file named by a system property, which stop() clears.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.android.vending.di.MyDatabase
import com.drake.net.NetApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.util.Locale
import androidx.lifecycle.viewModelScope
import android.os.Looper
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** API host choice and the app configuration saved to the preferences. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("rtstv", Context.MODE_PRIVATE)
    private val files = mutableMapOf<String, String>()
    private val server = fileServer(files)
    /**
     * Its notification DAO comes from a throwaway in-memory database, because these tests only
     * check the saved preferences.
     */
    private val manager = ConfigManager(prefs, Json, Room.inMemoryDatabaseBuilder(app, MyDatabase::class.java).build().notificationDao())

    @Before
    fun serve() {
        NetApp.context = app
    }

    @After
    fun stop() {
        server.shutdown()
        System.clearProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY)
    }

    private fun url(path: String) = server.url(path).toString()

    /** Runs on the main thread as the app does, where the remote config task reports back. */
    private fun <T> onMain(block: suspend () -> T): T {
        // Starts the block on the manager's main-thread scope, then idles the main looper every 10
        // ms until the block finishes, so callbacks posted to the main thread can complete it.
        // Only then is the result awaited.
        val result = manager.viewModelScope.async { block() }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return runBlocking { result.await() }
    }

    private fun remoteConfig(vararg lines: String) {
        val file = File.createTempFile("remoteconfig", ".properties").apply { writeText(lines.joinToString("\n")) }
        System.setProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY, file.path)
    }

    @Test
    fun fallsBackToTheNextHostAndSavesTheConfig() {
        files["good/app_new.txt"] = """{"message":"Hi","messageExtra":"x","website":"http://w",
            "sponsorBanner":{"enabled":true,"image":"b.png"},"cashravenEnabled":false}"""
        ApiHost.baseUrl = url("/dead/")
        // No file is served under /dead/, so the first host fails and the saved fallback /good/
        // serves app_new.txt.
        prefs.edit().putString("fallback_main_api_url", url("/good/")).commit()

        assertTrue(runBlocking { manager.fetchFromAllApis() })

        assertEquals(url("/good/"), ApiHost.baseUrl)
        assertEquals(PrefsEncoder.encode("Hi*x"), prefs.getString("message", null))
        assertEquals(PrefsEncoder.encode("http://w"), prefs.getString("website", null))
        assertTrue(prefs.getString("sponsor_banner", null)!!.contains("\"image\":\"b.png\""))
        assertFalse(prefs.getBoolean("cashraven_enabled", true))
        // The response had no ass section, so the default RemoteConfig is saved, encoded the same
        // way.
        assertEquals(PrefsEncoder.encode(Json.encodeToString(RemoteConfig.serializer(), RemoteConfig())), prefs.getString("ass", null))
    }

    @Test
    fun remoteHostWinsOnceFetched() {
        remoteConfig("cric_api2 = " + url("/remote"))
        // PUSH_RC asks for a forced fetch, and the saved fallback is expected to lose to the
        // fetched cric_api2 host.
        prefs.edit().putBoolean("PUSH_RC", true).putString("fallback_main_api_url", url("/saved/")).commit()

        assertTrue(onMain { manager.fetchRemoteConfig() })
        runBlocking { manager.fetchConfig() }

        assertFalse(prefs.getBoolean("PUSH_RC", true))
        // A trailing slash is added to the host taken from Remote Config.
        assertEquals(url("/remote/"), ApiHost.baseUrl)
    }

    @Test
    fun fallbackUrlsComeFromThePlainConfigForTheCountry() {
        // The US locale matches the us condition, whose country list includes US, so the
        // conditional value replaces the default.
        Locale.setDefault(Locale.US)
        // hidden.txt is not JSON, so the resolver is expected to move on to plain.json.
        files["hidden.txt"] = "not plain"
        files["plain.json"] = """{"parameters":{
            "cric_api2":{"defaultValue":{"value":"http://main"},"conditionalValues":{"us":{"value":"http://main-us"}}},
            "cric_api1":{"defaultValue":{"value":"http://second"}}},
            "conditions":[{"name":"us","expression":"device.country in ['GB', 'US']"}]}"""
        remoteConfig("r2_config_urls = " + url("/hidden.txt") + ", " + url("/plain.json"))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()

        assertTrue(runBlocking { FallbackResolver.refreshFallbackUrls(prefs) })

        // Both stored URLs come back with a trailing slash added.
        assertEquals("http://main-us/", ConfigUtils.getPrimaryApiUrl(prefs))
        assertEquals("http://second/", ConfigUtils.getSecondaryApiUrl(prefs))
        assertEquals(null, prefs.getString("fallback_user_agent", null))
    }
}
