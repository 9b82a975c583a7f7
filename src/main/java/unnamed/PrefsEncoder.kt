/*
 * Stores the UTF-8 bytes as single-line Base64, and null is encoded the same way as an empty
 * string.
 */
package unnamed

import android.util.Base64

/** Encodes a value the config code saves in the preferences; [RangeFactory.decodeValue] reads it back. */
object PrefsEncoder {
    @JvmStatic
    fun encode(value: String?): String =
        Base64.encodeToString((value ?: "").toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
