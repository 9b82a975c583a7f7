/*
 * Collects small shared helpers: overflow-aware long arithmetic, image decoding with EXIF
 * rotation, theme-driven motion easing and spring parsing, and coroutine glue for lifecycles, view
 * models and flow collection. The functions are independent and keep no state between calls. The
 * only shared state is a few lock and array constants, and the view-model scope lookup is the one
 * function that relies on one of those locks. Android version checks choose between code paths for
 * drawables and outlines.
 */
@file:JvmName("MiscUtilsKt")
@file:JvmMultifileClass

package unnamed

import android.animation.TimeInterpolator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.view.animation.PathInterpolator
import com.calrolin.sports.R
import com.calrolin.sports.SportsPayload
import java.io.ByteArrayInputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.math.RoundingMode
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A single shared zero-length array, so callers need not allocate a new empty one.
 */
@JvmField
val EMPTY_ARRAY: Array<Continuation<Unit>?> = arrayOfNulls(0)

@JvmField
val LOCK = Any()

/**
 * Held by getViewModelScope so that two threads cannot each create and register a scope for the
 * same view model.
 */
@JvmField
val VIEW_MODEL_SCOPE_LOCK = SyncLock(10)

// Anchor whose class loader is used for proxies.
private object Misc

/**
 * The fetch source is wrapped in a RequestSource before being handed to the request.
 */
fun newRequest(source: FetchSource, url: String): Request2 =
    Request2(url, RequestSource(source))

/**
 * A non-null value returns at once; only a null value reaches AppLog.throwIllegalArgument with the
 * message.
 */
fun checkNotNull(value: Any?, message: String) {
    if (value != null) {
        return
    }
    AppLog.throwIllegalArgument(message)
}

/**
 * A non-null value2 always wins and formats the value. Otherwise CharSequence (including null) and
 * Char are appended directly, so a Char is added as a character rather than its code.
 */
fun StringBuilder.appendValue(value: Any?, value2: ((Any?) -> CharSequence)?) {
    when {
        value2 != null -> append(value2(value))
        value is CharSequence? -> append(value)
        value is Char -> append(value)
        else -> append(value.toString())
    }
}

// Suspends until the lifecycle has reached STARTED.
suspend fun whenStarted(lifecycle: AppLifecycle) {
    // If the lifecycle is already at or past STARTED, no observer is registered and the call
    // returns without suspending.
    if (lifecycle.currentState >= LifecycleState.STARTED) return
    // Kept outside the suspend block so the finally clause can detach the observer whether the
    // wait resumes normally or is cancelled.
    var observer: LifecycleListener? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val init = StartedObserver(continuation)
            observer = init
            lifecycle.addObserver(init)
        }
    } finally {
        observer?.let { lifecycle.removeObserver(it) }
    }
}

/**
 * A null handler gives null instead of a proxy; the proxy is defined in Misc's class loader and
 * implements only clazz.
 */
fun <T : Any> newProxy(clazz: Class<T>, handler: InvocationHandler?): T? {
    if (handler == null) return null
    return clazz.cast(
        Proxy.newProxyInstance(
            Misc::class.java.classLoader,
            arrayOf(clazz),
            handler
        )
    )
}

fun checkedAdd(a: Long, b: Long): Long {
    var r = a + b
    // Overflow is only possible when both operands have the same sign, and it shows as a result
    // whose sign differs from a. For example, Long.MAX_VALUE + 1 wraps negative and throws.
    if (a xor b >= 0) {
        if (a xor r < 0) {
            throw ArithmeticException("overflow: checkedAdd($a, $b)")
        }
    }
    return r
}

