package unnamed;

/** {@link CancelHandle} that removes {@link #task} from the owner's handler. */
public final class CancelCallback implements CancelHandle {
    public final HandlerHolder owner;
    public final Runnable task;

    public CancelCallback(HandlerHolder messageQueue, Runnable task) {
        this.owner = messageQueue;
        this.task = task;
    }

    @Override
    public final void cancel() {
        this.owner.handler.removeCallbacks(this.task);
    }
}
