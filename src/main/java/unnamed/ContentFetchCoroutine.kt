// SuspendLambda and the result/collection helpers used below are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import android.content.Context

import com.drake.net.ContinuationKey
import com.drake.net.NetApp
import com.drake.net.NetFlags
import com.drake.net.RequestBuilder
import com.drake.net.RequestExtensions
import com.drake.net.RequestTags
import com.drake.net.SyncManager
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException

import java.util.ArrayList
import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.CoroutineScope

import okhttp3.Request
import okhttp3.Response

/**
 * One coroutine body class whose kind field selects among several request blocks and one
 * tab-counting block. create makes a copy for a new run, invoke creates that copy and runs
 * invokeSuspend once, and invokeSuspend finishes in a single pass with no suspension point, so
 * every branch returns its final value directly. Kind 8 reads a HomeViewModel receiver. Every
 * other kind expects a CoroutineScope receiver and a RequestBuilder configuration lambda as its
 * argument.
 */
class ContentFetchCoroutine private constructor(
    val kind: Int,
    var receiver: Any?,
    val argument: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Kind 8 is given its HomeViewModel as receiver when constructed. create keeps that scope and
     * ignores the value passed in.
     */
    constructor(
        viewModel: HomeViewModel,
        events: List<*>,
        completion: Continuation<Any?>?
    ) : this(8, viewModel, events, completion)

    /**
     * Generic form for kinds 6 to 13. receiver stays null until create assigns it.
     */
    constructor(
        argument: Any?,
        completion: Continuation<Any?>?,
        kind: Int
    ) : this(kind, null, argument, completion)

    /**
     * Builds a fresh instance of the same kind tied to the new completion, so each run keeps its
     * own receiver instead of sharing this one. For every kind but 8, the incoming value is the
     * coroutine scope and becomes the receiver that invokeSuspend reads later.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val next = completion as Continuation<Any?>
        return when (kind) {
            // Kinds 6 to 12 share one shape. The argument is cast back to the builder lambda, and
            // the receiver is assigned after construction. Without that assignment, the cast of
            // receiver to CoroutineScope in invokeSuspend would fail on null.
            6 -> {
                val fn = argument as RequestBuilder.() -> Unit
                val continuation = ContentFetchCoroutine(fn, next, 6)
                continuation.receiver = value
                continuation
            }
            7 -> {
                val fn = argument as RequestBuilder.() -> Unit
                val continuation = ContentFetchCoroutine(fn, next, 7)
                continuation.receiver = value
                continuation
            }
            // Kind 8 takes its view model from this instance, so create only works on an instance
            // built with the HomeViewModel constructor. The event list is passed along unchanged.
            8 -> {
                val scope = receiver as HomeViewModel
                ContentFetchCoroutine(
                    scope,
                    argument as List<*>,
                    next
                )
            }
            9 -> {
                val fn = argument as RequestBuilder.() -> Unit
                val continuation = ContentFetchCoroutine(fn, next, 9)
                continuation.receiver = value
                continuation
            }
            10 -> {
                val fn = argument as RequestBuilder.() -> Unit
                val continuation = ContentFetchCoroutine(fn, next, 10)
                continuation.receiver = value
                continuation
            }
            11 -> {
                val fn = argument as RequestBuilder.() -> Unit
                val continuation = ContentFetchCoroutine(fn, next, 11)
                continuation.receiver = value
                continuation
            }
            12 -> {
                val fn = argument as RequestBuilder.() -> Unit
                val continuation = ContentFetchCoroutine(fn, next, 12)
                continuation.receiver = value
                continuation
            }
            else -> {
                // Any kind outside 6 to 12 is rebuilt as kind 13, matching the fallback branch of
                // invokeSuspend.
                val fn = argument as RequestBuilder.() -> Unit
                val continuation = ContentFetchCoroutine(fn, next, 13)
                continuation.receiver = value
                continuation
            }
        } as Continuation<Unit>
    }

    /**
     * Entry point used when the lambda is started with a scope and a continuation. It builds a
     * fresh copy through create and runs its body at once with a successful Unit result. Every
     * kind except 8 returns the body's value, which is the converted response. Kind 8 discards
     * that value and returns Unit.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = Unit
        return when (kind) {
            6 -> (create(value as CoroutineScope, completion as Continuation<*>) as ContentFetchCoroutine)
                .invokeSuspend(Result.success(unit))
            7 -> (create(value as CoroutineScope, completion as Continuation<*>) as ContentFetchCoroutine)
                .invokeSuspend(Result.success(unit))
            // Even though create ignores the value for kind 8, the cast above still requires it to
            // be a CoroutineScope.
            8 -> {
                (create(value as CoroutineScope, completion as Continuation<*>) as ContentFetchCoroutine)
                    .invokeSuspend(Result.success(unit))
                unit
            }
            9 -> (create(value as CoroutineScope, completion as Continuation<*>) as ContentFetchCoroutine)
                .invokeSuspend(Result.success(unit))
            10 -> (create(value as CoroutineScope, completion as Continuation<*>) as ContentFetchCoroutine)
                .invokeSuspend(Result.success(unit))
            11 -> (create(value as CoroutineScope, completion as Continuation<*>) as ContentFetchCoroutine)
                .invokeSuspend(Result.success(unit))
            12 -> (create(value as CoroutineScope, completion as Continuation<*>) as ContentFetchCoroutine)
                .invokeSuspend(Result.success(unit))
            else -> (create(value as CoroutineScope, completion as Continuation<*>) as ContentFetchCoroutine)
                .invokeSuspend(Result.success(unit))
        }
    }

    /**
     * Runs the body for the selected kind in one pass. Each request kind sets a fixed path, the
     * scope's group and a null tag. It then lets the caller's lambda adjust the builder and
     * records the expected result type on the request. Finally it executes the call synchronously
     * on the current thread and converts the response to the declared type.
     */
    @OptIn(ExperimentalStdlibApi::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = Unit
        // Whatever the scope's context holds under this key, or null if it holds nothing, becomes
        // the request group for each request kind.
        val groupKey = ContinuationKey.KEY
        when (kind) {
            6 -> {
                val scope = receiver as CoroutineScope
                // Rethrows any failure passed in through result before doing any work, so a run
                // started with an exception never sends a request.
                result.throwOnFailure()
                // Called before the request is built, so anything it throws for the scope's
                // context ends the run before any network call.
                SyncManager.ensureActive(scope.coroutineContext)
                val builder = RequestBuilder()
                val typeBlock = argument as RequestBuilder.() -> Unit
                // Path, group and tag are set before typeBlock runs, so the caller's lambda can
                // override any of them. Reversing the order would let these defaults overwrite the
                // caller's settings.
                builder.setPath("cats.txt")
                builder.setGroup(scope.coroutineContext.get(groupKey))
                builder.setTag(null)
                builder.typeBlock()
                val context: Context = NetApp.context
                val flags = NetFlags.value
                val type = typeOf<List<Cat>>()
                // The expected List<Cat> type is attached to the OkHttp request builder before
                // buildRequest. Setting it afterwards would leave it off the built request that
                // the converter is later chosen from.
                RequestTags.setType(builder.requestBuilder, type)
                val request: Request = builder.buildRequest()
                // execute() blocks the calling thread until the response arrives. A network error
                // thrown here is outside the try below, so it propagates as is and is not wrapped
                // in ConvertException.
                val response: Response = builder.okHttpClient.newCall(request).execute()
                try {
                    // The converter is looked up from the request attached to the response, and
                    // its output is cast to the declared list type.
                    return RequestExtensions.converter(response.request)
                        .convert(typeOf<List<Cat>>().javaType, response) as List<Cat>
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                }
            }
            // Kind 7 repeats kind 6 step for step, with the same path, result type and error
            // handling.
            7 -> {
                val scope = receiver as CoroutineScope
                result.throwOnFailure()
                SyncManager.ensureActive(scope.coroutineContext)
                val builder = RequestBuilder()
                val typeBlock = argument as RequestBuilder.() -> Unit
                builder.setPath("cats.txt")
                builder.setGroup(scope.coroutineContext.get(groupKey))
                builder.setTag(null)
                builder.typeBlock()
                val context: Context = NetApp.context
                val flags = NetFlags.value
                val type = typeOf<List<Cat>>()
                RequestTags.setType(builder.requestBuilder, type)
                val request: Request = builder.buildRequest()
                val response: Response = builder.okHttpClient.newCall(request).execute()
                try {
                    return RequestExtensions.converter(response.request)
                        .convert(typeOf<List<Cat>>().javaType, response) as List<Cat>
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                }
            }
            // Kind 8 makes no request. It builds one label per tab in the fixed order shown, each
            // followed by its event count in parentheses. It publishes the labels to tabTitles and
            // then resets selectedTab.
            8 -> {
                result.throwOnFailure()
                val scope = receiver as HomeViewModel
                val owner = scope.tabTitles
                val tabs = listOf("All", "Live", "Today's", "Finished", "Tomorrow", "Upcoming")
                val events = argument as List<*>
                val tabLabels = ArrayList<String>(
                    tabs.collectionSizeOrDefault(10)
                )
                // tab titles with the number of matching events
                var tabMatch = 0
                for (entry in tabs) {
                    val nextIndex = tabMatch + 1
                    // This throws only once the counter has wrapped below zero, which six tabs
                    // cannot reach.
                    if (tabMatch < 0) {
                        throwIndexOverflow()
                    }
                    val label = entry
                    // "All" counts every event, including those without a schedule. Other tabs
                    // skip any event whose schedule is null before calling matchesTab.
                    val count = if (label == "All") {
                        events.size
                    } else {
                        val matchedList = ArrayList<Any?>()
                        for (event in events) {
                            // Every element of the event list must be an EventItem2, or this cast
                            // throws a ClassCastException.
                            val eventVal = (event as EventItem2).schedule
                            if (eventVal != null && scope.matchesTab(tabMatch, eventVal.start, eventVal.end)) {
                                matchedList.add(event)
                            }
                        }
                        matchedList.size
                    }
                    tabLabels.add("$label ($count)")
                    tabMatch = nextIndex
                }
                // The titles are assigned first. Then selectedTab is set to 0, the All tab, after
                // every recount, even if it was already 0.
                owner.value = tabLabels
                val tabArg = scope.selectedTab
                tabArg.value = 0
                return unit
            }
            // Kind 9 fetches filter options from eventCats.txt as a List<FilterOption>, following
            // the same steps as kind 6.
            9 -> {
                val scope = receiver as CoroutineScope
                result.throwOnFailure()
                SyncManager.ensureActive(scope.coroutineContext)
                val builder = RequestBuilder()
                val typeBlock = argument as RequestBuilder.() -> Unit
                builder.setPath("eventCats.txt")
                builder.setGroup(scope.coroutineContext.get(groupKey))
                builder.setTag(null)
                builder.typeBlock()
                val context: Context = NetApp.context
                val flags = NetFlags.value
                val type = typeOf<List<FilterOption>>()
                RequestTags.setType(builder.requestBuilder, type)
                val request: Request = builder.buildRequest()
                val response: Response = builder.okHttpClient.newCall(request).execute()
                try {
                    return RequestExtensions.converter(response.request)
                        .convert(typeOf<List<FilterOption>>().javaType, response) as List<FilterOption>
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                }
            }
            // Kind 10 fetches live events as a List<EventItem2>, with the same order of steps and
            // the same error wrapping as kind 6.
            10 -> {
                val scope = receiver as CoroutineScope
                result.throwOnFailure()
                SyncManager.ensureActive(scope.coroutineContext)
                val builder = RequestBuilder()
                val typeBlock = argument as RequestBuilder.() -> Unit
                builder.setPath("categories/live-events.txt")
                builder.setGroup(scope.coroutineContext.get(groupKey))
                builder.setTag(null)
                builder.typeBlock()
                val context: Context = NetApp.context
                val flags = NetFlags.value
                val type = typeOf<List<EventItem2>>()
                RequestTags.setType(builder.requestBuilder, type)
                val request: Request = builder.buildRequest()
                val response: Response = builder.okHttpClient.newCall(request).execute()
                try {
                    return RequestExtensions.converter(response.request)
                        .convert(typeOf<List<EventItem2>>().javaType, response) as List<EventItem2>
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                }
            }
            // Kind 11 fetches sports events as a List<EventItem2>, following the same steps as
            // kind 6.
            11 -> {
                val scope = receiver as CoroutineScope
                result.throwOnFailure()
                SyncManager.ensureActive(scope.coroutineContext)
                val builder = RequestBuilder()
                val typeBlock = argument as RequestBuilder.() -> Unit
                builder.setPath("categories/sports.txt")
                builder.setGroup(scope.coroutineContext.get(groupKey))
                builder.setTag(null)
                builder.typeBlock()
                val context: Context = NetApp.context
                val flags = NetFlags.value
                val type = typeOf<List<EventItem2>>()
                RequestTags.setType(builder.requestBuilder, type)
                val request: Request = builder.buildRequest()
                val response: Response = builder.okHttpClient.newCall(request).execute()
                try {
                    return RequestExtensions.converter(response.request)
                        .convert(typeOf<List<EventItem2>>().javaType, response) as List<EventItem2>
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                }
            }
            // Kind 12 uses the same path and result type as kind 11.
            12 -> {
                val scope = receiver as CoroutineScope
                result.throwOnFailure()
                SyncManager.ensureActive(scope.coroutineContext)
                val builder = RequestBuilder()
                val typeBlock = argument as RequestBuilder.() -> Unit
                builder.setPath("categories/sports.txt")
                builder.setGroup(scope.coroutineContext.get(groupKey))
                builder.setTag(null)
                builder.typeBlock()
                val context: Context = NetApp.context
                val flags = NetFlags.value
                val type = typeOf<List<EventItem2>>()
                RequestTags.setType(builder.requestBuilder, type)
                val request: Request = builder.buildRequest()
                val response: Response = builder.okHttpClient.newCall(request).execute()
                try {
                    return RequestExtensions.converter(response.request)
                        .convert(typeOf<List<EventItem2>>().javaType, response) as List<EventItem2>
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                }
            }
            else -> {
                // The fallback runs for kind 13 and any other unmatched kind. It fetches
                // app_new.txt as a single AppData object rather than a list, with the same
                // cancellation check and error wrapping.
                val scope = receiver as CoroutineScope
                result.throwOnFailure()
                SyncManager.ensureActive(scope.coroutineContext)
                val builder = RequestBuilder()
                val typeBlock = argument as RequestBuilder.() -> Unit
                builder.setPath("app_new.txt")
                builder.setGroup(scope.coroutineContext.get(groupKey))
                builder.setTag(null)
                builder.typeBlock()
                val context: Context = NetApp.context
                val type = typeOf<AppData>()
                RequestTags.setType(builder.requestBuilder, type)
                val request: Request = builder.buildRequest()
                val response: Response = builder.okHttpClient.newCall(request).execute()
                try {
                    return RequestExtensions.converter(response.request)
                        .convert(typeOf<AppData>().javaType, response) as AppData
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                }
            }
        }
    }
}