fun decodeRotatedBitmap(bytes: ByteArray, length: Int, maxSize: Int): Bitmap {
    var options: BitmapFactory.Options? = null
    // A maxSize of -1 skips the bounds pass and decodes at full size with null options.
    if (maxSize != -1) {
        options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(bytes, 0, length, options)
        var max = max(options.outWidth, options.outHeight)
        options.inJustDecodeBounds = false
        options.inSampleSize = 1
        // The sample size doubles until the halved longer side is no more than maxSize. For
        // 4000x3000 with maxSize 1000: 4000, then 2000 (2), then 1000 (4), so the image decodes at
        // 1000x750.
        while (max > maxSize) {
            options.inSampleSize *= 2
            max /= 2
        }
    }
    var bitmap = BitmapFactory.decodeByteArray(bytes, 0, length, options)
    options?.inSampleSize = 1
    if (bitmap == null) {
        throw MalformedDataException.create(IllegalStateException(), "Could not decode image data")
    }
    val exif = ByteArrayInputStream(bytes).use { data -> ExifReader(data) }
    // The default of 1 means no rotation when the tag is absent or unparsable.
    var rotation = 1
    val orientation = exif.getTag("Orientation")
    if (orientation != null) {
        try {
            rotation = orientation.getIntValue(exif.data)
        } catch (e: NumberFormatException) {
        }
    }
    // Orientation values are grouped by the rotation they need. Mirroring is not applied, so 4, 5
    // and 7 rotate like 3, 8 and 6.
    val degrees = when (rotation) {
        3, 4 -> 180
        5, 8 -> 270
        6, 7 -> 90
        else -> 0
    }
    if (degrees != 0) {
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        // The rotated bitmap replaces the decoded one; filtering is off because right-angle
        // rotation does not resample.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
    }
    return bitmap
}

// Divides p by q, rounding the quotient as the given mode requires.
fun divide(p: Long, q: Long, mode: RoundingMode): Long {
    val div = p / q
    val rem = p - q * div
    if (rem == 0L) {
        return div
    }
    // Gives -1 when p and q have opposite signs and 1 otherwise, which is the direction to step
    // away from zero. For (-7, 2): div -3, rem -1, signum -1.
    val signum = ((p xor q) shr 63).toInt() or 1
    val increment = when (mode) {
        RoundingMode.UNNECESSARY -> {
            MathChecks.checkRoundingUnnecessary(rem == 0L)
            false
        }
        RoundingMode.DOWN -> false
        RoundingMode.UP -> true
        RoundingMode.FLOOR -> signum < 0
        RoundingMode.CEILING -> signum > 0
        RoundingMode.HALF_EVEN, RoundingMode.HALF_DOWN, RoundingMode.HALF_UP -> {
            val absRem = Math.abs(rem)
            // Compares |rem| with |q| - |rem|: zero means exactly half. For (7, 2, HALF_EVEN): div
            // 3, rem 1, cmp 0, and div is odd, so the result rounds to 4.
            val cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem)
            if (cmpRemToHalfDivisor == 0L) {
                mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (div and 1L) != 0L)
            } else {
                cmpRemToHalfDivisor > 0
            }
        }
    }
    return if (increment) div + signum else div
}

/**
 * Emits the value, then ends collection by throwing AbortCollectException tagged with owner, so
 * this never returns.
 */
suspend fun ValueCollector.emitAndAbort(value: Any?, owner: Any?): Nothing {
    emit(value)
    throw AbortCollectException(owner)
}

fun ViewModelBase.getViewModelScope(): ViewModelCoroutineScope {
    // The lookup and the add happen under one lock, so every caller for a view model gets the same
    // scope once it is stored under the key.
    return synchronized(VIEW_MODEL_SCOPE_LOCK) {
        getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY") as ViewModelCoroutineScope?
            ?: run {
                // Falls back to an empty context when the main dispatcher is missing or cannot be
                // used, so scope creation still succeeds.
                var context: CoroutineContext = EmptyCoroutineContext
                try {
                    context = Dispatchers.Main.immediate
                } catch (unused: MissingDispatcherException) {
                } catch (unused: IllegalStateException) {
                }
                val scope = ViewModelCoroutineScope(context.plus(SqlExecutor.createJob()))
                addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope)
                scope
            }
    }
}

