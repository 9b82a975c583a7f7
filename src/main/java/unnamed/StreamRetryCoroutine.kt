// SuspendLambda and throwOnFailure are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Three coroutine bodies over one SessionRetry, selected by kind. label stores the resume point.
 * When a called suspend function returns COROUTINE_SUSPENDED, this same instance is later resumed
 * through invokeSuspend with that call's result and continues from the saved label.
 */
class StreamRetryCoroutine(
    val owner: SessionRetry,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * label is 0 on first entry. Each branch sets it before a suspending call, so a resume skips
     * work already done. Any value a kind does not use reaches its else branch, which logs and
     * returns null.
     */
    var label: Int = 0

    /**
     * Makes a fresh copy of the same kind with label back at 0. The incoming value is not stored,
     * because the bodies read only owner.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> {
                StreamRetryCoroutine(
                    owner,
                    completion as Continuation<Any?>,
                    0
                )
            }
            1 -> {
                StreamRetryCoroutine(
                    owner,
                    completion as Continuation<Any?>,
                    1
                )
            }
            else -> {
                StreamRetryCoroutine(
                    owner,
                    completion as Continuation<Any?>,
                    2
                )
            }
        } as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = Unit
        return when (kind) {
            // Kind 0 is invoked with a flow collector, and kinds 1 and 2 with a coroutine scope.
            // The value is only cast here and then dropped by create.
            0 -> (create(value as FlowCollector<*>, completion as Continuation<*>) as StreamRetryCoroutine)
                .invokeSuspend(Result.success(unit))
            1 -> (create(value as CoroutineScope, completion as Continuation<*>) as StreamRetryCoroutine)
                .invokeSuspend(Result.success(unit))
            else -> (create(value as CoroutineScope, completion as Continuation<*>) as StreamRetryCoroutine)
                .invokeSuspend(Result.success(unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = Unit
        val nullReturn: Any? = null
        val h = COROUTINE_SUSPENDED
        val r = owner
        when (kind) {
            0 -> {
                when (label) {
                    // Kind 0 calls owner.start once. If that call suspends, the resume arrives at
                    // label 1, which only rethrows a failure before returning Unit.
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        if (r.start(this) == h) {
                            return h
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        val msg = "call to 'resume' before 'invoke' with coroutine"
                        AppLog.fail(msg)
                        return nullReturn
                    }
                }
                return unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val gate = r.startGate
                        label = 1
                        // Waits on the gate's current value, which must be a SuspendSource. label
                        // is set to 1 first, so a resume after suspension skips the wait.
                        val awaited = (gate.value as SuspendSource).await(this)
                        if ((if (awaited != h) unit else awaited) == h) {
                            return h
                        }
                    }
                    // On resume after the wait, a failure is rethrown and any other value is
                    // discarded. Control then falls through to the collection below.
                    1 -> ResultHolder.ignore(result.throwOnFailure())
                    2 -> {
                        result.throwOnFailure()
                        return unit
                    }
                    else -> {
                        AppLog.fail("call to 'resume' before 'invoke' with coroutine")
                        return nullReturn
                    }
                }

                // Collects the settings' change flow into a SyncDispatcher built on owner. label 2
                // is set first, so a resume after collection just returns Unit.
                val source = FlowUtils.buffered(r.settings().changes, -1)
                val collector = SyncDispatcher(r, 0)

                label = 2
                if (source.collect(collector, this) == h) {
                    return h
                }
                return unit
            }
            else -> {
                // If the current status is a Failure, kind 2 returns it unchanged. Otherwise it
                // connects and then loads.
                val status = r.status

                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        if (status.current() is Failure) {
                            return status.current()
                        }
                        // An error from connect, whether thrown directly or delivered on resume at
                        // label 1, is returned as a DwFailure with -1 instead of being thrown.
                        // Errors from load are not caught.
                        try {
                            label = 1
                            if (r.connect(this) == h) {
                                return h
                            }
                        } catch (e: Throwable) {
                            return DwFailure(e, -1)
                        }
                    }
                    1 -> {
                        try {
                            result.throwOnFailure()
                        } catch (e: Throwable) {
                            return DwFailure(e, -1)
                        }
                    }
                    2 -> {
                        result.throwOnFailure()
                        return result.getOrThrow() as HiResult
                    }
                    else -> {
                        val msg = "call to 'resume' before 'invoke' with coroutine"
                        AppLog.fail(msg)
                        return nullReturn
                    }
                }

                label = 2
                // If load finishes without suspending, its value is returned here as a HiResult.
                // Otherwise the resume at label 2 returns the delivered value.
                val out = r.load(false, this)
                if (out == h) {
                    return h
                }
                return out as HiResult
            }
        }
    }
}
