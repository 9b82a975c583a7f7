package unnamed

import android.app.Application
import android.content.SharedPreferences

/** The app's preferences ("rtstv") as the dependency graph hands them out (kind 0). */
class PreferenceStore(val application: Application, val preferences: SharedPreferences)
