/*
 * Parses links that carry request headers and merges header maps, both keeping insertion order.
 */
package unnamed

import java.net.URLDecoder

/** Request helpers: links that carry their headers after `|`, and header maps merged in order. */
object CompatUtils {
    /** A link split into its URL and the headers written after `|` as `Name=value&Name=value` (values URL-encoded). */
    data class UrlParts(val url: String, val headers: Map<String, String>)

    @JvmStatic
    fun parseUrlWithHeaders(link: String): UrlParts {
        /**
         * "u|Referer=x&User-Agent=A%20B" gives URL "u" with headers Referer "x" and User-Agent "A
         * B". A link without '|' gives no headers.
         */
        val url = link.substringBefore('|').trim()
        val headers = LinkedHashMap<String, String>()
        if (link.contains('|')) {
            for (pair in link.substringAfter('|').split('&')) {
                val name = pair.substringBefore('=').trim()
                // Pairs without '=' or with an empty name are dropped. The value is everything
                // after the first '=', and a repeated name keeps its last value.
                if (name.isNotEmpty() && pair.contains('=')) {
                    headers[name] = URLDecoder.decode(pair.substringAfter('='), "UTF-8")
                }
            }
        }
        return UrlParts(url, headers)
    }

    /** The headers of all [maps], a later map's value replacing an earlier one of the same name (any case). */
    @JvmStatic
    fun mergeHeaders(vararg maps: Map<String, String>?): Map<String, String> {
        val merged = LinkedHashMap<String, String>()
        for (map in maps) {
            // Removing the old key first lets the latest map's spelling and value win, so
            // "user-agent"=A then "User-Agent"=B leaves only "User-Agent"=B. Null maps are
            // skipped.
            map?.forEach { (name, value) ->
                merged.keys.firstOrNull { it.equals(name, ignoreCase = true) }?.let(merged::remove)
                merged[name] = value
            }
        }
        return merged
    }
}
