/*
 * Runs one of two suspend actions on an EventSource, picked by caseIndex. Case 0 hands the stored
 * value and the collector to the source's transform; any other index collects the source's flow
 * through a FlowEmitter. Both return Unit.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectLambda(
    caseIndex: Int,
    source: EventSource,
    collector: FlowCollector<Any?>,
    value: Any?
) : suspend (CoroutineScope) -> Any? {

    private val caseIndex: Int
    private val source: EventSource
    private val collector: FlowCollector<Any?>
    private val value: Any?

    init {
        this.caseIndex = caseIndex
        this.source = source
        this.collector = collector
        this.value = value
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseIndex) {
            0 -> source.transform(collector, value)

            else -> {
                // Created fresh on every invoke, so no state carries over from one collection to
                // the next.
                val latestRef = Ref.ObjectRef<Unit>()
                val emitter = FlowEmitter(latestRef, scope, source, collector)
                source.flow.collect(emitter)
            }
        }
        return Unit
    }
}
