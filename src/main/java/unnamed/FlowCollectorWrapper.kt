package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorWrapper : FlowCollector<Any?> {
    // 0: forwards only values that differ from the previous one;
    // otherwise: stores a downstream failure in [ref] before rethrowing it
    val mode: Int
    val ref: dy2
    val collector: FlowCollector<Any?>

    constructor(flow: DistinctFlow, ref: dy2, collector: FlowCollector<Any?>) {
        mode = 0
        this.ref = ref
        this.collector = collector
    }

    constructor(collector: FlowCollector<Any?>, ref: dy2) {
        mode = 1
        this.collector = collector
        this.ref = ref
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val previous = ref.p
                if (previous === vf2.b || previous != value) {
                    ref.p = value
                    collector.emit(value)
                }
            }
            else -> {
                try {
                    collector.emit(value)
                } catch (e: Throwable) {
                    ref.p = e
                    throw e
                }
            }
        }
    }
}
