/*
 * Holds the state of the update download: its context, preferences, lazily built HTTP client, byte
 * count and pause flag. It also holds the event flow and the sealed set of events that flow
 * carries.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.text.format.Formatter
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.OkHttpClient

/**
 * The app update download: [downloadFile] (DownloadFile.kt) writes the file under the cache
 * folder, resuming after the bytes already there, and reports its steps on [progressFlow].
 */
class FileDownloader(
    val context: Context,
    val prefs: SharedPreferences,
    val client: Lazy<OkHttpClient>
) {
    /**
     * This flow has no replay and no buffer, so events emitted while nobody collects are lost, and
     * emit waits for the collectors.
     */
    val progressFlow = MutableSharedFlow<DownloadEvent>()

    /** Bytes on disk so far. */
    var downloaded = 0L

    /** Set to stop after the chunk being read; a later [downloadFile] resumes. */
    @Volatile
    var paused = false

    /**
     * Ignores its argument and always returns update.apk.
     */
    fun downloadFileName(context: Context) = "update.apk"

    fun formatSize(bytes: Long): String = Formatter.formatShortFileSize(context, bytes)
}

sealed interface DownloadEvent

object DownloadStarted : DownloadEvent

object DownloadPaused : DownloadEvent

object DownloadCompleted : DownloadEvent

object DownloadFailed : DownloadEvent

data class DownloadProgress(val progress: Int, val text: String) : DownloadEvent
