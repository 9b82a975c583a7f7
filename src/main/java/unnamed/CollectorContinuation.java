/*
 * Holds the suspend state of one `emit` call on an `EmittingCollector`: the resume label, the
 * result it was resumed with, and the pending collector and value. When it is resumed, it
 * re-enters `emit` passing itself.
 */
package unnamed;

public final class CollectorContinuation extends Completion {
    public int label;
    public final EmittingCollector collector;
    public Object result;
    public EmittingCollector pendingCollector;
    public Object pendingValue;

    public CollectorContinuation(final EmittingCollector collector, final CoroutineContinuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit flags that `emit` is being re-entered with this continuation rather
        // than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
