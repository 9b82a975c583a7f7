/*
 * Delivers a queued event when run. It unpacks the pair into an Integer key and an EventPayload
 * and hands them, with the request and callback, to the owner's parent event sink.
 */
package unnamed;

import android.util.Pair;

public final class ScheduledCall implements Runnable {
    public final TaskOwner owner;
    public final Pair pair;
    public final Request2 request;
    public final Callback2 callback;
    public final int mode;

    public ScheduledCall(TaskOwner owner, Pair pair, Request2 request, Callback2 callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.pair = pair;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Callback2 callback = this.callback;
        Request2 request = this.request;
        Pair pair = this.pair;
        TaskOwner owner = this.owner;
        // Mode 0 uses deliver, and every other mode value uses deliverAlternate.
        switch(mode) {
            case 0:
                // The pair must hold an Integer first and an EventPayload second, otherwise the
                // cast throws ClassCastException.
                owner.parent.events.deliver((Integer) pair.first, (EventPayload) pair.second, request, callback);
                return;
            default:
                owner.parent.events.deliverAlternate((Integer) pair.first, (EventPayload) pair.second, request, callback);
                return;
        }
    }
}
