/*
 * Checks CrashHandler with a bare Application: setting CrashHandler.application turns report
 * writing on, crash runs the handler with the process exit turned into an exception, and the tests
 * read the report file and the screen that shows it.
 */
package com.android.vending.activities

import android.app.Application
import java.io.File
import java.security.Permission
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CrashHandler

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashReportActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        // The handler keeps static state, so it is put back after each test to keep one test's
        // setup out of the next.
        CrashHandler.application = null
        CrashHandler.defaultHandler = null
        CrashHandler.crashing = false
    }

    /** The handler ends the process with System.exit; here that call throws instead. */
    @Suppress("DEPRECATION")
    private fun crash(error: Throwable) {
        System.setSecurityManager(object : SecurityManager() {
            // Every other permission is allowed, including the one needed to remove this manager
            // again in finally.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            CrashHandler.INSTANCE.uncaughtException(Thread.currentThread(), error)
        } catch (expected: SecurityException) {
        } finally {
            System.setSecurityManager(null)
        }
    }

    @Test
    fun anUncaughtExceptionWritesAReportThatTheReportScreenShows() {
        CrashHandler.application = app // what App does while crash handling is on
        crash(IllegalStateException("stream list was empty"))

        val started = shadowOf(app).nextStartedActivity
        val report = File(started.getStringExtra("extra_report_path")!!)
        // The report lands in filesDir/crash_reports, and its path reaches the started activity as
        // extra_report_path.
        assertEquals(File(app.filesDir, "crash_reports"), report.parentFile)
        val activity = Robolectric.buildActivity(CrashReportActivity::class.java, started).setup().get()
        val shown = activity.binding.reportView.text.toString()
        assertEquals(report.readText(), shown)
        assertTrue(shown.contains("Exception: java.lang.IllegalStateException"))
        assertTrue(activity.binding.summaryView.text.contains("Message: stream list was empty"))
    }

    @Test
    fun withHandlingOffTheExceptionGoesToThePreviousHandler() {
        var received: Throwable? = null
        CrashHandler.defaultHandler = Thread.UncaughtExceptionHandler { _, e -> received = e }
        val error = RuntimeException("boom")
        CrashHandler.INSTANCE.uncaughtException(Thread.currentThread(), error)
        assertSame(error, received)
        // With handling off no report is written: a missing folder lists as null and an empty one
        // has no first entry, so both give null.
        assertEquals(null, File(app.filesDir, "crash_reports").list()?.firstOrNull())
    }

    @Test
    fun onlyTheTenNewestOldReportsAreKept() {
        CrashHandler.application = app
        val dir = File(app.filesDir, "crash_reports").apply { mkdirs() }
        // Twelve old reports stamped 1 s to 12 s; after one new report 11 files remain, the ten
        // newest old ones, old-3 to old-12, plus the new one, so old-1 and old-2 are gone.
        val old = (1..12).map { i -> File(dir, "old-$i.txt").apply { writeText("$i"); setLastModified(i * 1000L) } }
        CrashHandler.writeCrashReport(Thread.currentThread(), RuntimeException())
        assertEquals(listOf(false, false), old.take(2).map { it.exists() })
        assertEquals(11, dir.list()!!.size)
    }
}
