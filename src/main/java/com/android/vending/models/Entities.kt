/*
 * Plain data classes, one per table row. Channel alone is also Serializable and Parcelable, with
 * its parcel layout written by hand: id, then six strings in declaration order, then isFav as 0 or
 * 1. createFromParcel reads in exactly that order, so adding or moving a field means changing both
 * methods together.
 */
package com.android.vending.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

// Rows of the tables that AppOpenHelperDelegate creates; the column names are the property names.

/** Table `favourites`; also handed to the player inside SportsPayload. */
@Serializable
data class Channel(
    val id: Int,
    val title: String,
    val image: String,
    val slug: String,
    val cat: String,
    val formats: String,
    val geo: String = "ALL",
    val isFav: Boolean = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The list order is the parcel order; none of the six can be null because all are non-null
        // String properties.
        for (text in listOf(title, image, slug, cat, formats, geo)) parcel.writeString(text)
        parcel.writeInt(if (isFav) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Channel> {
            override fun createFromParcel(parcel: Parcel): Channel {
                val id = parcel.readInt()
                // The !! matches the writer, which never writes a null string. A parcel with a
                // different layout throws here rather than producing a Channel.
                val texts = List(6) { parcel.readString()!! }
                // Any non-zero int reads as true, matching the 1 written for true.
                return Channel(id, texts[0], texts[1], texts[2], texts[3], texts[4], texts[5], parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Channel?> = arrayOfNulls(size)
        }
    }
}

/** Table `cache`: a response kept under its query. */
data class Cache(val query: String, val data: String)

/** Table `playlists`: a playlist the user added. */
data class M3UPlaylist(val id: Int? = null, val title: String, val path: String)

/** Table `favplaylist`: a playlist channel marked as favourite. */
data class PlaylistItem(
    val name: String?,
    val groupTitle: String?,
    val logo: String?,
    val link: String,
    val userAgent: String? = null,
    val referrer: String? = null,
    val origin: String? = null,
    val cookie: String? = null,
    val drmLicense: String? = null,
    val drmScheme: String? = null,
    val id: Int? = null,
    val isFav: Boolean = true
)

/** Table `notifications`. */
data class Notification(
    val id: Int = 0,
    val title: String,
    val body: String,
    val image: String?,
    val type: Int,
    val query: String?,
    val date: String,
    val isViewed: Boolean = false
)
