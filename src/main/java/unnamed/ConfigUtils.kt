/*
 * Reads the fallback API hosts from preferences and brings every URL into one shared form, so that
 * saved and compared hosts match exactly.
 */
package unnamed

import android.content.SharedPreferences

/** The saved API hosts that FallbackResolver writes and ConfigManager tries. */
object ConfigUtils {
    /** The URL as ConfigManager compares and saves it: trimmed, with one trailing "/" ("" stays ""). */
    @JvmStatic
    fun getLogUrl(url: String?): String {
        val trimmed = url?.trim().orEmpty()
        return if (trimmed.isEmpty()) "" else trimmed.trimEnd('/') + "/"
    }

    /** The main fallback API URL (remote config cric_api2), or null when none is saved. */
    @JvmStatic
    fun getPrimaryApiUrl(prefs: SharedPreferences): String? = savedUrl(prefs, "fallback_main_api_url")

    /** The secondary fallback API URL (remote config cric_api1), or null when none is saved. */
    @JvmStatic
    fun getSecondaryApiUrl(prefs: SharedPreferences): String? = savedUrl(prefs, "fallback_secondary_api_url")

    /**
     * A missing or blank preference comes back as null rather than as an empty string.
     */
    private fun savedUrl(prefs: SharedPreferences, key: String): String? =
        getLogUrl(prefs.getString(key, null)).ifEmpty { null }
}
