/*
 * Holds lists of stream items and channels and writes both to an Android Parcel as two
 * count-prefixed sequences.
 */
package com.calrolin.sports

import android.os.Parcel
import android.os.Parcelable
import com.android.vending.models.Channel
import unnamed.ParcelCreator
import unnamed.StreamItem

data class SportsPayload(
    val items: List<StreamItem> = emptyList(),
    val channels: List<Channel> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each count comes before its elements so a reader knows how many to read, and items
        // always come before channels.
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(channels.size)
        channels.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "PP(items=$items, channels=$channels)"

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<SportsPayload> = ParcelCreator(29) as Parcelable.Creator<SportsPayload>
    }
}
