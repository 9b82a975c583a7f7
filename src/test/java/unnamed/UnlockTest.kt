/*
 * Robolectric tests that run the real App and its Koin graph, driving MainActivity, AlertNew and
 * UnlockManager through channel locks, reward unlocks, interstitial scheduling, the start alert
 * and the launch ad. Each test first saves a RemoteConfig through ConfigManager.saveConfig, then
 * builds MainActivity, which reads it. Rule numbers run from 0 to 7 and pick different unlock
 * paths: a timed dialog, a web step that needs an OK result, a link that plays on return, and a
 * reward screen for listed channels. Unlocks are recorded as preference keys per rule and
 * lower-case channel name, which tell an unlock from a refusal.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.TextView
import com.android.vending.App
import com.android.vending.activities.AlertNew
import com.android.vending.activities.MainActivity
import com.android.vending.activities.WebActivity
import com.android.vending.player.PlayerActivity
import com.calrolin.sports.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.net.InetAddress
import java.net.ServerSocket
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Channel lock, reward unlock, ads and the start alert through the real App: the config is saved under "ass" (and
 * "start_alert") by ConfigManager.saveConfig, then MainActivity's openPlayer meets UnlockManager's rules.
 */
@RunWith(RobolectricTestRunner::class)
class UnlockTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("rtstv", Context.MODE_PRIVATE)
    /**
     * The link points to a port that nothing listens on; it is only compared as text and opened as
     * an intent.
     */
    private val link = "http://127.0.0.1:${closedPort()}/reward"
    private val args = Bundle().apply { putString("channel", "ten-hd") }

    @Before
    fun noOutsideHost() {
        // Cleared so that a settings-file property set earlier in the run does not carry into this
        // test.
        System.clearProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY)
        // API requests go to a refused port, so the app's own fetches fail at once without leaving
        // the machine.
        ApiHost.baseUrl = "http://127.0.0.1:${closedPort()}/"
    }

    /**
     * Port 0 gets a free port, and use closes the socket straight away, leaving a port that
     * refuses connections.
     */
    private fun closedPort() = ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { it.localPort }

    /** Saves the config as ConfigManager does after a fetch. */
    private fun save(config: RemoteConfig, alert: Alert = Alert(false, "", "", "", "")) {
        // The two other ConfigManager dependencies come from the graph that App started.
        val koin = GlobalContext.get()
        ConfigManager(prefs, koin.get(), koin.get()).saveConfig(AppData(adSettings = config, startAlert = alert))
    }

    /** Rules by number: the given ones enabled, the others off. */
    private fun rules(vararg rules: Pair<Int, ChannelRule>) = (0..7).map { n -> rules.toMap()[n] ?: ChannelRule() }

    /**
     * Every rule shares the same link, a 2-hour cooldown and access window, and 30 ad seconds;
     * only the wait in seconds and the message vary.
     */
    private fun rule(durationSeconds: Int = 0, message: String = "") =
        ChannelRule(enabled = true, message = message, cooldownHours = 2, links = listOf(link), durationSeconds = durationSeconds,
            accessHours = 2, adSeconds = 30)

    /**
     * Advances the main looper's virtual clock, 500 ms by default, running whatever falls due.
     */
    private fun idle(millis: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * setup runs create, start and resume; the idle afterwards lets posted startup work, such as
     * dialogs, run.
     */
    private fun main(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    /** Leaves the activity (to the opened link) and comes back after [millis] of clock. */
    private fun <T : Activity> ActivityController<T>.awayFor(millis: Long): ActivityController<T> {
        // pause and stop stand for leaving to the opened link. restart and resume stand for coming
        // back, which is when the time away is judged.
        pause().stop()
        Thread.sleep(millis) // the unlock dialog counts wall time
        idle(millis)
        return restart().resume().also { idle() }
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun Dialog.click(id: Int) = findViewById<View>(id)!!.performClick()

    /**
     * Each call removes the next started intent, so a second call returning null shows only one
     * was started.
     */
    private fun Activity.next(): Intent? = shadowOf(this).nextStartedActivity

    /**
     * Channel names are stored lower-case, so tests pass ten for a channel opened as Ten.
     */
    private fun executed(rule: Int, name: String) = prefs.contains("last_execution_time_${rule}_$name")

    @Test
    fun rule1ShowsTheTimedUnlockDialogAndPlaysAfterIt() {
        save(RemoteConfig(rules = rules(1 to rule(durationSeconds = 1))))
        val controller = main()
        val main = controller.get()
        // Pro status is off, so the lock applies.
        assertFalse((app as App).proStatus.value)

        main.openPlayer(args, "Ten")
        idle()
        // The lock dialog is expected to show after one idle, without any activity being started.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(main.getString(R.string.channel_locked, "Ten"), dialog.text(R.id.locked_title))
        assertEquals(main.getString(R.string.lock_message_txt, "Ten", "Ten"), dialog.text(R.id.lock_message))
        // The unlock button opens the rule's link, and that is the only activity started.
        dialog.click(R.id.unlock_btn)
        assertEquals(link, main.next()!!.dataString)
        assertNull(main.next())

        // 1.1 s away passes the rule's 1 s, so on return the dialog closes, rule 1 is recorded for
        // ten, and the player starts with the original arguments.
        controller.awayFor(1100)
        assertFalse(dialog.isShowing)
        assertTrue(executed(1, "ten"))
        val player = main.next()!!
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals("ten-hd", player.getStringExtra("channel"))

        // The cooldown holds per rule and channel: Ten plays at once, Sky still asks
        main.openPlayer(args, "TEN")
        // TEN matches the stored record for ten and plays without a dialog.
        assertEquals(PlayerActivity::class.java.name, main.next()!!.component!!.className)
        // Sky has no record, so a new dialog is shown and nothing starts.
        main.openPlayer(args, "Sky")
        idle()
        assertTrue(ShadowDialog.getLatestDialog() !== dialog && ShadowDialog.getLatestDialog().isShowing)
        assertNull(main.next())
    }

    @Test
    fun rule1UnlockDialogWaitsForTheRuleTimeAndItsCloseButtonGivesUp() {
        save(RemoteConfig(rules = rules(1 to rule(durationSeconds = 60, message = "Visit our sponsor"))))
        val controller = main()
        val main = controller.get()
        main.openPlayer(args, "Ten")
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // A non-empty rule message replaces the default lock text.
        assertEquals("Visit our sponsor", dialog.text(R.id.lock_message))

        // Coming back before the rule's seconds keeps the lock and shows the time spent
        dialog.click(R.id.unlock_btn)
        main.next()
        // 1.1 s is well short of the rule's 60 s, so the dialog stays open and shows 1 whole
        // second spent.
        controller.awayFor(1100)
        assertTrue(dialog.isShowing)
        assertEquals(main.getString(R.string.time_spent, "1"), dialog.text(R.id.timer))
        assertNull(main.next())

        // Closing gives up: nothing is recorded and no player starts.
        dialog.click(R.id.close_btn)
        idle()
        assertFalse(dialog.isShowing)
        assertFalse(executed(1, "ten"))
        assertNull(main.next())
    }

    @Test
    fun rule2WebStepUnlocksOnlyOnAFinishedResult() {
        save(RemoteConfig(rules = rules(2 to rule())))
        val main = main().get()

        main.openPlayer(args, "Ten")
        // Rule 2 starts WebActivity, passing the link as an extra, and waits for its result.
        val web = main.next()!!
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals(link, web.getStringExtra("link"))
        // A cancelled result neither records the rule nor starts the player.
        shadowOf(main).receiveResult(web, Activity.RESULT_CANCELED, null)
        idle()
        assertNull(main.next())
        assertFalse(executed(2, "ten"))

        main.openPlayer(args, "Ten")
        // An OK result records rule 2 and starts the player, after which the unlock helper is
        // cleared.
        shadowOf(main).receiveResult(main.next()!!, Activity.RESULT_OK, null)
        idle()
        assertTrue(executed(2, "ten"))
        assertEquals(PlayerActivity::class.java.name, main.next()!!.component!!.className)
        assertNull(main.unlockHelper)
    }

    @Test
    fun rule3OpensTheLinkAndPlaysOnReturn() {
        save(RemoteConfig(rules = rules(3 to rule())))
        val controller = main()
        val main = controller.get()

        main.openPlayer(args, "Ten")
        // Rule 3 opens the link as a view intent and starts nothing else.
        assertEquals(Intent.ACTION_VIEW, main.next()!!.action)
        assertNull(main.next())
        // Zero time away is enough, because rule 3 sets no duration and unlocks on any return.
        controller.awayFor(0)
        assertTrue(executed(3, "ten"))
        assertEquals(PlayerActivity::class.java.name, main.next()!!.component!!.className)
    }

    @Test
    fun rule7AllowListSendsListedChannelsToTheRewardScreen() {
        // For rule 7 the message is a comma-separated allow list, matched regardless of case and
        // surrounding spaces, so SKY matches the entry sky.
        save(RemoteConfig(rules = rules(7 to rule(message = "Ten, sky"))))
        val main = main().get()

        main.openPlayer(args, "SKY")
        // The reward screen gets the rule number, the channel name as given, a title, the
        // destination class name and the original arguments as a bundle.
        val reward = main.next()!!
        assertEquals(AlertNew::class.java.name, reward.component!!.className)
        assertEquals(7, reward.getIntExtra("sn", 0))
        assertEquals("SKY", reward.getStringExtra("name"))
        assertEquals(main.getString(R.string.channel_locked, "SKY"), reward.getStringExtra("title"))
        assertEquals(PlayerActivity::class.java.name, reward.getStringExtra("destination"))
        assertEquals("ten-hd", reward.getBundleExtra("args")!!.getString("channel"))

        // Not listed: no rule among 1-3 is on, so it plays at once
        main.openPlayer(args, "Other")
        assertEquals(PlayerActivity::class.java.name, main.next()!!.component!!.className)

        save(RemoteConfig(rules = rules(7 to rule(message = "all"))))
        // A message of all lists every channel, so isAllowed holds for a name that was never
        // listed.
        assertTrue(UnlockManager(app, prefs, GlobalContext.get().get()).isAllowed(7, "Other"))
    }

    @Test
    fun rewardScreenRefusesAnEarlyReturnAndStartsTheDestinationWhenDone() {
        save(RemoteConfig(rules = rules(7 to rule(durationSeconds = 10, message = "all"))))
        val main = main().get()
        main.openPlayer(args, "Ten")
        // Built from the intent MainActivity started, as the system would build it.
        val controller = Robolectric.buildActivity(AlertNew::class.java, main.next()).setup()
        val alert = controller.get()
        idle()
        assertEquals(main.getString(R.string.channel_locked, "Ten"), alert.binding.titleText.text.toString())

        // The watch button opens the rule's link as a view intent.
        alert.binding.watchAdButton.performClick()
        idle()
        val opened = alert.next()!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(link, opened.dataString)
        // 2 s is short of the rule's 10 s, so an error banner shows the remaining time, the button
        // stays enabled for another try, and nothing is recorded.
        controller.awayFor(2000)
        assertEquals(View.VISIBLE, alert.binding.errorBanner.visibility)
        assertEquals(alert.getString(R.string.ad_return_too_early, alert.remainingMillis), alert.binding.errorMsgText.text.toString())
        assertTrue(alert.binding.watchAdButton.isEnabled)
        assertFalse(executed(7, "ten"))

        alert.binding.watchAdButton.performClick()
        idle()
        alert.next()
        // 11 s passes the 10 s, so rule 7 is recorded, the player starts with the original
        // arguments, and the reward screen finishes.
        controller.awayFor(11000)
        assertTrue(executed(7, "ten"))
        val player = alert.next()!!
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals("ten-hd", player.getStringExtra("channel"))
        assertTrue(alert.isFinishing)
    }

    @Test
    fun interstitialsFollowTheDailyScheduleAndTheAdServiceNeverShowsOne() {
        // Ads are enabled with interstitials capped at three a day.
        save(RemoteConfig(ads = AdsConfig(enabled = true, gameId = "g", interstitialEnabled = true, dailyInterstitials = 3)))
        val main = main().get()
        val manager = GlobalContext.get().get<UnlockManager>()
        val before = System.currentTimeMillis()

        // The first load builds the day's schedule: the day stamp as year plus day of year, and
        // three times stored as comma-separated milliseconds in Base64.
        manager.loadInterstitial(main)
        idle()
        assertEquals(SimpleDateFormat("yyyyDDD", Locale.US).format(Date()), prefs.getString("interstitial_day", null))
        val stored = prefs.getString("interstitial_times", null)!!
        val times = String(Base64.decode(stored, Base64.NO_WRAP)).split(",").map { it.toLong() }
        assertEquals(3, times.size)
        // The times are sorted and none falls before the call, so the first one may already be
        // due.
        assertEquals(times.sorted(), times)
        assertTrue(times[0] >= before)
        // The first time is due now, yet no ad fills, so the schedule does not move on
        assertEquals(0, prefs.getInt("interstitial_index", 0))

        // A second load on the same day leaves the stored schedule unchanged.
        manager.loadInterstitial(main)
        assertEquals(stored, prefs.getString("interstitial_times", null))
    }

    @Test
    fun startAlertShowsOnceAndNotAfterHide() {
        // An enabled alert with a title, a subtitle and a link.
        save(RemoteConfig(), Alert(true, "Join us", "", "News first", "http://127.0.0.1:1/tg"))
        val controller = main()
        val dialog = ShadowDialog.getLatestDialog()
        // The alert is expected to show as a DialogHolder as soon as MainActivity starts.
        assertTrue(dialog is DialogHolder && dialog.isShowing)
        assertEquals("Join us", dialog.text(R.id.tg_title))
        assertEquals("News first", dialog.text(R.id.tg_subtitle))

        controller.recreate()
        idle()
        // The shown-dialogs list accumulates, so a count of one means recreating the activity did
        // not show the alert again.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is DialogHolder })

        // The hide button dismisses the alert; a fresh MainActivity afterwards still counts one,
        // so the hide is remembered.
        dialog.click(R.id.dsa_btn)
        idle()
        assertFalse(dialog.isShowing)
        main()
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is DialogHolder })
    }

    @Test
    fun launchAdShowsOnTheFirstLaunchThenOnceEachInterval() {
        // An image ad at a refused URL with an interval of 2; the image view is expected to be
        // visible even though the load fails.
        val ad = ChannelRule(enabled = true, mediaUrl = "http://127.0.0.1:${closedPort()}/ad.png", interval = 2, duration = 5)
        save(RemoteConfig(fullAds = listOf(ad)))
        main()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.ad_img)!!.visibility)
        // The counter is 0 after the launch that shows the ad.
        assertEquals(0, prefs.getInt("fullTries", -1))

        main()
        main()
        // Two more launches raise the counter to 2 without a new dialog, and the next launch shows
        // the ad a second time.
        assertEquals(2, prefs.getInt("fullTries", -1))
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        main()
        assertEquals(2, ShadowDialog.getShownDialogs().size)
    }
}
