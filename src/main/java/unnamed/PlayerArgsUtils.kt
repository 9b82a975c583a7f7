/*
 * Reads a Bundle into SearchArgs through MediaUtils and falls back to reading each key itself when
 * that fails.
 */
@file:JvmName("MiscUtilsKt")
@file:JvmMultifileClass

package unnamed

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import com.calrolin.sports.SportsPayload

// The part of MiscUtilsKt that the floating player reads its arguments with; the rest of
// MiscUtilsKt.kt is library code that stays out of the build.

fun Bundle.restoreSearchArgs(): SearchArgs {
    // Throwable is caught, not just Exception, so errors raised while unparcelling also reach the
    // fallback.
    return try {
        // The class loader is set so that parcelables of app classes can be read.
        classLoader = SportsPayload::class.java.classLoader
        MediaUtils.parseArgsFromBundle(this)
    } catch (e: Throwable) {
        // On any failure the args are rebuilt from raw keys, with absent strings as empty, format
        // -1 and thumbnail null.
        Log.w("PlayerArgs", "Related channels could not be restored; using server fallback", e)
        // related stays null in the fallback. headers goes through runCatching, so an unreadable
        // parcelable gives null instead of throwing out of the catch block.
        SearchArgs(
            isStream = getBoolean("isStream", false),
            query = getString("query")?.toString() ?: "",
            format = getInt("format", -1),
            api = getString("api")?.toString() ?: "",
            displayTitle = getString("displayTitle")?.toString() ?: "",
            related = null,
            headers = runCatching { getParcelable<Parcelable>("headers") }.getOrNull()
        )
    }
}