// Binary GCD of two non-negative values.
fun gcd(a: Long, b: Long): Long {
    MathChecks.checkNonNegative(a, "a")
    MathChecks.checkNonNegative(b, "b")
    if (a == 0L) { return b }
    if (b == 0L) { return a }
    // Both inputs are reduced to odd numbers. Their common power of two is the smaller
    // trailing-zero count, and it is restored at the end.
    var aTwos = java.lang.Long.numberOfTrailingZeros(a)
    var localAShr = a shr aTwos
    var bTwos = java.lang.Long.numberOfTrailingZeros(b)
    var localBShr = b shr bTwos
    var localASubB = 0L
    while (localAShr != localBShr) {
        localASubB = localAShr - localBShr
        // delta is the difference when negative and 0 otherwise. The next two steps turn the
        // difference into its absolute value and move the smaller value into localBShr without
        // branching. For 12 and 18: odds 3 and 9, then 6 gives 3, and the result is 3 shl 1 = 6.
        val delta  = ((localASubB shr 63) and localASubB)
        localASubB = localASubB - delta - delta
        localBShr += delta
        localAShr = localASubB shr java.lang.Long.numberOfTrailingZeros(localASubB)
    }
    return localAShr shl Math.min(aTwos, bTwos)
}

fun Drawable.doInputLatency(): ColorStateList? {
    // A plain color becomes a single-color state list; on API 29+ icon drawables are unwrapped and
    // converted, and anything else gives null.
    if (this is ColorDrawable) {
        return ColorStateList.valueOf(color)
    }
    return if (Build.VERSION.SDK_INT >= 29 && IconDrawables.isIconDrawable(this)) {
        IconDrawables.toStateList(
            IconDrawables.unwrapIcon(this)
        )
    } else null
}

fun createRtpSource(port: Int): RtpSource {
    // Locale.US keeps the port in ASCII digits whatever the device locale is.
    val value = RtpSource(Uri.parse(String.format(Locale.US, "rtp://0.0.0.0:%d", port)))
    return value
}

/**
 * Matches a whole call form, for example "path(M0,0 L1,1)" with name "path".
 */
fun isFunctionCall(str: String, str2: String): Boolean =
    str.startsWith("$str2(") && str.endsWith(")")

/**
 * Bounds are inclusive, so 0 and 1 are accepted. A non-numeric entry throws NumberFormatException
 * from parseFloat.
 */
