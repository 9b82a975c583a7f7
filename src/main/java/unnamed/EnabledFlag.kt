/*
 * A static read of one boolean preference, for callers written in Java.
 */
package unnamed

import android.content.SharedPreferences

/**
 * Whether ConfigManager keeps the API host it has instead of switching to the saved fallback hosts: the
 * preference "api_locked" (off unless set).
 */
object EnabledFlag {
    @JvmStatic
    fun load(prefs: SharedPreferences): Boolean = prefs.getBoolean("api_locked", false)
}
