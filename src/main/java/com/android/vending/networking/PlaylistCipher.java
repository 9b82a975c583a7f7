/*
 * open returns null for every input. utcAccessToken formats the current instant in UTC as twelve
 * digits, from year down to minute.
 */
package com.android.vending.networking;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stands for the app's own cipher of {@code CFP1.} playlists, which is not rebuilt: open gives null, so such a
 * playlist ends in the loader's error. The access token of the playlist requests is an own one, taken plainly
 * from the UTC time.
 */
public final class PlaylistCipher {
    private PlaylistCipher() {
    }

    public static String open(String text, Context context) {
        return null;
    }

    /** The x-test header of a playlist request: the current UTC time to the minute, as yyyyMMddHHmm. */
    public static String utcAccessToken(Context context) {
        // Locale.US keeps ASCII digits whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);
        // Without the UTC zone the device's local time would be used. For example, a device at
        // UTC+2 showing 14:30 still ends the token in 1230.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
