/*
 * Hand-built coroutine context pieces: a two-part context chain, a context element that carries a
 * thread-local value, and a holder for the values that such elements replace.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The insets that ServiceFactory kind 17 applies as a view's margins. */
typealias Margins = androidx.core.graphics.Insets

/** A coroutine context of one [element] added to [left] (ServiceFactory kind 12 builds it; the standard library's is internal). */
class CombinedContext(private val element: CoroutineContext.Element, private val left: CoroutineContext) : CoroutineContext {
    /**
     * element is searched first, so it shadows any element with the same key in left.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = element[key] ?: left[key]

    /**
     * Folds left before element, so elements come out in the order they were added.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (element[key] != null) return left
        val rest = left.minusKey(key)
        // Returns this when the key was absent, and element alone when removing the key empties
        // left.
        return if (rest === left) this else if (rest === EmptyCoroutineContext) element else CombinedContext(element, rest)
    }
}

/** A context element that sets [threadLocal] to [value] while its coroutine runs (ServiceFactory kinds 19 to 21, which call it Item). */
class ThreadLocalItem(@JvmField val threadLocal: ThreadLocal<Any?>, @JvmField val value: Any?) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = Key

    /**
     * All ThreadLocalItems share this one key.
     */
    companion object Key : CoroutineContext.Key<ThreadLocalItem>
}

/** The thread-local values that [ThreadLocalItem]s replaced, to be put back (ServiceFactory's last kind fills it). */
class ListHolder(size: Int) {
    /**
     * values and elements each hold size slots, and all of them are null at first.
     */
    @JvmField val values = arrayOfNulls<Any?>(size)
    @JvmField val elements = arrayOfNulls<ThreadLocalItem>(size)
    @JvmField var index = 0
}
