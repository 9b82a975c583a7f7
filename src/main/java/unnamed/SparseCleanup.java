/*
 * Deferred cleanup for a `SessionHandle`, chosen by `kind`. Kind 0 releases every entry in the
 * handle's sparse array and then empties it. Any other kind refreshes the session manager, but
 * only while this handle is still its current session.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseCleanup implements Runnable {
    public final int kind;
    public final SessionHandle owner;

    public SparseCleanup(final SessionHandle owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final SessionHandle owner = this.owner;
        switch (kind) {
            case 0: {
                final SparseArray entries = owner.entries;
                final int size = entries.size();
                for (int i = 0; i < size; i++) {
                    ((SessionEntry) entries.valueAt(i)).getClass();
                    // Called once per entry, always with two null arguments.
                    SessionEntry.release(null, null);
                }
                // The array is cleared only after the loop, so the size read before the loop stays
                // valid throughout it.
                entries.clear();
                return;
            }
            default: {
                final SessionManager manager = owner.manager;
                // Reference comparison: a handle that is no longer the current session does
                // nothing.
                if (manager.currentSession == owner) {
                    manager.refresh();
                }
                return;
            }
        }
    }
}
