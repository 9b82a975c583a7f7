/*
 * Gathers helpers for audio headers, drawable conversion, argument parsing, string formatting and
 * logging, plus one lazily created background executor. The audio helpers share the sampleRates
 * and channelConfigs tables: buildAudioSpecificConfig finds indexes in them and hands these to
 * packAudioSpecificConfig, while readAacSampleRate maps a read index back into sampleRates. The
 * plain log wrappers pass their text through formatLogMessage under logLock, so messages from
 * different threads are formatted one at a time. buildTag prefixes and trims the tags used by the
 * isLoggable-checked variants.
 */
package unnamed

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.ParserException
import androidx.media3.common.util.ParsableBitArray
import androidx.media3.common.util.Util
import coil.decode.DecodeUtils
import coil.size.Dimension
import coil.size.Scale
import coil.size.Size
import com.calrolin.sports.SportsPayload
import java.io.File
import java.io.Serializable
import java.math.RoundingMode
import java.net.UnknownHostException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.roundToInt

object MediaUtils {

    /**
     * Indexed by the 4-bit sampling-frequency index, so index 4 is 44100 and index 12 is 7350;
     * readAacSampleRate and buildAudioSpecificConfig both depend on this order.
     */
    val sampleRates =
        intArrayOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350)

    // Channel count per channel configuration, -1 where the configuration is invalid
    val channelConfigs = intArrayOf(0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1)

    /**
     * Null until getBackgroundExecutor first runs; only that synchronized method assigns it.
     */
    var backgroundExecutor: ExecutorService? = null

    var defaultValue = 2

    /**
     * Held by every plain log wrapper and again by formatLogMessage; the lock is reentrant, so
     * taking it a second time inside a wrapper does not block.
     */
    val logLock = Any()
    val ioLock = Any()

    /**
     * Shifts 0 to 4 up by one, so 0 gives 1 and 4 gives 5; every other input, negative ones
     * included, gives 0.
     */
    fun mapIndex(i: Int): Int {
        return when (i) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> 0
        }
    }

    /**
     * Returns message unchanged when t is null; otherwise it appends the throwable text on
     * following lines, each indented by two spaces, and ends with a newline.
     */
    fun formatLogMessage(message: String, t: Throwable?): String {
        var throwableString: String? = null
        if (t != null) {
            synchronized(logLock) {
                var tr: Throwable? = t

                // Walks the whole cause chain, so a network failure wrapped in other exceptions
                // still gets the short text instead of a full trace.
                while (tr != null) {
                    if (tr is UnknownHostException) {
                        throwableString = "UnknownHostException (no network)"
                        break
                    }
                    tr = tr.cause
                }
                if (throwableString == null) {
                    // Tabs become four spaces so they line up with the two-space indent added
                    // below.
                    throwableString = Log.getStackTraceString(t).trim().replace("\t", "    ")
                }
            }
        }
        // An empty trace string also falls back to the bare message.
        return if (!TextUtils.isEmpty(throwableString)) {
            "$message\n  ${throwableString!!.replace("\n", "\n  ")}\n"
        } else {
            message
        }
    }


    /**
     * Both loops keep the last match, so a channel count of 8, listed at positions 7, 12 and 14,
     * yields 14. A rate or count not in the tables throws IllegalArgumentException.
     */
    fun buildAudioSpecificConfig(i: Int, i2: Int): ByteArray? {
        var i3 = -1
        var i4 = -1
        for (i5 in 0..12) {
            if (i == sampleRates[i5]) {
                i3 = i5
            }
        }
        for (i6 in 0..15) {
            if (i2 == channelConfigs[i6]) {
                i4 = i6
            }
        }
        if (i3 == -1 || i4 == -1) {
            throw IllegalArgumentException("Invalid sample rate or number of channels: $i, $i2")
        }
        // The first field is fixed at 2; for 44100 Hz and 2 channels the indexes are 4 and 2,
        // giving the bytes 0x12 0x10.
        return packAudioSpecificConfig(2, i3, i4)
    }

    /**
     * Packs i into the top five bits of the first byte, i2 across the low three bits of that byte
     * and the top bit of the second, and i3 into the next four bits, leaving the last three bits
     * zero; oversized values are masked, not rejected.
     */
    fun packAudioSpecificConfig(i: Int, i2: Int, i3: Int): ByteArray {
        return byteArrayOf(
            (i shl 3 and 248 or (i2 shr 1 and 7)).toByte(),
            (i2 shl 7 and 128 or (i3 shl 3 and 120)).toByte()
        )
    }

    fun drawableToBitmap(
        drawable: Drawable,
        config: Bitmap.Config?,
        size: Size,
        q: Scale,
        z: Boolean
    ): Bitmap {
        // A Canvas cannot draw into a HARDWARE bitmap, so that config, like a missing one, is
        // replaced by ARGB_8888 before the reuse check and the allocation.
        val config2 = if (config == null || (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE)) Bitmap.Config.ARGB_8888 else config
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // The drawable's own bitmap is reused only when its config already matches and either
            // z is true or the multiplier is exactly 1.0; with Size.ORIGINAL the target equals the
            // source, so the multiplier is 1.0.
            if (bitmap.config == config2 && (z || DecodeUtils.computeSizeMultiplier(
                    bitmap.width,
                    bitmap.height,
                    if (size == Size.ORIGINAL) bitmap.width else resolveSizeLimit(size.width, q),
                    if (size == Size.ORIGINAL) bitmap.height else resolveSizeLimit(size.height, q),
                    q
                ) == 1.0)
            ) {
                return bitmap
            }
        }
        val mutate = drawable.mutate()
        // Missing or non-positive intrinsic sizes, as with a color drawable, fall back to 512
        // pixels.
        val intrinsicWidth = ((mutate as? BitmapDrawable)?.bitmap?.width ?: mutate.intrinsicWidth).let { if (it <= 0) 512 else it }
        val height = ((mutate as? BitmapDrawable)?.bitmap?.height ?: mutate.intrinsicHeight).let { if (it <= 0) 512 else it }
        val q2 = DecodeUtils.computeSizeMultiplier(
            intrinsicWidth,
            height,
            if (size == Size.ORIGINAL) intrinsicWidth else resolveSizeLimit(size.width, q),
            if (size == Size.ORIGINAL) height else resolveSizeLimit(size.height, q),
            q
        )
        // The output size is the source size times the multiplier, rounded; a 512 by 512 fallback
        // with a multiplier of 0.5 gives a 256 by 256 bitmap.
        val i3 = (intrinsicWidth * q2).roundToInt()
        val i4 = (q2 * height).roundToInt()
        val createBitmap = Bitmap.createBitmap(i3, i4, config2)
        val bounds = mutate.bounds
        val left = bounds.left
        val top = bounds.top
        val right = bounds.right
        val bottom = bounds.bottom
        // The old bounds are saved and restored after drawing, so callers still see the drawable
        // where they placed it.
        mutate.setBounds(0, 0, i3, i4)
        mutate.draw(Canvas(createBitmap))
        mutate.setBounds(left, top, right, bottom)
        return createBitmap
    }

    /**
     * Logs only when the built tag is enabled at level 3 (Log.DEBUG); s2 is a String.format
     * pattern that receives o as its only argument.
     */
    fun logDebugFormat(o: Any?, s: String, s2: String) {
        val tag = buildTag(s)
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, java.lang.String.format(s2, o))
        }
    }

    /**
     * The first argument is the log tag and the second is the text; the debug, info, warning and
     * error wrappers all share this shape and lock.
     */
    fun logDebug(message: String, t: String) {
        synchronized(logLock) {
            Log.d(message, formatLogMessage(t, null))
        }
    }


    /**
     * Each child is deleted before the && check, so one failed deletion does not stop the rest.
     * For a directory only the entries under it are deleted and the directory itself is kept; if
     * its listing fails, the result is false.
     */
    fun deleteRecursively(file: File): Boolean {
        if (file.isDirectory) {
            val listFiles = file.listFiles() ?: return false
            var z2 = true
            for (file2 in listFiles) {
                z2 = if (MediaUtils.deleteRecursively(file2) && z2) true else false
            }
            return z2
        }
        return file.delete()
    }

    fun logError(message: String, t: String) {
        synchronized(logLock) {
            Log.e(message, formatLogMessage(t, null))
        }
    }

    /**
     * Level 6 is Log.ERROR; the throwable goes straight to Log.e, not through formatLogMessage.
     */
    fun logErrorWithException(s: String, s2: String, t: Exception?) {
        val tag = MediaUtils.buildTag(s)
        if (Log.isLoggable(tag, 6)) {
            Log.e(tag, s2, t)
        }
    }

    /**
     * Unlike logErrorWithException, this routes the throwable through formatLogMessage, so a
     * network cause is shortened.
     */
    fun logErrorThrowable(message: String, t: String, th: Throwable?) {
        synchronized(logLock) {
            Log.e(message, formatLogMessage(t, th))
        }
    }

    @JvmStatic
    fun parseArgsFromBundle(bundle: Bundle): SearchArgs {
        // Sets the class loader so that Parcelable values such as related can be unmarshalled from
        // the bundle.
        bundle.classLoader = SearchArgs::class.java.classLoader
        val isStream = if (bundle.containsKey("isStream")) bundle.getBoolean("isStream") else false
        val query = if (bundle.containsKey("query")) bundle.getString("query") ?: throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.") else ""
        val format = if (bundle.containsKey("format")) bundle.getInt("format") else -1
        val api = if (bundle.containsKey("api")) bundle.getString("api") ?: throw IllegalArgumentException("Argument \"api\" is marked as non-null but was passed a null value.") else ""
        val displayTitle = if (bundle.containsKey("displayTitle")) bundle.getString("displayTitle") ?: throw IllegalArgumentException("Argument \"displayTitle\" is marked as non-null but was passed a null value.") else ""
        val related = if (bundle.containsKey("related")) {
            if (!Parcelable::class.java.isAssignableFrom(SportsPayload::class.java) && !Serializable::class.java.isAssignableFrom(
                    SportsPayload::class.java)) {
                throw UnsupportedOperationException("${SportsPayload::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.get("related") as SportsPayload?
        } else {
            null
        }

        val headers = if (bundle.containsKey("headers")) {
            if (!Parcelable::class.java.isAssignableFrom(Parcelable::class.java) && !Serializable::class.java.isAssignableFrom(
                    Parcelable::class.java)) {
                throw UnsupportedOperationException("${Parcelable::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.get("headers") as Parcelable?
        } else {
            null
        }
        return SearchArgs(isStream, query, format, api, displayTitle, related, headers)
    }

    /**
     * Uses the same keys and defaults as parseArgsFromBundle, but here a present isStream or
     * format holding null also throws, since the handle stores boxed values.
     */
    fun parseArgsFromStateHandle(handle: SavedStateHandle): SearchArgs {
        val isStream = if (handle.contains("isStream")) handle.get<Boolean>("isStream") ?: throw IllegalArgumentException("Argument \"isStream\" of type boolean does not support null values") else false
        val query = if (handle.contains("query")) handle.get<String>("query") ?: throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value") else ""
        val format = if (handle.contains("format")) handle.get<Int>("format") ?: throw IllegalArgumentException("Argument \"format\" of type integer does not support null values") else -1
        val api = if (handle.contains("api")) handle.get<String>("api") ?: throw IllegalArgumentException("Argument \"api\" is marked as non-null but was passed a null value") else ""
        val displayTitle = if (handle.contains("displayTitle")) handle.get<String>("displayTitle") ?: throw IllegalArgumentException("Argument \"displayTitle\" is marked as non-null but was passed a null value") else ""
        val related = if (handle.contains("related")) {
            if (!Parcelable::class.java.isAssignableFrom(SportsPayload::class.java) && !Serializable::class.java.isAssignableFrom(
                    SportsPayload::class.java)) {
                throw UnsupportedOperationException("${SportsPayload::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            handle.get<SportsPayload>("related")
        } else {
            null
        }

        val headers = if (handle.contains("headers")) {
            if (!Parcelable::class.java.isAssignableFrom(Parcelable::class.java) && !Serializable::class.java.isAssignableFrom(
                    Parcelable::class.java)) {
                throw UnsupportedOperationException("${Parcelable::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            handle.get<Parcelable>("headers")
        } else {
            null
        }
        return SearchArgs(isStream, query, format, api, displayTitle, related, headers)
    }

    @Synchronized
    fun getBackgroundExecutor(): Executor {
        var executor = backgroundExecutor
        if (executor == null) {
            executor = Util.newSingleThreadExecutor("ExoPlayer:BackgroundExecutor")
            backgroundExecutor = executor
        }
        return executor
    }


    @Throws(ParserException::class)
    fun readAacSampleRate(bu1: ParsableBitArray): Int {
        // A 4-bit index: 0 to 12 look up sampleRates, 15 means an explicit 24-bit rate follows,
        // and 13 or 14 are rejected.
        val g = bu1.readBits(4)

        if (g == 15) {
            if (bu1.bitsLeft() >= 24) {
                return bu1.readBits(24)
            } else {
                throw ParserException.createForMalformedContainer("AAC header insufficient data", null)
            }
        } else if (g < 13) {
            return sampleRates[g]
        } else {
            throw ParserException.createForMalformedContainer("AAC header wrong Sampling Frequency Index", null)
        }
    }

    /**
     * For s = "PlaybackController", below API 26 the 27-character "TRuntime.PlaybackController" is
     * cut to "TRuntime.PlaybackContro"; API 26 and above keep the full tag.
     */
    fun buildTag(s: String): String {
        // Tags are limited to 23 characters below API 26
        if (Build.VERSION.SDK_INT < 26) {
            val logString = "TRuntime.$s"
            if (logString.length > 23) {
                return logString.substring(0, 23)
            }
            return logString
        }
        return "TRuntime.$s"
    }

    fun logInfo(message: String, t: String) {
        synchronized(logLock) {
            Log.i(message, formatLogMessage(t, null))
        }
    }

    fun isFromSource(event: MotionEvent, i: Int): Boolean {
        // True only when every bit of i is set in the source, so a combined mask needs all its
        // source classes present.
        return (event.source and i) == i
    }

    /**
     * A null str becomes the template "null". Each argument is turned into a string first: null
     * becomes "null", and one whose toString throws becomes "<Class@hash threw ExceptionClass>"
     * after a warning is logged, so a bad argument never stops formatting.
     */
    fun formatWithPlaceholders(str: String?, vararg args: Any?): String {
        val template = str.toString()
        @Suppress("UNCHECKED_CAST")
        val values = args as Array<Any?>
        for (i in values.indices) {
            val value = values[i]
            values[i] = if (value == null) {
                "null"
            } else {
                try {
                    value.toString()
                } catch (e: Exception) {
                    val objectToString = StringBuilder(value.javaClass.name).append('@')
                        .append(Integer.toHexString(System.identityHashCode(value))).toString()
                    Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                    StringBuilder("<").append(objectToString).append(" threw ").append(e.javaClass.name).append(">").toString()
                }
            }
        }

        val builder = StringBuilder(template.length + 16 * values.size)
        var templateStart = 0
        var i = 0
        // Fills "%s" placeholders from left to right and copies other % sequences literally; ("a
        // %s b %s", 1) gives "a 1 b %s".
        while (i < values.size) {
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(values[i])
            templateStart = placeholderStart + 2
            i++
        }
        builder.append(template, templateStart, template.length)

        // Arguments left over once the placeholders run out are appended in brackets, so ("x %s",
        // 1, 2) gives "x 1 [2]".
        if (i < values.size) {
            builder.append(" [")
            builder.append(values[i++])
            while (i < values.size) {
                builder.append(", ")
                builder.append(values[i++])
            }
            builder.append(']')
        }
        return builder.toString()
    }

    fun adjustTypefaceWeight(configuration: Configuration, tf: Typeface?): Typeface? {
        // Int.MAX_VALUE marks an undefined adjustment. With that or zero the method returns null,
        // as it also does for a null tf, so callers keep their own typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && configuration.fontWeightAdjustment != Int.MAX_VALUE && configuration.fontWeightAdjustment != 0) {
            tf?.let {
                val baseWeight: Int = tf.weight
                // Shifts the base weight, clamps it to 1..1000 and keeps italic; weight 400 with
                // an adjustment of 300 gives 700.
                return Typeface.create(
                    it,
                    (configuration.fontWeightAdjustment + baseWeight).coerceIn(1, 1000),
                    it.isItalic
                )
            }
        }
        return null
    }

    /**
     * Anything not a Dimension.Pixels falls back by scale type: ordinal 0 gives Int.MIN_VALUE, ordinal 1
     * gives Int.MAX_VALUE, others throw.
     */
    fun resolveSizeLimit(zz: Dimension, q: Scale): Int {
        // Pixel dimensions are used directly, whatever the scale.
        if (zz is Dimension.Pixels) {
            return zz.px
        }
        when (q.ordinal) {
            0 -> return Int.MIN_VALUE
            1 -> return Int.MAX_VALUE
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    fun addScaledTime(l: Long, l2: Long, l3: Long, i: Int): Long {
        // The difference is masked to 32 bits so a wrapped counter still counts forward, then
        // scaled by 1,000,000/i rounding down. With l2 = 100 and l3 = 4294967295 the difference is
        // 101, and with i = 1000 this adds 101000 to l.
        return l + Util.scaleLargeValue(l2 - l3 and 4294967295L, 1000000L, i.toLong(), RoundingMode.DOWN)
    }

    fun logWarning(message: String, t: String) {
        synchronized(logLock) {
            Log.w(message, formatLogMessage(t, null))
        }
    }


    fun logWarningThrowable(message: String, s: String, th: Throwable?) {
        synchronized(logLock) {
            Log.w(message, formatLogMessage(s, th))
        }
    }

}
