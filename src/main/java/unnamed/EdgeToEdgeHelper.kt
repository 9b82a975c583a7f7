/*
 * Picks either the default or a custom edge-to-edge status bar style for an activity.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge

/** androidx.activity's enableEdgeToEdge: bit 1 of [defaults] keeps the default status bar style, bit 2 the navigation bar's. */
object EdgeToEdgeHelper {
    @JvmStatic
    fun enable(activity: ComponentActivity, statusBarStyle: SystemBarStyle?, defaults: Int) {
        // Bit 1 or a null style keeps the defaults. For example, defaults 2 with a style applies
        // that style to the status bar only.
        if (statusBarStyle == null || defaults and 1 != 0) activity.enableEdgeToEdge()
        else activity.enableEdgeToEdge(statusBarStyle = statusBarStyle)
    }
}
