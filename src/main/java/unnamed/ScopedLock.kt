package unnamed

import java.util.concurrent.atomic.AtomicInteger

class ScopedLock(name: String) {
    val job = vb2()
    val holder = SideSheetHolder(5)
    val limiter = Limiter(Bucket(2, null), 1)
    fun count(): Int? = (holder.value as AtomicInteger).get()
    suspend fun runLocked(block: suspend () -> Any?): Any? {
        val lock = job
        lock.f()
        try {
            return block.invoke()
        } finally {
            lock.j(null)
        }
    }
    suspend fun runTryLocked(block: suspend (Boolean) -> Any?): Any? {
        val lock = job
        val locked = lock.d()
        try {
            return block.invoke(locked)
        } finally {
            // Only release the lock if this call acquired it
            if (locked) lock.j(null)
        }
    }
}
