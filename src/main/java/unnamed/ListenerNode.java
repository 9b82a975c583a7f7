/*
 * Listener node whose behaviour depends on `kind`. With kind 1, each `notify` method fans the call
 * out to every node in the target `ListenerHub`'s listener set, calling the same method on each
 * one. `notifyStatusChanged` also fans out for any kind except 0, and for kind 0 it refreshes a
 * `RemotePlayer`'s status and dispatches its status listeners. Every fan-out iterates over a fresh
 * `HashSet` copy, so listeners can be added or removed during dispatch without a
 * `ConcurrentModificationException`; the order of calls is unspecified.
 */
package unnamed;

import java.util.HashSet;

public final class ListenerNode {
    /**
     * 0 means the target is a `RemotePlayer`, and 1 means it is a `ListenerHub`. In
     * `notifyStatusChanged`, every kind other than 0 is treated as a hub.
     */
    public final int kind;
    public final Object target;

    public ListenerNode(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * These five methods have empty bodies, so calling them has no effect for any kind.
     */
    public final void onDetachStub(final PlaybackEvent event) {
    }

    public final void onIndexChanged(final int n) {
    }

    public final void onResetStub() {
    }

    public final void onSeekStub(final int n) {
    }

    public final void onUpdateStub(final int n) {
    }

    /**
     * Only kind 1 forwards; every other kind returns without doing anything.
     */
    public void notifyAttach(final PlaybackEvent event) {
        switch (kind) {
            case 1: {
                final ListenerHub hub = (ListenerHub) this.target;
                for (final Object listenerNode : new HashSet<>(hub.listeners)) {
                    ((ListenerNode) listenerNode).notifyAttach(event);
                }
                return;
            }
            default:
                return;
        }
    }

    public void notifyProgress(final int n) {
        switch (kind) {
            case 1: {
                final ListenerHub hub = (ListenerHub) this.target;
                for (final Object listenerNode : new HashSet<>(hub.listeners)) {
                    ((ListenerNode) listenerNode).notifyProgress(n);
                }
                return;
            }
            default:
                return;
        }
    }

    public void notifyReset() {
        switch (kind) {
            case 1: {
                final ListenerHub hub = (ListenerHub) this.target;
                for (final Object listenerNode : new HashSet<>(hub.listeners)) {
                    ((ListenerNode) listenerNode).notifyReset();
                }
                return;
            }
            default:
                return;
        }
    }

    public void notifyStop(final int n) {
        switch (kind) {
            case 1: {
                final ListenerHub hub = (ListenerHub) this.target;
                // Unlike the other notifications, the hub first handles the stop and updates its
                // progress with the same value, and only then forwards to the listeners.
                hub.handleStop(n);
                hub.updateProgress(n);
                for (final Object listenerNode : new HashSet<>(hub.listeners)) {
                    ((ListenerNode) listenerNode).notifyStop(n);
                }
                return;
            }
            default:
                return;
        }
    }

    public void notifyUpdate(final int n) {
        switch (kind) {
            case 1: {
                final ListenerHub hub = (ListenerHub) this.target;
                for (final Object listenerNode : new HashSet<>(hub.listeners)) {
                    ((ListenerNode) listenerNode).notifyUpdate(n);
                }
                return;
            }
            default:
                return;
        }
    }

    public final void notifyStatusChanged() {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                final RemotePlayer player = (RemotePlayer) target;
                // The status is refreshed before the listeners are dispatched, so they see the
                // updated state.
                player.updateStatus();
                player.statusListeners.dispatch();
                return;
            }
            default: {
                final ListenerHub hub = (ListenerHub) target;
                for (final Object listenerNode : new HashSet<>(hub.listeners)) {
                    ((ListenerNode) listenerNode).notifyStatusChanged();
                }
                return;
            }
        }
    }
}
