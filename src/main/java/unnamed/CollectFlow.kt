/*
 * Forwards one flow's values, tagged with its array index, into a channel that several collectors
 * share. The shared counter lets whichever collector finishes last close the channel.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow

suspend fun collectFlow(
    flows: Array<Flow<Any?>>,
    index: Int,
    remaining: AtomicInteger,
    continuation: SendChannel<IndexedValue<Any?>>
) {
    try {
        flows[index].collect { value ->
            continuation.send(IndexedValue(index, value))
        }
    } catch (t: Throwable) {
        // The counter is decremented on failure too, so a throwing collector still counts toward
        // closing the channel.
        if (remaining.decrementAndGet() == 0) {
            continuation.close(null)
        }
        // Rethrown after counting down, so the caller still sees the failure.
        throw t
    }
    if (remaining.decrementAndGet() == 0) {
        continuation.close(null)
    }
}
