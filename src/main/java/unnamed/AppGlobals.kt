/*
 * Keeps app-wide values: a settable main API URL, null until assigned, and NetApp's context.
 */
package unnamed

import android.content.Context
import com.drake.net.NetApp

/** App-wide values: the main API URL last resolved by FallbackResolver, and the app context. */
object AppGlobals {
    @JvmStatic
    var mainApiUrl: String? = null

    @JvmStatic
    fun appContext(): Context = NetApp.context
}
