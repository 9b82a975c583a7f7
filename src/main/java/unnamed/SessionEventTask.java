/*
 * A Runnable that forwards an integer-and-payload pair to the session listener. Mode 0 reports it
 * as received; any other mode reports it as handled.
 */
package unnamed;

import android.util.Pair;

public final class SessionEventTask implements Runnable
{
    public final int mode;
    public final Pair pair;
    public final TaskOwner owner;
    
    public SessionEventTask(final TaskOwner owner, final Pair pair, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.pair = pair;
    }
    
    @Override
    public final void run() {
        final int mode = this.mode;
        final Pair pair = this.pair;
        final TaskOwner owner = this.owner;
        switch (mode) {
            default: {
                // pair.first must be an Integer and pair.second an EventPayload; otherwise the
                // casts fail.
                owner.session.listener.onEventHandled((Integer)pair.first, (EventPayload)pair.second);
                return;
            }
            case 0: {
                owner.session.listener.onEventReceived((Integer)pair.first, (EventPayload)pair.second);
                return;
            }
        }
    }
}
