/*
 * Reads the web screen's arguments from a bundle; the "link" key fills url, and a missing key
 * gives a null field.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** WebFragment's navigation arguments: its callers put "title" and "link"; the page loaded is the link. */
data class WebArgs(@JvmField val title: String?, @JvmField val url: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = WebArgs(bundle.getString("title"), bundle.getString("link"))
    }
}
