package unnamed

import android.widget.TextView
import com.android.vending.activities.MainActivity
import com.android.vending.activities.WebActivity
import com.calrolin.sports.databinding.ActivityWebBinding
import com.calrolin.sports.databinding.CustomAdFullBinding
import java.util.ArrayList

/**
 * Several suspend lambda bodies sharing one class: [caseId] selects the body to run and
 * [label] holds the point at which a suspended body resumes.
 */
class MultiStepSuspendLambda : im3, f51 {
    /**
     * Resume point: 0 on first entry. Each body sets it just before a call that may return
     * COROUTINE_SUSPENDED, so the next invokeSuspend re-enters after that call.
     */
    var label: Int = 0
    /**
     * Fixed for each instance. create passes it on, so every copy runs the same body.
     */
    val caseId: Int
    var firstArg: Any? = null
    var secondArg: Any? = null
    val thirdArg: Any?
    var scopeOrValue: Any? = null

    /**
     * Case 3. The initial value stays in scopeOrValue, and create hands it on instead of replacing
     * it with the invoke argument.
     */
    constructor(started: ed3, upstream: py0, sharedFlow: rb2, initialValue: Any?, completion: k60?) : super(2, completion) {
        caseId = 3
        firstArg = started
        secondArg = upstream
        thirdArg = sharedFlow
        scopeOrValue = initialValue
    }

    constructor(runner: TaskRunner, completion: k60?) : super(2, completion) {
        caseId = 4
        thirdArg = runner
    }

    constructor(config: ChannelRule, activity: MainActivity, binding: CustomAdFullBinding, closeAction: FullAdCallback, completion: k60?) : super(2, completion) {
        caseId = 1
        scopeOrValue = config
        firstArg = activity
        secondArg = binding
        thirdArg = closeAction
    }

    /**
     * Used by cases 5 and 9, whose bodies fill firstArg themselves before suspending.
     */
    constructor(second: Any?, third: Any?, completion: k60?, id: Int) : super(2, completion) {
        caseId = id
        secondArg = second
        thirdArg = third
    }

    constructor(first: Any?, second: Any?, third: Any?, completion: k60?, id: Int) : super(2, completion) {
        caseId = id
        firstArg = first
        secondArg = second
        thirdArg = third
    }

    /**
     * Builds a fresh copy with label 0 for each run. Cases 0, 2, 4 and 6 to 10 store the first
     * invoke argument in scopeOrValue. Cases 1, 3 and 5 ignore it.
     */
    override fun create(value: Any?, completion: k60): k60 = when (caseId) {
        0 -> MultiStepSuspendLambda(firstArg, secondArg, thirdArg, completion, 0).also { it.scopeOrValue = value }
        1 -> MultiStepSuspendLambda(scopeOrValue as ChannelRule, firstArg as MainActivity, secondArg as CustomAdFullBinding, thirdArg as FullAdCallback, completion)
        2 -> MultiStepSuspendLambda(firstArg, secondArg, thirdArg, completion, 2).also { it.scopeOrValue = value }
        3 -> MultiStepSuspendLambda(firstArg as ed3, secondArg as py0, thirdArg as rb2, scopeOrValue, completion)
        4 -> MultiStepSuspendLambda(thirdArg as TaskRunner, completion).also { it.scopeOrValue = value }
        5 -> MultiStepSuspendLambda(secondArg, thirdArg, completion, 5)
        6 -> MultiStepSuspendLambda(firstArg, secondArg, thirdArg, completion, 6).also { it.scopeOrValue = value }
        7 -> MultiStepSuspendLambda(firstArg, secondArg, thirdArg, completion, 7).also { it.scopeOrValue = value }
        8 -> MultiStepSuspendLambda(firstArg, secondArg, thirdArg, completion, 8).also { it.scopeOrValue = value }
        9 -> MultiStepSuspendLambda(secondArg, thirdArg, completion, 9).also { it.scopeOrValue = value }
        else -> MultiStepSuspendLambda(firstArg, secondArg, thirdArg, completion, 10).also { it.scopeOrValue = value }
    }

