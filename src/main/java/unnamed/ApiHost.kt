/*
 * baseUrl reads and writes the network layer's global host, so setting it changes where every
 * later request goes. requestAppConfig switches to the IO dispatcher and invokes a kind-13
 * ContentFetchCoroutine, with an empty request setup, as a suspend block on that scope.
 */
package unnamed

import com.drake.net.NetApp
import com.drake.net.RequestBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The API host that the content files are loaded from (the network layer's host). */
object ApiHost {
    @JvmStatic
    var baseUrl: String
        get() = NetApp.host
        set(value) {
            NetApp.host = value
        }

    /** GET app_new.txt from [baseUrl] (ContentFetchCoroutine kind 13), off the main thread. */
    @Suppress("UNCHECKED_CAST")
    suspend fun requestAppConfig(): AppConfig = withContext(Dispatchers.IO) {
        (ContentFetchCoroutine({ _: RequestBuilder -> }, null, 13) as suspend CoroutineScope.() -> AppConfig).invoke(this)
    }
}
