package unnamed

import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json

import org.json.JSONException

class ConfigManager(
    val prefs: SharedPreferences,
    val jsonCodec: Json,
    val notificationDao: SuspendedCallRunner,
) : ViewModel() {
    var refreshJob: Job? = null
    var isFetching = false
    var isEnabled = false
    var retryCount = 0
    val callbacks = ConfigEvents(0)
    val mutex = Mutex()

    /** Cancels any running refresh and starts a new one. */
    fun scheduleFetch() {
        val currentJob = refreshJob
        // Cancelling first keeps only one refresh running, since refreshJob holds just the latest
        // job.
        currentJob?.cancel(null)

        refreshJob = viewModelScope.launch {
            fetchFromAllApis()
        }
    }

    /** Loads the enabled flag once; a flag loaded as true stays true on later calls. */
    @Throws(JSONException::class)
    suspend fun loadEnabledFlag(): Boolean {
        if (isEnabled) return true
        isEnabled = EnabledFlag.load(prefs)
        return isEnabled
    }

    /** Fetches Firebase Remote Config once, holding the mutex while doing so. */
    suspend fun fetchWithLock() {
        // The unlocked check is a fast path and the check under the lock stops two callers from
        // both fetching. A false result leaves isFetching unset, so a later call tries again.
        if (isFetching) return

        mutex.withLock {
            if (!isFetching) {
                isFetching = fetchRemoteConfig()
            }
        }
    }

    /** Fetches the app configuration with a 15-second timeout and remembers the URL that answered. */
    @Throws(SocketTimeoutException::class)
    suspend fun fetchConfigWithTimeout(): AppConfig {
        // 15000 ms is 15 seconds; a null result from the timeout is turned into
        // SocketTimeoutException.
        val config = withTimeoutOrNull(15000L.milliseconds) {
            ApiHost.requestAppConfig()
        } ?: throw SocketTimeoutException("App configuration request timed out")

        // Runs only after a successful request, so the saved URL is the one that answered.
        val baseUrl = ApiHost.baseUrl
        prefs.edit {
            putString("last_success_main_api_url", ConfigUtils.getLogUrl(baseUrl))
        }
        return config
    }

    /** Triggers a Firebase Remote Config fetch and evaluates whether it was successful. */
    suspend fun fetchRemoteConfig(): Boolean {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val forceFetch = prefs.getBoolean("PUSH_RC", false)

        // The flag is cleared before fetching, so a forced fetch happens once even if it fails.
        if (forceFetch) {
            val editor = prefs.edit()
            editor.putBoolean("PUSH_RC", false)
            editor.apply()
        }

        // 43200 seconds is 12 hours; 0 lets a forced fetch bypass the cache.
        val minimumFetchIntervalSeconds = if (forceFetch) 0L else 43200L

        // FirebaseRemoteConfigSettings requires a non-negative value.
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(minimumFetchIntervalSeconds)
            .setFetchTimeoutInSeconds(10L)
            .build()

        return try {
            // A null from the 10-second timeout or from a failed task becomes false. The settings
            // result is ignored, so a failed settings update does not stop the fetch.
            val isSuccessful = withTimeoutOrNull(10000L.milliseconds) {
                awaitTask(remoteConfig.setConfigSettingsAsync(settings))
                awaitTask(remoteConfig.fetchAndActivate())
            }
            isSuccessful ?: false
        } catch (cause: Throwable) {
            // Cancellation is rethrown so the caller's cancellation still takes effect.
            if (cause is CancellationException) throw cause
            cause.printStackTrace()
            false
        }
    }

    /** Saves the app configuration to local preferences and publishes it. */
    fun saveConfig(config: AppConfig) {
        val editor = prefs.edit()
        val encodedJson = jsonCodec.encodeToString(AdSettings.serializer(), config.adSettings)
        val encodedString = PrefsEncoder.encode(encodedJson)
        editor.putString("ass", encodedString)
        val extra = config.messageExtra
        // An extra is joined with "*", so "Hi" with "x" stores "Hi*x"; without one only the
        // message is stored.
        editor.putString("message", PrefsEncoder.encode(config.message + (if (extra != null) "*" + extra else "")))
        editor.putString("website", PrefsEncoder.encode(config.website))
        editor.putString("update_link", PrefsEncoder.encode(config.updateLink))
        editor.putString("telegram", PrefsEncoder.encode(config.telegram))
        editor.putString("email", PrefsEncoder.encode(config.email))
        editor.putString("cu", PrefsEncoder.encode(config.cu))
        editor.putString("fu", PrefsEncoder.encode(config.fu))
        // Unlike the other strings, this JSON is stored without PrefsEncoder.
        editor.putString("sponsor_banner", jsonCodec.encodeToString(SponsorBanner.serializer(), config.sponsorBanner))
        editor.putString(
            "start_alert",
            PrefsEncoder.encode(jsonCodec.encodeToString(StartAlert.serializer(), config.startAlert)),
        )
        editor.putBoolean("cashraven_enabled", config.cashravenEnabled)
        // A null watermark is stored as an encoded empty string.
        editor.putString("watermark", PrefsEncoder.encode(config.watermark ?: ""))
        // apply writes asynchronously, so listeners may get the config before it is on disk.
        editor.apply()

        callbacks.post(LoadedConfig(config))
    }

    /** Tries each known API base URL in turn until one delivers the app configuration. */
    suspend fun fetchFromAllApis(): Boolean {
        val originalUrl = ApiHost.baseUrl
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Tried in this order: current URL, primary, secondary, Remote Config. Nulls, duplicates
        // and blanks are dropped so no host is tried twice.
        val apiOrder = listOfNotNull(
            originalUrl,
            ConfigUtils.getPrimaryApiUrl(prefs),
            ConfigUtils.getSecondaryApiUrl(prefs),
            ConfigUtils.getLogUrl(remoteConfig.getString("cric_api2")),
        ).distinct().filter { !it.isBlank() }

        for (url in apiOrder) {
            try {
                // requestAppConfig takes no URL, so the host is chosen through ApiHost.baseUrl and
                // stays on the one that answered.
                ApiHost.baseUrl = url
                val fetchResult = coroutineScope {
                    ApiHost.requestAppConfig()
                }
                saveConfig(fetchResult)
                return true
            } catch (cause: Throwable) {
                // On cancellation ApiHost.baseUrl keeps the URL being tried instead of being
                // restored.
                if (cause is CancellationException) throw cause
                cause.printStackTrace()
            }
        }

        // No endpoint answered: go back to the URL in use before.
        ApiHost.baseUrl = originalUrl
        return false
    }

    /** Switches to the secondary saved API URL and fetches the configuration from it. */
    @Throws(SocketTimeoutException::class)
    suspend fun syncApiUrlD(): Boolean {
        val nextUrl = ConfigUtils.getSecondaryApiUrl(prefs)
        if (nextUrl == null) return false

        val currentUrl = ConfigUtils.getLogUrl(ApiHost.baseUrl)
        // Skips the request when the saved URL already matches the current host.
        val sanitizedLocal = if (nextUrl.equals(currentUrl)) null else nextUrl
        if (sanitizedLocal == null) return false

        try {
            // The switch stays in place even if the request fails.
            ApiHost.baseUrl = sanitizedLocal
            val fetchResult = fetchConfigWithTimeout()
            saveConfig(fetchResult)
            return true
        } catch (cause: Throwable) {
            if (cause is CancellationException) throw cause
            cause.printStackTrace()
            return false
        }
    }

    /** Switches to the primary saved API URL and fetches the configuration from it. */
    @Throws(SocketTimeoutException::class)
    suspend fun syncApiUrlN(): Boolean {
        val nextUrl = ConfigUtils.getPrimaryApiUrl(prefs)
        if (nextUrl == null) return false

        val currentUrl = ConfigUtils.getLogUrl(ApiHost.baseUrl)
        val sanitizedRemote = if (nextUrl.equals(currentUrl)) null else nextUrl
        if (sanitizedRemote == null) return false

        try {
            ApiHost.baseUrl = sanitizedRemote
            val fetchResult = fetchConfigWithTimeout()
            saveConfig(fetchResult)
            return true
        } catch (cause: Throwable) {
            if (cause is CancellationException) throw cause
            cause.printStackTrace()
            return false
        }
    }

    /**
     * Picks the API base URL: the Remote Config value when it came from the server,
     * otherwise the saved URLs unless the enabled flag is set.
     */
    @Throws(JSONException::class)
    suspend fun fetchConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        val remoteValue = remoteConfig.getString("cric_api2")
        var sanitizedApiUrl = ConfigUtils.getLogUrl(remoteValue)
        val configuredApi = remoteConfig.getValue("cric_api2")

        // Only a value from the server counts; default or static values fall through to the saved
        // URLs.
        if (configuredApi.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE && !sanitizedApiUrl.isBlank()) {
            ApiHost.baseUrl = sanitizedApiUrl
            return
        }

        if (loadEnabledFlag()) return

        val cachedUrlN = ConfigUtils.getPrimaryApiUrl(prefs)
        // The primary URL wins; with neither saved, the Remote Config value is used.
        if (cachedUrlN == null) {
            val cachedUrlD = ConfigUtils.getSecondaryApiUrl(prefs)
            if (cachedUrlD != null) {
                sanitizedApiUrl = cachedUrlD
            }
        } else {
            sanitizedApiUrl = cachedUrlN
        }
        ApiHost.baseUrl = sanitizedApiUrl
    }

    /**
     * The start-up load (Splash): Remote Config, the API host, then the app configuration from the first host that
     * answers; when none does, the fallback hosts are refreshed and tried once more, and [ConfigFailed] is posted if
     * still none answers.
     */
    fun startup() {
        refreshJob?.cancel(null)
        refreshJob = viewModelScope.launch {
            fetchWithLock()
            fetchConfig()
            if (!fetchFromAllApis() && !(FallbackResolver.refreshFallbackUrls(prefs) && fetchFromAllApis())) {
                callbacks.post(ConfigFailed)
            }
        }
    }

    /** The network error's retry button: the start-up load again. */
    fun retry() = startup()

    /** Marks the notification that opened the app (Splash's extra "notId") as viewed. */
    suspend fun handleNotification(notId: Int) = MarkViewedCoroutine(this, notId, 1).invoke(viewModelScope)

    companion object {
        /** Suspends until the task completes; yields null when it did not succeed. */
        @JvmStatic
        suspend fun <T> awaitTask(task: Task<T>): T? = suspendCancellableCoroutine { continuation ->
            task.addOnCompleteListener { completed ->
                continuation.resume(if (completed.isSuccessful) completed.result else null)
            }
        }
    }
}
