/*
 * A suspend function object that fetches a config file's text for FallbackResolver by running
 * NetworkRequestLambda with the URL on the IO dispatcher.
 */
package unnamed

import com.drake.net.RequestBuilder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** FallbackResolver's request of a config file: GET [url] as text (kind 4, the one kind the app uses). */
class ConfigFetchLambda(
    private val url: String,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> String {
    /**
     * withContext(Dispatchers.IO) keeps the network call off the caller's thread and returns its
     * result.
     */
    override suspend fun invoke(scope: CoroutineScope): String = withContext(Dispatchers.IO) {
        // The empty builder block adds nothing to the request, and the result is taken as the
        // response text.
        NetworkRequestLambda(0, null, url, { _: RequestBuilder -> }).invoke(this) as String
    }
}
