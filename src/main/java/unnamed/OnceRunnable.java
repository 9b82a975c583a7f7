package unnamed;

/** A Runnable that hands {@link #task} to the registry only the first time it runs. */
public final class OnceRunnable implements Runnable {
    public final EventRegistry dispatcher;
    public final LifecycleEvent task;
    public boolean ran;

    public OnceRunnable(EventRegistry ackDispatcher, LifecycleEvent callback) {
        task = callback;
        this.dispatcher = ackDispatcher;
    }

    @Override
    public final void run() {
        if (!this.ran) {
            this.dispatcher.handleEvent(task);
            this.ran = true;
        }
    }
}
