/*
 * Ties a coroutine context's job to a lifecycle. The job is cancelled at construction when the
 * lifecycle is already DESTROYED, or on the first state event that finds the state at or below
 * DESTROYED, which also unregisters the observer. A context without a job is left alone.
 */
package unnamed;

/** Cancels [context]'s job when [lifecycle] is at or below [LifecycleState.DESTROYED]. */
public final class LifecycleJobCanceller
        implements LifecycleEventObserver,
        CoroutineScope {
    public final Lifecycle lifecycle;
    public final CoroutineContext context;

    public LifecycleJobCanceller(Lifecycle lifecycle,
                                 CoroutineContext context) {
        this.lifecycle = lifecycle;
        this.context = context;

        // Only an exact DESTROYED state is checked here, while onStateChanged also accepts lower
        // states.
        if (lifecycle.getCurrentState() == LifecycleState.DESTROYED) {
            Job job = (Job) context.get(ContextKey.JOB);
            if (job != null) {
                job.cancel(null);
            }
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final void onStateChanged(LifecycleEventSource source,
                                     LifecycleEvent event) {
        Lifecycle lifecycle = this.lifecycle;
        if (lifecycle.getCurrentState().compareTo(LifecycleState.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            Job job = (Job) this.context.get(ContextKey.JOB);
            if (job != null) {
                job.cancel(null);
            }
        }
    }
}
