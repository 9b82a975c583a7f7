/*
 * Runs one collection of flow into target inside a CoroutineScope2, as a two-argument suspend
 * lambda that hands an EmptyCollector to FlowUtils.collectWithin. create makes a fresh instance
 * holding the scope, invoke casts its arguments and starts that instance, and invokeSuspend steps
 * a two-state machine kept in label.
 */
package unnamed

import kotlin.coroutines.Continuation

class CollectSuspend(
    val flow: ReadOnlyFlow,
    val target: FlowTarget,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), BinaryOperation<Any?, Any?, Any?> {

    var label = 0

    var scope: Any? = null

    override fun create(r: Any?, k: Continuation<*>): Continuation<Unit> {
        val e1 = CollectSuspend(flow, target, k as Continuation<Any?>)
        e1.scope = r
        return e1 as Continuation<Unit>

    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as CoroutineScope2, o1 as Continuation<*>) as CollectSuspend).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val state = label
        if (state != 0) {
            if (state != 1) {
                AppLog.stateError("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Resumed after collectWithin suspended
            CompatUtils.throwOnFailure(o)
        } else {
            CompatUtils.throwOnFailure(o)
            val scope2 = scope as CoroutineScope2
            val ee1 = EmptyCollector()
            // label becomes 1 before the call so that, if collectWithin suspends, resumption lands
            // in the branch that only checks the result.
            label = 1
            val o1 = FlowUtils.collectWithin(scope2, flow, ee1, target, false, true, this)
            val h = CoroutineSingletons.COROUTINE_SUSPENDED
            if (o1 === h) {
                return h
            }
        }
        return Unit
    }
}