fun parseEasingPoint(i: Int, strArr: Array<String>): Float {
    val parseFloat = java.lang.Float.parseFloat(strArr[i])
    return when {
        parseFloat < 0.0f -> throw IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: $parseFloat")
        parseFloat > 1.0f -> throw IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: $parseFloat")
        else -> parseFloat
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> Any?.unwrapResult(): Result<T> =
    if (this is CompletedWithError) Result.failure(cause) else Result.success(this as T)

fun resolveMotionEasing(context: Context, attr: Int, defaultInterpolator: TimeInterpolator?): TimeInterpolator? {
    val outValue = TypedValue()
    if (!context.theme.resolveAttribute(attr, outValue, true)) {
        return defaultInterpolator
    }
    // 3 is TypedValue.TYPE_STRING; both the interpolator-resource and the inline-curve forms
    // resolve to a string.
    if (outValue.type != 3) {
        AppLog.throwIllegalArgument("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
        return null
    }
    val stringVal = (outValue.string as CharSequence?).toString()
    if (!isFunctionCall(stringVal, "cubic-bezier") && !isFunctionCall(stringVal, "path")) {
        // A string that is not an inline curve is treated as a path to an interpolator resource
        // and loaded by its resource id.
        return AnimationUtils.loadInterpolator(context, outValue.resourceId)
    }
    if (isFunctionCall(stringVal, "cubic-bezier")) {
        // Index 13 is the length of "cubic-bezier(", and the closing parenthesis is dropped. For
        // example, "cubic-bezier(0.2,0,0,1)" gives four points.
        val controlPoints = stringVal.substring(13, stringVal.length - 1)
            .split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (controlPoints.size != 4) {
            EasingErrors.reportPointCount(controlPoints.size, "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ")
            return null
        }
        return PathInterpolator(
            parseEasingPoint(0, controlPoints),
            parseEasingPoint(1, controlPoints),
            parseEasingPoint(2, controlPoints),
            parseEasingPoint(3, controlPoints)
        )
    } else if (isFunctionCall(stringVal, "path")) {
        // Index 5 is the length of "path(", so only the SVG path data remains.
        val pathData = stringVal.substring(5, stringVal.length - 1)
        val path = Path()
        val nodes = LocaleNormalizer.parsePathData(pathData)
        try {
            LocaleNormalizer.toPath(nodes, path)
        } catch (e: RuntimeException) {
            PathLog.error("Error in parsing $pathData", e)
            return null
        }
        return PathInterpolator(path)
    } else {
        AppLog.throwIllegalArgument("Invalid motion easing type: $stringVal")
        return null
    }
}

fun resolveFastSpatialSpring(context: Context): MaterialSpring {
    val tintListUtils = AttrResolver.resolveTypedValue(context.theme, R.attr.motionSpringFastSpatial)
    val array2 = Styleable.materialSpringAttrs
    // Without the theme attribute, the bundled fast-spatial spring style supplies the values.
    val obtainStyledAttributes: TypedArray = if (tintListUtils == null) {
        context.obtainStyledAttributes(null, array2, 0, R.style.Motion_Material3_Spring_Standard_Fast_Spatial)
    } else {
        context.obtainStyledAttributes(tintListUtils.resourceId, array2)
    }

    val materiallySpring = MaterialSpring()
    try {
        // Float.MIN_VALUE is a sentinel for a missing attribute; index 1 holds stiffness and index
        // 0 holds damping.
        val float = obtainStyledAttributes.getFloat(1, Float.MIN_VALUE)
        if (float == Float.MIN_VALUE) {
            throw IllegalArgumentException("A MaterialSpring style must have stiffness value.")
        }
        val float2 = obtainStyledAttributes.getFloat(0, Float.MIN_VALUE)
        if (float2 == Float.MIN_VALUE) {
            throw IllegalArgumentException("A MaterialSpring style must have a damping value.")
        }
        materiallySpring.setStiffness(float)
        materiallySpring.setDamping(float2)
    } finally {
        // The TypedArray is recycled even when a missing value throws.
        obtainStyledAttributes.recycle()
    }

    return materiallySpring
}

// Multiplies, clamping to Long.MIN_VALUE or Long.MAX_VALUE on overflow.
fun saturatedMultiply(a: Long, b: Long): Long {
    // Counts the bits that are sign copies in each operand. More than 65 means the product cannot
    // overflow, and fewer than 64 means it surely does.
    val leadingZeroes = java.lang.Long.numberOfLeadingZeros(a) + java.lang.Long.numberOfLeadingZeros(a.inv()) +
            java.lang.Long.numberOfLeadingZeros(b) + java.lang.Long.numberOfLeadingZeros(b.inv())
    if (leadingZeroes > 65) {
        return a * b
    }
    // Yields Long.MAX_VALUE when the signs match, and wraps to Long.MIN_VALUE when they differ,
    // because adding 1 overflows.
    val limit = Long.MAX_VALUE + ((a xor b) ushr 63)
    // Long.MIN_VALUE times a negative number always overflows positive, even at the borderline
    // count.
    if (leadingZeroes < 64 || (b == Long.MIN_VALUE && a < 0)) {
        return limit
    }
    val result = a * b
    // In the borderline case, dividing back checks whether the product wrapped.
    return if (a == 0L || result / a == b) {
        result
    } else limit
}

fun setConvexPath(outline: Outline, path: Path) {
    when {
        // API 30+ accepts any path. On API 29 a rejected path is ignored and leaves the outline
        // unchanged. Below that, the path is only applied when it is convex.
        Build.VERSION.SDK_INT >= 30 -> Api30Outline.setConvexPath(outline, path)
        Build.VERSION.SDK_INT >= 29 -> {
            try {
                Api29Outline.setConvexPath(outline, path)
            } catch (unused: IllegalArgumentException) {
            }
        }
        path.isConvex -> Api29Outline.setConvexPath(outline, path)
    }
}

fun ArrayList<*>.totalPositions(): Long {
    val count = this.size
    var total = 0L
    var i = 0
    while (i < count) {
        // Every element is cast to PositionEntry, so any other type throws ClassCastException.
        val item = get(i)
        i++
        total += (item as PositionEntry).position
    }
    return total
}

fun Context.getResourcePackage(): String {
    // Reads the package that owns a known string resource, and falls back to the app's own package
    // name if that resource cannot be found.
    return try {
        resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
    } catch (unused: Resources.NotFoundException) {
        packageName
    }
}
