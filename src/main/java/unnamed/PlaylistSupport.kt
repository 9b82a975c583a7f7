/*
 * Small pieces that the playlist loading path is built from. fetchAsync starts a coroutine on the
 * main thread and reports any failure other than cancellation through the AsyncFetch it returns,
 * and ErrorMessage can turn that failure into the connection-error text. fetchText is a blocking
 * GET on NetApp's shared OkHttp client, and createFlow wraps Room's table-watching flow.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import com.android.vending.models.PlaylistItem
import com.calrolin.sports.R
import com.drake.net.NetApp
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.Request

/** The playlist screen's navigation arguments. */
data class PlaylistArgs(val path: String, val title: String, val geo: String, val fallbackPath: String)

/** A playlist that is loading: the same state as any list load's. */
typealias LoadingMessage = LoadingState

/** A playlist load that failed: a message resource, or the text of the error that ended it. */
class ErrorMessage(@JvmField val reason: Int, @JvmField val text: String?) {
    constructor(reason: Int) : this(reason, null)
    /**
     * Every thrown error maps to the connection-error resource, and its message, which may be
     * null, is kept as the detail.
     */
    constructor(error: Throwable) : this(R.string.connection_error, error.message)
}

/** A load that [fetchAsync] started: [onError] gets what the load threw. */
class AsyncFetch {
    /**
     * The default does nothing, so a failure is dropped unless the caller assigns this.
     */
    var onError: (Throwable) -> Unit = {}
}

/** Runs [block] in the view model's scope, posted to the main thread so that the caller sets [AsyncFetch.onError] first. */
fun ViewModel.fetchAsync(block: suspend CoroutineScope.() -> Unit): AsyncFetch {
    val fetch = AsyncFetch()
    viewModelScope.launch(Dispatchers.Main) {
        try {
            block()
        } catch (error: CancellationException) {
            // Cancellation is rethrown so that cancelling the view model's scope ends the
            // coroutine quietly instead of reaching onError.
            throw error
        } catch (error: Exception) {
            fetch.onError(error)
        }
    }
    return fetch
}

/** GET [url] with [headers]; the body as text. */
fun fetchText(url: String, headers: Map<String, String>): String {
    val request = Request.Builder().url(url).apply { headers.forEach { (name, value) -> header(name, value) } }.build()
    // execute() blocks the calling thread, so call this from a background dispatcher. use closes
    // the response on every path, including the IOException thrown for a non-2xx code.
    NetApp.okHttpClient.newCall(request).execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
        // A missing body gives an empty string.
        return response.body?.string().orEmpty()
    }
}

/** Room's flow of [block]'s result, read again whenever one of [tables] changes. */
fun <R> createFlow(db: RoomDatabase, tables: Array<String>, block: (SQLiteConnection) -> R): Flow<R> =
    androidx.room.coroutines.createFlow(db, false, tables) { block(it) }

/** The channel as a row of the favourites table `favplaylist`. */
fun StreamItem.toPlaylistItem(isFav: Boolean) =
    PlaylistItem(name, group, logoUrl, url, userAgent, referrer, origin, cookie, licenseKey, licenseType, id, isFav)

fun <T> MutableStateFlow<T>.set(value: T) {
    this.value = value
}
