// SuspendLambda and the result/collection helpers used below are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context

import androidx.lifecycle.Lifecycle

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException

import java.util.ArrayList
import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

import okhttp3.Request
import okhttp3.Response

import sun.misc.Unsafe

/**
 * One suspend lambda class that serves several blocks, chosen by kind. Arity 2 means each call
 * takes a receiver plus a continuation. After create, receiver holds that receiver; argument holds
 * the kind's captured block or data. No branch suspends itself: each runs to completion and
 * returns its result, and some block the thread while they wait.
 */
class ContentFetchCoroutine private constructor(
    val kind: Int,
    var receiver: Any?,
    val argument: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Kind 8 is given its RequestScope as receiver when constructed. create keeps that scope and
     * ignores the value passed in.
     */
    constructor(
        viewModel: RequestScope,
        events: List<*>,
        completion: Continuation<Any?>?
    ) : this(8, viewModel, events, completion)

    /**
     * Kind 0: the block receives a snapshot of the session passed as receiver.
     */
    constructor(
        completion: Continuation<Any?>?,
        block: (Any?) -> Any?
    ) : this(0, null, block, completion)

    /**
     * Generic form for kinds 1 to 13. receiver stays null until create assigns it.
     */
    constructor(
        argument: Any?,
        completion: Continuation<Any?>?,
        kind: Int
    ) : this(kind, null, argument, completion)

    /**
     * Each call builds a fresh instance that copies argument and takes value as its receiver, so
     * this instance is left unchanged.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val next = completion as Continuation<Any?>
        return when (kind) {
            0 -> {
                val continuation =
                    ContentFetchCoroutine(
                        next,
                        argument as (Any?) -> Any?
                    )
                continuation.receiver = value
                continuation
            }
            1 -> {
                val threshold = argument as HiResult
                val continuation = ContentFetchCoroutine(threshold, next, 1)
                continuation.receiver = value
                continuation
            }
            2 -> {
                val fn = argument as () -> Any?
                val continuation = ContentFetchCoroutine(fn, next, 2)
                continuation.receiver = value
                continuation
            }
            3 -> {
                val lifecycleScope = argument as LifecycleBoundScope
                val continuation = ContentFetchCoroutine(
                    lifecycleScope,
                    next,
                    3
                )
                continuation.receiver = value
                continuation
            }
            4 -> {
                val fn = argument as Function2<*, *, *>
                val continuation = ContentFetchCoroutine(
                    fn,
                    next,
                    4
                )
                continuation.receiver = value
                continuation
            }
            5 -> {
                val sessions = argument as Set<*>
                val continuation = ContentFetchCoroutine(
                    sessions,
                    next,
                    5
                )
                continuation.receiver = value
                continuation
            }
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
            // Kind 8 reuses this instance's receiver rather than value, so the scope fixed at
            // construction wins.
            8 -> {
                val scope = receiver as RequestScope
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
                // Any kind outside 0 to 12 is rebuilt as kind 13, matching the fallback branch of
                // invokeSuspend.
                val fn = argument as RequestBuilder.() -> Unit
                val continuation = ContentFetchCoroutine(fn, next, 13)
                continuation.receiver = value
                continuation
            }
        } as Continuation<Unit>
    }

    /**
     * value is cast to the receiver type the kind expects, so a wrong receiver fails with
     * ClassCastException before the block runs.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = Unit
        return when (kind) {
            0 -> (create(value as SessionScope, completion as Continuation<*>) as ContentFetchCoroutine)
                .invokeSuspend(Result.success(unit))
            1 -> (create(value as HiResult, completion as Continuation<*>) as ContentFetchCoroutine)
                .invokeSuspend(Result.success(unit))
            2 -> (create(value as CoroutineScope, completion as Continuation<*>) as ContentFetchCoroutine)
                .invokeSuspend(Result.success(unit))
            // Kinds 3 and 8 drop the block's result and answer Unit.
            3 -> {
                (create(value as CoroutineScope, completion as Continuation<*>) as ContentFetchCoroutine)
                    .invokeSuspend(Result.success(unit))
                unit
            }
            4 -> (create(value as CoroutineScope, completion as Continuation<*>) as ContentFetchCoroutine)
                .invokeSuspend(Result.success(unit))
            5 -> (create(value as Repository, completion as Continuation<*>) as ContentFetchCoroutine)
                .invokeSuspend(Result.success(unit))
            6 -> (create(value as CoroutineScope, completion as Continuation<*>) as ContentFetchCoroutine)
                .invokeSuspend(Result.success(unit))
            7 -> (create(value as CoroutineScope, completion as Continuation<*>) as ContentFetchCoroutine)
                .invokeSuspend(Result.success(unit))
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

    @OptIn(ExperimentalStdlibApi::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = Unit
        // Starts true: kind 1 answers it when the version check passes, and kind 5 answers it for
        // the sentinel set.
        var boolResult = true
        val groupKey = ContinuationKey.KEY
        // Every branch calls throwOnFailure before any work, so a failed resumption is rethrown
        // untouched.
        when (kind) {
            0 -> {
                result.throwOnFailure()
                val scope = receiver as SessionScope
                // The receiver must be a StoreSession as well as a SessionScope, or this cast
                // throws.
                val snapshot = (scope as StoreSession).snapshot()
                val fn = argument as (Any?) -> Any?
                return fn(snapshot)
            }
            1 -> {
                result.throwOnFailure()
                val lhs = receiver as HiResult
                // A receiver that is not DataArgs always gives false. Example: receiver version 5
                // against argument version 3 gives false; 3 against 3 gives true.
                return if (lhs !is DataArgs || lhs.version > (argument as HiResult).version) {
                    false
                } else {
                    boolResult
                }
            }
            2 -> {
                result.throwOnFailure()
                val coroutineContext = (receiver as CoroutineScope).coroutineContext
                val blockFn = argument as () -> Any?
                try {
                    val state = BlockingState()
                    // state is registered against the scope's job before the loop, so it is in
                    // place before blockFn starts.
                    state.cancelHandle = SyncManager.invokeOnCancel(SyncManager.jobOf(coroutineContext), true, state)
                    while (true) {
                        val unsafe: Unsafe = Sync.unsafe
                        val offset = BlockingState.STATE_OFFSET
                        // Only states 0, 2 and 3 are accepted. Anything else ends in invalidState
                        // followed by NullPointerException.
                        val s = unsafe.getIntVolatile(state, offset)
                        if (s != 0) {
                            if (s != 2 && s != 3) {
                                BlockingState.invalidState(s)
                                throw NullPointerException()
                            }
                        } else if (!unsafe.compareAndSwapInt(
                                state,
                                offset,
                                s,
                                0
                            )
                        ) {
                            // A failed compare-and-swap on state 0 means the value changed
                            // meanwhile, so it is read again.
                            continue
                        }
                        // blockFn runs once, and clearInterrupt runs whether it returns or throws.
                        try {
                            return blockFn.invoke()
                        } finally {
                            state.clearInterrupt()
                        }
                    }
                } catch (e: InterruptedException) {
                    // The interrupt becomes a CancellationException, so the coroutine ends as
                    // cancelled with the InterruptedException kept as the cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e)
                }
            }
            3 -> {
                result.throwOnFailure()
                val scope = receiver as CoroutineScope
                val lifecycleScope = argument as LifecycleBoundScope
                val lifecycle = lifecycleScope.lifecycle
                // In Lifecycle.State only DESTROYED orders below INITIALIZED. A destroyed
                // lifecycle therefore cancels the scope's job instead of gaining an observer; with
                // no Job in the context nothing happens.
                if (lifecycle.currentState.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycle.addObserver(lifecycleScope)
                } else {
                    val job = scope.coroutineContext[Job]
                    job?.cancel(null)
                }
                return unit
            }
            4 -> {
                result.throwOnFailure()
                val rawElement = (receiver as CoroutineScope).coroutineContext[ContinuationInterceptor]
                // The scope's interceptor must be a ContextDispatcher; any other interceptor, or
                // none, fails this cast.
                val dispatcher = rawElement as ContextDispatcher
                var blockingWaiter: Any? = dispatcher
                val pending = DispatcherHolder.create()
                val blockTask = Task(pending, argument as Function2<*, *, *>, null, 14)
                // UNDISPATCHED runs blockTask on the current thread until its first suspension, so
                // pending may already be done before the loop starts.
                CoroutineLauncher.launch(
                    RootScope.instance, dispatcher,
                    CoroutineStart.UNDISPATCHED, blockTask
                )
                while (!pending.isDone()) {
                    try {
                        // Blocks this thread on dispatcher and returns WaitTask's value straight
                        // away. The loop repeats only after an interrupt.
                        blockingWaiter = SqlExecutor.runBlocking(dispatcher, WaitTask(pending, null, 4))
                    } catch (e: InterruptedException) {
                        // interrupted while waiting: check again
                        continue
                    }
                    return blockingWaiter
                }
                // Reached only when pending finished before any wait, for example during the
                // undispatched start.
                blockingWaiter = pending.result()
                return blockingWaiter
            }
            5 -> {
                result.throwOnFailure()
                val keys = (receiver as Repository).asMap().keys
                // Sized from the key set; collectionSizeOrDefault falls back to 10 only for a
                // non-Collection.
                val states = ArrayList<Any?>(
                    keys.collectionSizeOrDefault(10)
                )
                // Requested entries are compared with key names, not with keys. Every key must be
                // a StoreKey and every requested entry a String.
                for (order in keys as Iterable<StoreKey>) {
                    states.add(order.name)
                }
                val requested = argument as Set<*>
                // true for the sentinel set or when a requested key is missing
                if (requested !== KeySets.SENTINEL) {
                    var hasMissing = false
                    // An empty requested set has nothing missing and answers false. Example: names
                    // {a, b} with requested {a, c} gives true; with {a} it gives false.
                    if (!requested.isEmpty()) {
                        val iter = requested.iterator()
                        while (iter.hasNext()) {
                            if (!states.contains(iter.next() as String)) {
                                hasMissing = true
                                break
                            }
                        }
                    }
                    boolResult = hasMissing
                }
                return boolResult
            }
            6 -> {
                val scope = receiver as CoroutineScope
                result.throwOnFailure()
                // Cancellation is checked before anything is built, so a cancelled scope sends no
                // request.
                SyncManager.ensureActive(scope.coroutineContext)
                val builder = RequestBuilder()
                val typeBlock = argument as RequestBuilder.() -> Unit
                // Defaults are set before typeBlock so the caller's block can override path, group
                // and tag. The group is null when the context has no groupKey element.
                builder.setPath("cats.txt")
                builder.setGroup(scope.coroutineContext.get(groupKey))
                builder.setTag(null)
                builder.typeBlock()
                val context: Context = NetApp.context
                val flags = NetFlags.value
                val type = typeOf<List<Cat>>()
                // The expected type is tagged on the builder before buildRequest, so the built
                // request carries it to the converter.
                RequestTags.setType(builder.requestBuilder, type)
                val request: Request = builder.buildRequest()
                // execute() is synchronous and blocks the calling thread until the response
                // arrives or the call fails.
                val response: Response = builder.okHttpClient.newCall(request).execute()
                try {
                    return RequestExtensions.converter(response.request)
                        .convert(typeOf<List<Cat>>().javaType, response) as List<Cat>
                } catch (e: CancellationException) {
                    // Cancellation and NetException pass through unchanged. Any other converter
                    // error is wrapped in ConvertException with the response attached.
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                }
            }
            // Same sequence as kind 6: defaults, then the caller's block, then the type tag, then
            // the same error mapping.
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
            8 -> {
                result.throwOnFailure()
                val scope = receiver as RequestScope
                val owner = scope.tabTitles
                // The tab order fixes the index passed to matchesTab: Live is 1 and Upcoming is 5.
                val tabs = listOf("All", "Live", "Today's", "Finished", "Tomorrow", "Upcoming")
                val events = argument as List<*>
                val tabLabels = ArrayList<String>(
                    tabs.collectionSizeOrDefault(10)
                )
                // tab titles with the number of matching events
                var tabMatch = 0
                // With six fixed tabs the index tops out at 5, so the overflow check never fires.
                for (entry in tabs) {
                    val nextIndex = tabMatch + 1
                    if (tabMatch < 0) {
                        throwIndexOverflow()
                    }
                    val label = entry
                    // All counts every event, including those without a schedule. Other tabs skip
                    // events whose schedule is null.
                    val count = if (label == "All") {
                        events.size
                    } else {
                        val matchedList = ArrayList<Any?>()
                        for (event in events) {
                            // Every event must be an EventItem2, or this cast throws.
                            val eventVal = (event as EventItem2).schedule
                            if (eventVal != null && scope.matchesTab(tabMatch, eventVal.start, eventVal.end)) {
                                matchedList.add(event)
                            }
                        }
                        matchedList.size
                    }
                    // Example: 5 events, 2 of them matching Live, give "All (5)" and "Live (2)".
                    tabLabels.add("$label ($count)")
                    tabMatch = nextIndex
                }
                // Titles are published before the selection resets to the first tab.
                owner.updateState(null, tabLabels)
                val tabArg = scope.selectedTab
                val tabInt = Integer(0)
                tabArg.updateState(null, tabInt)
                return unit
            }
            // Same sequence as kind 6, decoding a List<FilterOption>.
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
            // Same sequence as kind 6, decoding a List<EventItem2>.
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
            // Same sequence as kind 6, decoding a List<EventItem2>.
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
            // Same sequence as kind 6, decoding a List<EventItem2>.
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
                // Same sequence as kind 6, decoding a single AppData.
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
