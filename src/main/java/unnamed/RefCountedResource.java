/*
 * Guards a shared resource with a lock, an open count and a closed flag: openAt counts each
 * positional reader, while close marks the resource closed and calls release at once only if no
 * reader was ever counted as open.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A resource which uses a reference count for managing its lifetime.
 *
 * <p>The closer is considered a reference; additional references are created by opening positional readers.
 */
public abstract class RefCountedResource implements Closeable {
    public final ReentrantLock lock = new ReentrantLock();
    public int openCount;
    public boolean closed;

    public final PositionalReader openAt(long offset) {
        lock.lock();
        try {
            // The check and the increment share the lock, so no reader is counted after close has
            // decided whether to release.
            if (closed) {
                throw new IllegalStateException("closed");
            }
            openCount++;
        } finally {
            lock.unlock();
        }
        return new PositionalReader(this, offset);
    }

    public abstract int readAt(long offset, byte[] dst, int dstOffset, int length);

    public abstract long computeSize() throws IOException;

    public final long size() throws IOException {
        lock.lock();
        try {
            if (closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            lock.unlock();
        }
        // computeSize runs after the lock is dropped, so a close can happen between the check and
        // this call.
        return computeSize();
    }

    public abstract void release();

    @Override
    public final void close() {
        boolean shouldRelease;
        lock.lock();
        try {
            // A repeated close returns at once, so this method calls release at most once.
            if (closed) {
                return;
            }
            closed = true;
            shouldRelease = openCount == 0;
        } finally {
            lock.unlock();
        }
        // release runs outside the lock and is skipped here whenever readers are still counted.
        if (shouldRelease) {
            release();
        }
    }
}
