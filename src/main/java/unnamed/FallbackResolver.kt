package unnamed

import android.content.SharedPreferences
import android.telephony.TelephonyManager
import com.android.vending.networking.Baker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

object FallbackResolver {

    val deviceCountryPattern = Regex("device\\.country\\s+in\\s+\\[([^]]*)]")
    val quotedCodePattern = Regex("'([A-Za-z]{2})'")

    suspend fun refreshFallbackUrls(prefs: SharedPreferences): Boolean {
        val config = fetchRemoteConfig() ?: return false

        val countryCode = getCountryCode()
        val mainApiUrl = resolveParameter(config, "cric_api2", countryCode)?.let { ConfigUtils.getLogUrl(it) }

        if (mainApiUrl.isNullOrBlank()) return false

        val secondaryApiUrl = resolveParameter(config, "cric_api1", countryCode)?.let { ConfigUtils.getLogUrl(it) }
        val userAgent = resolveParameter(config, "userAgent", countryCode)

        prefs.edit().apply {
            putString("fallback_main_api_url", mainApiUrl)
            if (!secondaryApiUrl.isNullOrBlank()) {
                putString("fallback_secondary_api_url", secondaryApiUrl)
            } else {
                remove("fallback_secondary_api_url")
            }
            if (!userAgent.isNullOrBlank()) {
                putString("fallback_user_agent", userAgent)
            } else {
                remove("fallback_user_agent")
            }
            apply()
        }

        AppGlobals.mainApiUrl = mainApiUrl
        return true
    }

    suspend fun fetchRemoteConfig(): JSONObject? {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val urlsCsv = remoteConfig.getString("r2_config_urls")

        val urls = (if (urlsCsv.isBlank()) "" else urlsCsv)
            .split(',')
            .map { it.trim() }
            .filter { it.isNotEmpty() }

        for (url in urls) {
            try {
                val response = withTimeoutOrNull(8000L.milliseconds, ConfigFetchLambda(url, null, 4)) as String?
                val content = response

                if (!content.isNullOrBlank()) {
                    val decodedContent = Baker.merge(content, AppGlobals.appContext())
                    return JSONObject(decodedContent)
                }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                e.printStackTrace()
            }
        }
        return null
    }

    @JvmStatic
    fun resolveParameter(config: JSONObject, name: String, country: String): String? {
        val parameters = config.optJSONObject("parameters") ?: return null
        val parameterValue = parameters.optJSONObject(name) ?: return null
        val conditionalValues = parameterValue.optJSONObject("conditionalValues")
        val conditions = config.optJSONArray("conditions")

        if (conditionalValues != null && conditions != null && country.isNotBlank()) {
            for (i in 0 until conditions.length()) {
                val condition = conditions.optJSONObject(i) ?: continue
                val conditionName = condition.optString("name")

                if (conditionalValues.has(conditionName)) {
                    val expression = condition.optString("expression")
                    val countryMatchResult = deviceCountryPattern.find(expression)

                    val countryGroup = countryMatchResult?.groupValues?.getOrNull(1)
                    if (countryGroup != null) {
                        val countryCodePattern = quotedCodePattern.findAll(countryGroup)
                        val countryCodes = mutableListOf<String>()
                        for (result in countryCodePattern) {
                            countryCodes.add(result.groupValues.getOrNull(1) ?: "")
                        }
                        var foundMatch = false
                        for (code in countryCodes) {
                            if (code.equals(country, ignoreCase = true)) {
                                foundMatch = true
                                break
                            }
                        }
                        if (foundMatch) {
                            val conditionValue = conditionalValues.optJSONObject(conditionName)
                            val value = if (conditionValue != null && conditionValue.has("value") && !conditionValue.isNull("value")) {
                                conditionValue.getString("value")
                            } else {
                                null
                            }
                            if (value != null && value.isNotBlank()) {
                                return value
                            }
                        }
                    }
                }
            }
        }

        val defaultValue = parameterValue.optJSONObject("defaultValue")
        return if (defaultValue != null && defaultValue.has("value") && !defaultValue.isNull("value")) {
            defaultValue.getString("value")
        } else {
            null
        }
    }

    private fun getCountryCode(): String {
        val context = AppGlobals.appContext()
        val telephonyManager = context.getSystemService("phone") as? TelephonyManager

        val networkCountryIso = telephonyManager?.networkCountryIso
        val code = if (!networkCountryIso.isNullOrBlank()) {
            networkCountryIso
        } else {
            telephonyManager?.simCountryIso ?: ""
        }

        return if (code.isNotBlank()) {
            code.uppercase(Locale.US)
        } else {
            Locale.getDefault().country.uppercase(Locale.US)
        }
    }
}
