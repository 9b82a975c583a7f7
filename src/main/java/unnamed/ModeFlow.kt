/*
 * Collects upstream in one of three ways chosen by mode. Mode 0 wraps qy in a CollectorWrapper
 * with a fresh Box. Mode 1 wraps it in a CollectorLambda and ends quietly only on a ScopeException
 * carrying its own token. Any other mode uses an EmitCollector.
 */
package unnamed

class ModeFlow(
    val upstream: Flow<Any?>,
    val mode: Int
) : Flow<Any?> {
    override suspend fun collect(qy: FlowCollector<Any?>) {
        when (mode) {
            0 -> {
                val by = Box()
                upstream.collect(CollectorWrapper(0, by, qy))
            }

            1 -> {
                // The token tells this collector's own abort apart from others
                val s = Any()
                val by = Box()
                try  {
                    upstream.collect(CollectorLambda(by, qy, s, 1))
                } catch (e: ScopeException) {
                    if (e.token !== s) {
                        throw e
                    }
                }

            }

            else -> {
                val ez = EmitCollector(qy, 1)
                upstream.collect(ez)
            }
        }
    }

}
