/*
 * Decides whether a list of country codes includes the device's country; a blank list or ALL
 * allows every country.
 */
package unnamed

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/** Whether content limited to some countries may be shown here, by the device's country (network, SIM, else locale). */
class GeoChecker(private val context: Context) {

    /** [geo] is "ALL" (or empty) for everywhere, else the allowed country codes, such as "IN,BD". */
    fun isAllowed(geo: String): Boolean {
        if (geo.isBlank() || geo.equals("ALL", ignoreCase = true)) return true
        val country = countryCode()
        // For example, "IN,BD" with the device country BD splits into IN and BD and matches; each
        // piece is trimmed and compared without regard to case.
        return geo.split(',', ' ', '|', ';').any { it.trim().equals(country, ignoreCase = true) }
    }

    private fun countryCode(): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val code = telephony?.networkCountryIso?.takeIf { it.isNotBlank() } ?: telephony?.simCountryIso.orEmpty()
        // Locale.US keeps the uppercase mapping independent of the device language.
        return code.ifBlank { Locale.getDefault().country }.uppercase(Locale.US)
    }
}
