package unnamed

import android.app.Application
import android.content.SharedPreferences

/** The app's settings over its preferences ("rtstv"), as the dependency graph hands them out (kind 9). */
class AppSettings(val application: Application, val preferences: SharedPreferences)
