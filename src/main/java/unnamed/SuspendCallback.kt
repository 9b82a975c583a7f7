package unnamed

/**
 * Suspend callbacks selected by [kind]: 0 flushes [target], 1 refreshes the holder it is invoked with.
 */
class SuspendCallback private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : suspend (Any?, Any?) -> Any? {

    constructor(work: PendingWork) : this(0, work)

    /**
     * [arity] is ignored; this form always builds kind 1 with no target.
     */
    constructor(arity: Int) : this(1, null)

    override suspend fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> {
                (target as PendingWork).flush()
                Unit
            }
            else -> (p1 as StateHolder).refresh()
        }
}
