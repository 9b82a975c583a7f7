/*
 * Wraps a SessionSource built from the input, together with a listener list, a count, an active
 * flag and a lock object. getLock exposes the lock, and getTask returns the session's timeline as
 * it is at call time.
 */
package unnamed;

import java.util.ArrayList;

public final class SessionHolder2 implements SourceInfo {
    public final SessionSource session;
    public final ArrayList listeners;
    public int count;
    public final Object lock;
    public boolean active;

    public SessionHolder2(SourceInput context, boolean allowPositionDiscontinuities) {
        this.session = new SessionSource(
                context, allowPositionDiscontinuities);
        this.listeners = new ArrayList<>();
        this.lock = new Object();
    }

    @Override
    public Object getLock() {
        return this.lock;
    }

    @Override
    public PlaybackTimeline getTask() {
        return this.session.timeline;
    }
}