    /**
     * Each call runs a new copy, so repeated invocations never share label or the saved fields.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseId) {
        8 -> {
            (create(p1, p2 as k60) as MultiStepSuspendLambda).invokeSuspend(iw3.a)
            // The result of case 8's body is dropped, and the caller always sees
            // COROUTINE_SUSPENDED.
            h70.COROUTINE_SUSPENDED
        }
        else -> (create(p1, p2 as k60) as MultiStepSuspendLambda).invokeSuspend(iw3.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = iw3.a
        val suspended = h70.COROUTINE_SUSPENDED
        when (caseId) {
            0 -> {
                // Counts the ad timer down once a second, then lets the ad be closed.
                val closeAction = thirdArg as FullAdCallback
                val remaining = firstArg as by2
                val binding = secondArg as CustomAdFullBinding
                val timer: TextView = binding.timeText
                val scope = scopeOrValue as g70
                val state = label
                run countdown@{
                    if (state != 0) {
                        if (state != 1) {
                            c.h("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        uz.I(result)
                    } else {
                        uz.I(result)
                        // Stops before the first wait when the count is already 0 or below, or
                        // when xf2.o(scope) is false.
                        if (!xf2.o(scope) || remaining.p <= 0) return@countdown
                        // The scope must be saved here, because the resumed path reads it back
                        // from scopeOrValue.
                        scopeOrValue = scope
                        label = 1
                        if (jy3.g(1000L, this) == suspended) return suspended
                    }
                    // Loops while the wait returns without suspending. A suspending return exits,
                    // and the resume re-enters this loop through label 1. With a count of 3, the
                    // timer shows 2, 1 and 0 over three waits, then X.
                    do {
                        remaining.p--
                        timer.text = "${remaining.p}"
                        if (!xf2.o(scope) || remaining.p <= 0) return@countdown
                        scopeOrValue = scope
                        label = 1
                    } while (jy3.g(1000L, this) != suspended)
                    return suspended
                }
                // Reached both when the count runs out and when xf2.o(scope) is false. The close
                // action is invoked at once, besides being wired to the button.
                timer.text = "X"
                binding.closeButton.setOnClickListener(AdCloseClickListener(closeAction, 1))
                closeAction.invoke()
                return unit
            }
            1 -> {
                // Runs the ad countdown while the activity is resumed.
                var outcome: Any? = unit
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        uz.I(result)
                    } else {
                        c.h("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    uz.I(result)
                    // A new counter for each run, so every run starts from countdownSeconds rather
                    // than where an earlier run stopped.
                    val remaining = by2()
                    remaining.p = (scopeOrValue as ChannelRule).duration
                    val activity = firstArg as MainActivity
                    val binding = secondArg as CustomAdFullBinding
                    val closeAction = thirdArg as FullAdCallback
                    // The case 0 body, built with no completion of its own.
                    val countdown = MultiStepSuspendLambda(remaining, binding, closeAction, null, 0)
                    label = 1
                    val repeated = s94.p(activity.lifecycle, dn1.RESUMED, countdown, this)
                    // Any result other than COROUTINE_SUSPENDED is reported as unit.
                    if ((if (repeated != suspended) unit else repeated) == suspended) outcome = suspended
                }
                return outcome
            }
            2 -> {
                val sharedFlow = secondArg as rb2
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        uz.I(result)
                        return unit
                    }
                    c.h("call to 'resume' before 'invoke' with coroutine")
                } else {
                    uz.I(result)
                    // Ordinal 0 collects upstream into sharedFlow. Ordinal 1 does nothing. Ordinal
                    // 2 passes thirdArg on. Any other ordinal goes to c.a() and yields null.
                    val ordinal = (scopeOrValue as cd3).ordinal
                    if (ordinal == 0) {
                        val upstream = firstArg as py0
                        label = 1
                        return if (upstream.collect(sharedFlow, this) == suspended) suspended else unit
                    }
                    if (ordinal == 1) {
                        return unit
                    }
                    if (ordinal == 2) {
                        // An identity check against jy3.b: that value calls a() instead of being
                        // passed to c().
                        if (thirdArg === jy3.b) {
                            sharedFlow.a()
                            return unit
                        }
                        sharedFlow.c(thirdArg)
                        return unit
                    }
                    c.a()
                }
                return null
            }
            3 -> {
                val upstream = secondArg as py0
                val sharedFlow = thirdArg as rb2
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        uz.I(result)
                        return unit
                    }
                    // Labels 3 and 4 both end with unit on resume. Label 2 falls through to the
                    // collect below.
                    if (state != 2) {
                        if (state != 3 && state != 4) {
                            c.h("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        uz.I(result)
                        return unit
                    }
                    uz.I(result)
                } else {
                    uz.I(result)
                    val started = firstArg as ed3
                    // dd3.a collects at once. dd3.b first waits on wp.g over the subscription
                    // count, then collects. Any other value drives case 2 bodies from the commands
                    // it derives.
                    if (started === dd3.a) {
                        label = 1
                        if (upstream.collect(sharedFlow, this) == suspended) return suspended
                        return unit
                    }
                    if (started !== dd3.b) {
                        val commands = km4.k(started.b((sharedFlow as f2).h()))
                        val initialValue = scopeOrValue
                        // This initial value becomes the case 2 body's thirdArg, which is compared
                        // there against jy3.b.
                        val onCommand = MultiStepSuspendLambda(upstream, sharedFlow, initialValue, null, 2)
                        label = 4
                        val sharing = pz0(onCommand, null, 0)
                        var collected = za5.b(bv(sharing, commands, yo0.p, -2, mp.SUSPEND), 0).collect(jh2.p, this)
                        if (collected != suspended) collected = unit
                        if ((if (collected != suspended) unit else collected) == suspended) return suspended
                        return unit
                    }
                    val subscriptionCount = (sharedFlow as f2).h()
                    val firstSubscriber = xz0(2, null)
                    label = 2
                    if (wp.g(subscriptionCount, firstSubscriber, this) == suspended) return suspended
                }
                label = 3
                if (upstream.collect(sharedFlow, this) != suspended) return unit
                return suspended
            }
            4 -> {
                val runner = thirdArg as TaskRunner
                val scope = scopeOrValue as g70?
                val state = label
                // Stays true when the task is null or completes. Any Exception from invoking or
                // resuming it sets it to false.
                var succeeded = true
                var target: TaskRunner
                if (state != 0) {
                    if (state != 1) {
                        c.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    target = secondArg as TaskRunner
                    val owner = firstArg as TaskRunner
                    try {
                        uz.I(result)
                    } catch (e: Exception) {
                        target = owner
                        succeeded = false
                    }
                } else {
                    uz.I(result)
                    try {
                        val task = runner.task
                        if (task != null) {
                            // The scope is not read after resuming, so it is dropped. firstArg and
                            // secondArg both keep the runner for the resume path.
                            scopeOrValue = null
                            firstArg = runner
                            secondArg = runner
                            label = 1
                            if (task.invoke(scope, this) == suspended) return suspended
                        }
                        target = runner
                    } catch (e: Exception) {
                        target = runner
                        succeeded = false
                    }
                }
                target.succeeded = succeeded
                // running is cleared on both the success path and the Exception path.
                runner.running = false
                return unit
            }
            5 -> {
                // Runs the block in its own scope while holding the lock.
                val state = label
                var mutex: tb2
                run locked@{
                    val block: f51
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                // At label 2 the lock comes back from scopeOrValue, so it can be
                                // released whether the resumed block completes or throws.
                                mutex = scopeOrValue as tb2
                                try {
                                    uz.I(result)
                                    return@locked
                                } catch (e: Throwable) {
                                    mutex.j(null)
                                    throw e
                                }
                            }
                            c.h("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        block = firstArg as f51
                        mutex = scopeOrValue as tb2
                        uz.I(result)
                    } else {
                        uz.I(result)
                        val lock = secondArg as vb2
                        block = thirdArg as f51
                        // The lock and the block are saved before waiting on f, because the label
                        // 1 path reads them back from these fields.
                        scopeOrValue = lock
                        firstArg = block
                        label = 1
                        if (lock.f(this) == suspended) return suspended
                        mutex = lock
                    }
                    val scoped: Any? = try {
                        val body = ScopedBlockLambda(block, null, 2)
                        scopeOrValue = mutex
                        // The block is not needed once the scoped body starts, so only the lock is
                        // kept.
                        firstArg = null
                        label = 2
                        xf2.i(body, this)
                    } catch (e: Throwable) {
                        // mutex.j(null) runs on every exit after the lock is held: a normal end, a
                        // throw here, or a failed resume at label 2.
                        mutex.j(null)
                        throw e
                    }
                    if (scoped == suspended) return suspended
                }
                mutex.j(null)
                return unit
            }
            6 -> {
                var outcome: Any? = unit
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        uz.I(result)
                    } else {
                        c.h("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    uz.I(result)
                    val scope = scopeOrValue as g70
                    val mainImmediate = pt1.a.s
                    val lifecycle = firstArg as en1
                    val targetState = secondArg as dn1
                    val block = thirdArg as f51
                    val observing = h7(lifecycle, targetState, scope, block, null)
                    label = 1
                    // Any other result leaves outcome as unit.
                    if (ng1.y(mainImmediate, observing, this) == suspended) outcome = suspended
                }
                return outcome
            }
            7 -> {
                // Runs the block in a transaction context and hands its result to the waiting continuation.
                val state = label
                val continuation: k60
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        c.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    continuation = scopeOrValue as k60
                    uz.I(result)
                    value = result
                } else {
                    uz.I(result)
                    // The context built here combines the current w60 element, a ks3 element
                    // wrapping it, and an hp3 element built from that combined context and
                    // db.suspendingTransactionContext.
                    val interceptor = (scopeOrValue as g70).coroutineContext.get(z65.r) as w60
                    val db = firstArg as k23
                    val transactionElement = ks3(interceptor)
                    val context = (interceptor as b0).plus(transactionElement)
                    val suspendingTransactionContext = db.suspendingTransactionContext
                    val transactionContext = context.plus(hp3(context, suspendingTransactionContext))
                    continuation = secondArg as cs
                    val block = thirdArg as d90
                    // The waiting continuation is kept across the suspension, so the resumed path
                    // can hand it the result.
                    scopeOrValue = continuation
                    label = 1
                    value = ng1.y(transactionContext, block, this)
                    if (value == suspended) return suspended
                }
                // Receives the block's value, whether it came back directly or through resumption.
                continuation.resumeWith(value)
                return unit
            }
            8 -> {
                val tableIds = secondArg as IntArray
                val tracker = firstArg as wt3
                val state = label
                var collector: qy0?
                run observe@{
                    val context: Any?
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                if (state != 3) {
                                    c.h("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                                try {
                                    uz.I(result)
                                    // Resuming at label 3 never completes normally. It throws
                                    // i10(6) after wi2.b has released tableIds.
                                    throw i10(6)
                                } catch (e: Throwable) {
                                    (tracker.h as wi2).b(tableIds)
                                    throw e
                                }
                            }
                            collector = scopeOrValue as qy0?
                            uz.I(result)
                            return@observe
                        }
                        collector = scopeOrValue as qy0?
                        uz.I(result)
                        context = result
                    } else {
                        uz.I(result)
                        collector = scopeOrValue as qy0?
                        if (!(tracker.h as wi2).a(tableIds)) return@observe
                        val db = tracker.b as k23
                        scopeOrValue = collector
                        label = 1
                        // On a suspending return, label 1 resumes with this value as the context
                        // for the refresh.
                        context = dh2.k(db, false, this)
                        if (context == suspended) return suspended
                    }
                    val refresh = go(tracker, null, 5)
                    // collector is saved at each suspension, because the label 1 and label 2 paths
                    // read it back from scopeOrValue.
                    scopeOrValue = collector
                    label = 2
                    if (ng1.y(context as u60, refresh, this) == suspended) return suspended
                }
                try {
                    val lastVersion = dy2()
                    val invalidations = tracker.i as lg2
                    val tableNames = thirdArg as Array<String>
                    val forwarder = av(lastVersion, collector, tableNames, tableIds)
                    scopeOrValue = null
                    label = 3
                    invalidations.m(forwarder, this)
                    // Always suspends here, whatever m returns. The body ends only through the
                    // label 3 throw.
                    return suspended
                } catch (e: Throwable) {
                    (tracker.h as wi2).b(tableIds)
                    throw e
                }
            }
            9 -> {
                // Loads the items, stores them and publishes those the filter accepts.
                val repository = thirdArg as ItemRepository
                val scope = scopeOrValue as g70?
                val state = label
                var items: List<*>
                run load@{
                    val fetched: Any?
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                // The fetched list is kept in firstArg while saving, because label
                                // 2 reads it back from there.
                                items = firstArg as List<*>
                                uz.I(result)
                                return@load
                            }
                            c.h("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        uz.I(result)
                        fetched = result
                    } else {
                        uz.I(result)
                        val source = secondArg as String
                        val mapper = ResponseMapper(29)
                        val deferred = ng1.b(scope, le0.q.plus(zb0.a()), FetchLambda(source, mapper, null, 6), 2)
                        val awaiter = of2(deferred)
                        scopeOrValue = null
                        label = 1
                        fetched = awaiter.c0(this)
                        if (fetched == suspended) return suspended
                    }
                    // Every element must be an Item, or the cast in the loop below throws.
                    items = fetched as List<*>
                    val store = repository.store
                    scopeOrValue = null
                    firstArg = items
                    label = 2
                    // All fetched items are saved, but only those whose key the filter accepts are
                    // published. An empty fetch publishes an empty ItemListState.
                    val saved = dh2.s(store.database, StoreItemsLambda(store, items, null, 1), this)
                    if ((if (saved != suspended) unit else saved) == suspended) return suspended
                }
                val state2 = repository.state
                val list = ArrayList<Item>()
                for (element in items) {
                    val item = element as Item
                    if (repository.filter.accepts(item.key)) {
                        list.add(item)
                    }
                }
                val listState = ItemListState(list)
                state2.k(null, listState)
                return unit
            }
            else -> {
                // Counts the web page timer down once a second, then closes the activity.
                val remaining = firstArg as by2
                val activity = thirdArg as WebActivity
                val binding = secondArg as ActivityWebBinding
                val scope = scopeOrValue as g70
                val state = label
                run countdown@{
                    if (state != 0) {
                        if (state != 1) {
                            c.h("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        uz.I(result)
                    } else {
                        uz.I(result)
                        // Ends only when the count equals 0 or xf2.o(scope) is false. With a count
                        // of 5, the page shows 4 down to 0, then X.
                        if (!xf2.o(scope) || remaining.p == 0) return@countdown
                        scopeOrValue = scope
                        label = 1
                        if (jy3.g(1000L, this) == suspended) return suspended
                    }
                    do {
                        remaining.p--
                        binding.timeText.text = "${remaining.p}"
                        if (!xf2.o(scope) || remaining.p == 0) return@countdown
                        scopeOrValue = scope
                        label = 1
                    } while (jy3.g(1000L, this) != suspended)
                    return suspended
                }
                // The flag is set before finish, and the close button is wired as well.
                activity.countdownFinished = true
                binding.timeText.text = "X"
                binding.closeButton.setOnClickListener(WebCloseClickListener(activity, 2))
                activity.finish()
                return unit
            }
        }
    }
}
