package unnamed

import android.content.Context
import android.content.res.Configuration
import android.util.Base64

/** Shared helpers of the screens and listeners. */
object RangeFactory {
    /** Reads back a preference value that [PrefsEncoder.encode] wrote. */
    @JvmStatic
    fun decodeValue(value: String): String =
        String(Base64.decode(value, Base64.NO_WRAP), Charsets.UTF_8)

    /** A television: the configuration's UI mode type is TELEVISION. */
    @JvmStatic
    fun isTvMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_TELEVISION
}
