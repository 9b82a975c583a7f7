/*
 * A Flow whose behaviour depends on which public constructor built it. The upstream-first
 * constructor wraps each downstream collector in a CollectorWrapper around transform. The
 * transform-first one runs transform once as a start action, then collects upstream.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransformedFlow private constructor(
    caseIndex: Int,
    upstream: Flow<Any?>,
    transform: suspend (Any?) -> Any?
) : Flow<Any?> {

    private val caseIndex: Int
    private val upstream: Flow<Any?>
    private val transform: suspend (Any?) -> Any?

    init {
        this.caseIndex = caseIndex
        this.upstream = upstream
        this.transform = transform
    }

    constructor(upstream: Flow<Any?>, transform: suspend (Any?) -> Any?) : this(1, upstream, transform)

    constructor(transform: suspend (Any?) -> Any?, upstream: Flow<Any?>) : this(0, upstream, transform)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (caseIndex) {
            0 -> {
                // Runs the start action on a context-checked collector, then collects upstream.
                val startCollector = ContextCheckingCollector(collector, coroutineContext)
                try {
                    transform(startCollector)
                } finally {
                    // Placed in finally, so it runs even when the start action throws.
                    startCollector.releaseIntercepted()
                }
                // The caller's own collector, not startCollector, receives the upstream values.
                upstream.collect(collector)
            }

            else -> upstream.collect(
                CollectorWrapper(collector, transform, 3)
            )
        }
    }
}
