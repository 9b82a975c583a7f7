/*
 * Stream entry that is both a kotlinx.serialization type and a hand-written Parcelable, so it can
 * be decoded from a playlist and passed in bundles.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/** One stream of a playlist (M3U line or JSON entry). */
@Serializable
data class StreamItem(
    val name: String?,
    val group: String?,
    val logoUrl: String?,
    val url: String,
    val userAgent: String? = null,
    val referrer: String? = null,
    val origin: String? = null,
    val cookie: String? = null,
    val licenseKey: String? = null,
    val licenseType: String? = null,
    val id: Int? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The ten strings are written in constructor order and read back by index, so adding or
        // reordering a field means changing both lists.
        for (text in listOf(name, group, logoUrl, url, userAgent, referrer, origin, cookie, licenseKey, licenseType)) {
            parcel.writeString(text)
        }
        // writeValue stores a type tag, so a null id survives the round trip.
        parcel.writeValue(id)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StreamItem> {
            override fun createFromParcel(parcel: Parcel): StreamItem {
                val texts = List(10) { parcel.readString() }
                // url, the fourth string, is asserted non-null. writeToParcel always writes it
                // because the property cannot be null.
                return StreamItem(texts[0], texts[1], texts[2], texts[3]!!, texts[4], texts[5], texts[6],
                    texts[7], texts[8], texts[9], parcel.readValue(Int::class.java.classLoader) as Int?)
            }

            override fun newArray(size: Int): Array<StreamItem?> = arrayOfNulls(size)
        }
    }
}
