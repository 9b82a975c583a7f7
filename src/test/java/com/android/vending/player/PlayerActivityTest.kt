/*
 * Drives playback end to end under Robolectric: MainActivity.playStream starts either
 * PlayerActivity or, with the floating player on, FloatingPlayerService, and the resulting
 * ExoPlayer fetches a short ADTS stream from a loopback MockWebServer. The dispatcher records
 * every .aac request so tests can check its path and headers, and it answers everything else with
 * 404. Before each test the saved remote config is an empty RemoteConfig and ApiHost points at the
 * same server. Further tests cover fullscreen and Back, server switching, the track dialog, and
 * the mute, lock and low-quality controls.
 */
package com.android.vending.player

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.DefaultTrackNameProvider
import com.android.vending.activities.MainActivity
import com.calrolin.sports.R
import com.google.android.material.tabs.TabLayout
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import unnamed.ApiHost
import unnamed.PrefsEncoder
import unnamed.RemoteConfig
import unnamed.SearchArgs
import unnamed.runLooperUntil

/**
 * Playback (issue 7, jobs 18-20) through the real App: a stream picked on the main screen reaches the player screen or
 * the floating window, and plays from a loopback server (an ADTS audio stream made here) with its request headers.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("rtstv", Context.MODE_PRIVATE)
    /**
     * The server's dispatch thread writes this list and the test thread reads it, hence a
     * thread-safe list.
     */
    private val fetches = CopyOnWriteArrayList<RecordedRequest>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // fetches.add always returns true, so it records the request only when the path ends
            // in .aac and still lets the condition pass.
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.endsWith(".aac") && fetches.add(request)) MockResponse().setHeader("Content-Type", "audio/aac").setBody(Buffer().write(adts()))
                else MockResponse().setResponseCode(404)
        }
        start(InetAddress.getLoopbackAddress(), 0)
    }
    private fun url(name: String) = server.url("/$name.aac").toString()

    /** Twenty ADTS frames, AAC LC 44.1 kHz stereo, of silence-sized payloads. */
    private fun adts(): ByteArray {
        // Each frame is a 7-byte header followed by a 16-byte zero payload, 23 bytes in all.
        val length = 7 + 16
        // The 23-byte length is split across three header bytes: 23 shr 11 = 0 goes into the
        // fourth, 23 shr 3 = 2 is the fifth, and (23 and 7) shl 5 = 224, ORed with 0x1F, is the
        // sixth.
        val frame = byteArrayOf(0xFF.toByte(), 0xF1.toByte(), 0x50, (0x80 or (length shr 11)).toByte(),
            (length shr 3).toByte(), ((length and 7) shl 5 or 0x1F).toByte(), 0xFC.toByte()) + ByteArray(16)
        return ByteArray(0).let { var all = it; repeat(20) { all += frame }; all }
    }

    @Before
    fun config() {
        // The lock and ads settings as ConfigManager saves them: no rules, so the playback gate lets every stream through
        prefs.edit().putString("ass", PrefsEncoder.encode(Json.encodeToString(RemoteConfig.serializer(), RemoteConfig()))).commit()
        // ApiHost points at the loopback server too, so any API call the App makes during a test
        // gets a 404 from it instead of leaving the machine.
        ApiHost.baseUrl = server.url("/").toString()
    }

    @After
    fun stop() = server.shutdown()

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Calls playStream with three request headers and the title Match, leaving the other arguments
     * empty, zero or null.
     */
    private fun pick(main: MainActivity, url: String) = MainActivity.playStream(main, url, 0, null, "",
        mapOf("Referer" to "https://ref.example/", "User-Agent" to "TestAgent/1", "Origin" to "https://origin.example"), null, "Match", "", 0)

    /**
     * Starts PlayerActivity straight from a SearchArgs bundle, skipping the main screen, and
     * returns the controller so tests can send configuration changes.
     */
    private fun player(args: SearchArgs): ActivityController<PlayerActivity> =
        Robolectric.buildActivity(PlayerActivity::class.java, Intent(app, PlayerActivity::class.java).putExtras(args.toBundle())).setup()

    private fun playing(activity: PlayerActivity) = activity.controller.exoPlayer?.currentMediaItem?.localConfiguration?.uri?.toString()

    @Test
    fun aPickedStreamOpensThePlayerScreenWhichFetchesItWithItsHeaders() {
        val main = main()
        pick(main, url("live"))
        // playStream only records the start; the test then builds the player from this intent to
        // run it.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("isStream", false))
        assertEquals("Match", intent.getStringExtra("displayTitle"))

        val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        assertEquals(url("live"), playing(player))
        assertEquals("Match", player.playerView.controllerBinding.exoTitle.text.toString())
        // The fetch happens asynchronously, so this waits for the server to record one before
        // reading it.
        runLooperUntil { fetches.isNotEmpty() }
        val fetch = fetches.first()
        assertEquals("/live.aac", fetch.path)
        assertEquals("https://ref.example/", fetch.getHeader("Referer"))
        assertEquals("TestAgent/1", fetch.getHeader("User-Agent"))
        assertEquals("https://origin.example", fetch.getHeader("Origin"))
    }

    @Test
    fun withoutOverlayPermissionTheLaunchWaitsAndReplaysIntoTheFloatingPlayerWhichPlaysIt() {
        val main = main()
        main.getPrefs().edit().putBoolean("hasFloatingPlayer", true).commit()
        // With the floating player turned on and overlays denied, the launch is expected to open
        // the overlay settings screen and start no service.
        ShadowSettings.setCanDrawOverlays(false)
        pick(main, url("live"))
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
        assertEquals("package:" + main.packageName, settings.dataString)
        assertNull(shadowOf(main).nextStartedService)

        ShadowSettings.setCanDrawOverlays(true)
        // The settings screen reports RESULT_CANCELED, yet the held launch is expected to replay
        // because overlays are now allowed.
        shadowOf(main).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null)
        val start = shadowOf(main).nextStartedService
        assertEquals(FloatingPlayerService::class.java.name, start.component!!.className)
        assertNull(main.pendingPlayerLaunch)

        val service = Robolectric.buildService(FloatingPlayerService::class.java, start).create().startCommand(0, 1).get()
        val window = service.controllers.values.single()
        assertTrue(window.binding.playerView.isAttachedToWindow)
        assertEquals(url("live"), window.playerController.exoPlayer.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals("Match", window.binding.playerView.controllerBinding.exoTitle.text.toString())
    }

    @Test
    fun theFloatingPlayerOpensNoWindowPastItsCount() {
        // A count of 1 allows one window, so the second startCommand with the same intent is
        // expected to add none.
        prefs.edit().putInt("floatingPlayersCount", 1).commit()
        val start = Intent(app, FloatingPlayerService::class.java).putExtras(SearchArgs(true, url("live"), displayTitle = "One").toBundle())
        val service = Robolectric.buildService(FloatingPlayerService::class.java, start).create().startCommand(0, 1)
        service.withIntent(start).startCommand(0, 2)
        assertEquals(1, service.get().controllers.size)
    }

    @Test
    fun fullscreenFlipsOrientationAndIconAndBackFromLandscapeGoesToPortraitFirst() {
        val controller = player(SearchArgs(true, url("live")))
        val activity = controller.get()
        val controls = activity.playerView.controllerBinding
        controls.exoFullscreenBtn.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)

        // Asking for landscape does not rotate anything under Robolectric, so the test switches
        // the qualifiers and sends the configuration change itself.
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange()
        assertEquals(R.drawable.exo_ic_fullscreen_exit, shadowOf(controls.exoFullscreenBtn.drawable).createdFromResId)
        // In fullscreen the servers strip moves into the controls; unzoomed, the picture keeps its shape
        assertEquals(controls.horizontalScrollView, controls.servers.parent)
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, activity.playerView.resizeMode)

        controls.exoBack.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.requestedOrientation)
        assertFalse(activity.isFinishing)
        // Still landscape after asking for portrait: a second Back leaves
        controls.exoBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backInPortraitClosesThePlayerAndLandscapeExitsFullscreenOnTheWayBack() {
        // Starting in landscape makes the fullscreen button request portrait, the reverse of the
        // previous test.
        RuntimeEnvironment.setQualifiers("+land")
        val controller = player(SearchArgs(true, url("live")))
        val activity = controller.get()
        val controls = activity.playerView.controllerBinding
        controls.exoFullscreenBtn.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.requestedOrientation)
        RuntimeEnvironment.setQualifiers("+port")
        controller.configurationChange()
        assertEquals(R.drawable.exo_ic_fullscreen_enter, shadowOf(controls.exoFullscreenBtn.drawable).createdFromResId)
        // Out of fullscreen, the servers strip moves from the controls back to the activity's own
        // container.
        assertEquals(activity.binding.serversContainer, controls.servers.parent)
        controls.exoBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun nextAndPreviousServerPlayTheNeighbouringServerWrappingAround() {
        val first = SearchArgs(true, url("one"))
        val activity = player(first).get()
        // Replacing the view model's sources directly gives three servers, one strip entry each.
        activity.viewModel.sourceFlow.value = listOf(first, SearchArgs(true, url("two")), SearchArgs(true, url("three")))
        val controls = activity.playerView.controllerBinding
        assertEquals(3, controls.servers.childCount)
        controls.exoNext.performClick()
        assertEquals(url("two"), playing(activity))
        controls.exoPrev.performClick()
        assertEquals(url("one"), playing(activity))
        // From the first server, previous wraps to the last: one, two, back to one, then three.
        controls.exoPrev.performClick()
        assertEquals(url("three"), playing(activity))
    }

    @Test
    fun theSettingsButtonListsTheStreamsTracks() {
        val activity = player(SearchArgs(true, url("live"))).get()
        val player: Player = activity.controller.player
        // Tracks are only known once the stream has been fetched and parsed, so this waits for
        // them.
        runLooperUntil { !player.currentTracks.isEmpty }
        val audio = player.currentTracks.groups.single { it.type == C.TRACK_TYPE_AUDIO }

        activity.playerView.controllerBinding.exoSettings.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val tabs = dialog.findViewById<TabLayout>(R.id.trackTabs)!!
        // The stream has audio only, so the dialog is expected to show one tab, titled with the
        // audio track string.
        assertEquals(listOf(activity.getString(R.string.track_selection_title_audio)), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The expected label comes from the same DefaultTrackNameProvider and the first audio
        // format, so no name is hard-coded.
        val name = DefaultTrackNameProvider(activity.resources).getTrackName(audio.getTrackFormat(0))
        assertTrue(texts(dialog.window!!.decorView).contains(name))
    }

    @Test
    fun lowQualityModeMuteAndLockActOnThePlayer() {
        prefs.edit().putBoolean("forceLow", true).commit()
        val activity = player(SearchArgs(true, url("live"))).get()
        val player = activity.controller.exoPlayer!!
        // The forceLow preference, set before the activity starts, is expected to make track
        // selection force the lowest bitrate.
        assertTrue(player.trackSelectionParameters.forceLowestBitrate)

        val controls = activity.playerView.controllerBinding
        controls.exoMute.performClick()
        assertEquals(0f, player.volume)
        controls.exoMute.performClick()
        assertEquals(1f, player.volume)
        controls.exoLock.performClick()
        // Locking hides the top bar and the mute button but keeps the lock itself visible, so a
        // second tap can unlock.
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.VISIBLE), listOf(controls.topBar, controls.exoMute, controls.exoLock).map { it.visibility })
        controls.exoLock.performClick()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(controls.topBar, controls.exoMute).map { it.visibility })
    }

    /**
     * Collects the text of every CheckedTextView under a view, depth first, to find the track name
     * among the dialog's rows.
     */
    private fun texts(view: View): List<String> = when (view) {
        is CheckedTextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
