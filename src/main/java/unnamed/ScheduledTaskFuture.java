/*
 * Joins two futures. The result, completion state and listeners come from delegate, while delay
 * and ordering come from scheduled. Cancelling goes to delegate first and reaches scheduled only
 * when that succeeded.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future that forwards to {@link #delegate} and also cancels {@link #scheduled} with it.
 */
public final class ScheduledTaskFuture extends DelegatingFuture
        implements ScheduledFuture, ListenerFuture, Future {
    public final ScheduledFuture scheduled;
public final BaseFuture delegate;


    public ScheduledTaskFuture(
            BaseFuture delegate, ScheduledFuture scheduled) {
        super(8);
        this.delegate = delegate;
        this.scheduled = scheduled;
    }

    /**
     * Cancels only delegate and reports whether that succeeded.
     */
    public final boolean cancelTask(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object cancelDelegate() {
        return this.delegate;
    }

    @Override
    public void addListener(Runnable listener, Executor exec) {
        this.delegate.addListener(listener, exec);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // When delegate does not cancel, scheduled is left untouched and false is returned.
        boolean cancelled = cancelTask(mayInterruptIfRunning);
        if (cancelled) {
            this.scheduled.cancel(mayInterruptIfRunning);
        }
        return cancelled;
    }

    /**
     * Ordering among Delayed values uses scheduled's delay, so other must be a Delayed or this
     * throws ClassCastException.
     */
    @Override
    public int compareTo(Object other) {
        Delayed delayed = (Delayed) other;
        return this.scheduled.compareTo(delayed);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public long getDelay(TimeUnit timeUnit) {
        return this.scheduled.getDelay(timeUnit);
    }

    @Override
    public boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }
}
