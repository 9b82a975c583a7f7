/*
 * A LiveData that carries ConfigManager's start-up events, a LoadedConfig or ConfigFailed, to the
 * start-up screen's observers.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

/** ConfigManager's events for the start-up screen, e.g. [LoadedConfig] once the app configuration is saved. */
class ConfigEvents(@JvmField val kind: Int) : MutableLiveData<Any>() {
    /**
     * postValue works from any thread; observers receive the event on the main thread.
     */
    fun post(event: Any) = postValue(event)
}

/** The app configuration was loaded and saved. */
class LoadedConfig(@JvmField val config: AppConfig)

/** No API host delivered the app configuration: the start-up screen shows the network error. */
object ConfigFailed
