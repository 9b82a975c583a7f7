/*
 * Player arguments that flatten into a Bundle for navigation.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.calrolin.sports.SportsPayload

/**
 * The player's arguments: a stream URL (isStream) or a channel to look up (query), its format,
 * its api ("licence*scheme" for a network stream), the title shown, the related list and the
 * request headers. Bundle keys: isStream, query, format, api, displayTitle, related, headers.
 */
data class SearchArgs(
    @JvmField val isStream: Boolean = false,
    @JvmField val query: String = "",
    @JvmField val format: Int = -1,
    @JvmField val api: String = "",
    @JvmField val displayTitle: String = "",
    @JvmField val related: SportsPayload? = null,
    @JvmField val headers: Parcelable? = null,
) {
    /**
     * Every key is written, even at its default, so the reader finds all seven. format defaults to
     * -1, and related and headers are stored as null when they are absent.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("isStream", isStream)
        bundle.putString("query", query)
        bundle.putInt("format", format)
        bundle.putString("api", api)
        bundle.putString("displayTitle", displayTitle)
        bundle.putParcelable("related", related)
        bundle.putParcelable("headers", headers)
        return bundle
    }
}
