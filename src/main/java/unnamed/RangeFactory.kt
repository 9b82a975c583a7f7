package unnamed

import android.util.Base64

/** Shared helpers of the screens and listeners. */
object RangeFactory {
    /** Reads back a preference value that [PrefsEncoder.encode] wrote. */
    @JvmStatic
    fun decodeValue(value: String): String =
        String(Base64.decode(value, Base64.NO_WRAP), Charsets.UTF_8)
}
