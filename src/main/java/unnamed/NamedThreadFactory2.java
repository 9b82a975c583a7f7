/*
 * Makes threads through the platform's default factory. Each runnable is wrapped in an
 * IndexedRunnable that also receives this factory. Each thread is named with the prefix and a
 * running counter.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory2 implements ThreadFactory {
    public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();
    public final AtomicLong threadCount = new AtomicLong();
    public final String namePrefix;
    public final int priority;
    /**
     * Priority and policy are only stored here; the wrapper gets access to them through the
     * factory reference.
     */
    public final StrictMode.ThreadPolicy threadPolicy;

    public NamedThreadFactory2(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        IndexedRunnable wrapped = new IndexedRunnable(13, this, runnable);
        Thread thread = DEFAULT_FACTORY.newThread(wrapped);
        Locale locale = Locale.ROOT;
        // getAndIncrement keeps numbers unique across concurrent callers. With prefix "io", the
        // first two threads are named "io Thread #0" and "io Thread #1".
        long andIncrement = threadCount.getAndIncrement();
        thread.setName(new StringBuilder(namePrefix).append(" Thread #").append(andIncrement).toString());
        return thread;
    }
}
