/*
 * One lifecycle observer class serves four targets, chosen by kind at construction. Kind 0 drives
 * an ExoPlayer held in an ObjectHolder from resume, pause and destroy. Kind 1 marks a navigator
 * entry's transition complete when its fragment is destroyed. Kind 2 pushes the host's lifecycle
 * state to every back stack entry, and any other kind keeps a started flag. The target is cast on
 * every event, so a kind that does not match its target's type throws ClassCastException.
 */
package unnamed;

import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;

public final class NavLifecycleObserver implements StateChangeObserver {
    public final Object target;
    public final int kind;

    public NavLifecycleObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        int i = 0;
        switch (this.kind) {
            case 0:
                ObjectHolder objectRef = (ObjectHolder) this.target;
                // Only resume, pause and destroy act; every other event returns without touching
                // the player.
                if (event != LifecycleEvent.ON_RESUME) {
                    if (event == LifecycleEvent.ON_PAUSE) {
                        ExoPlayer exoPlayer = (ExoPlayer) objectRef.value;
                        if (exoPlayer == null) {
                            return;
                        }
                        ((PlayerController) exoPlayer).setPlayWhenReady(false);
                        return;
                    } else if (event == LifecycleEvent.ON_DESTROY) {
                        ExoPlayer exoPlayer2 = (ExoPlayer) objectRef.value;
                        if (exoPlayer2 == null) {
                            return;
                        }
                        ((PlayerImpl) exoPlayer2).release();
                        return;
                    } else {
                        return;
                    }
                }
                // The holder's value is read again on each event, so a player set or cleared later
                // is picked up. A null value means the event is ignored.
                ExoPlayer exoPlayer3 = (ExoPlayer) objectRef.value;
                if (exoPlayer3 == null) {
                    return;
                }
                ((PlayerController) exoPlayer3).setPlayWhenReady(true);
                return;
            case 1:
                Emitter emitter = (Emitter) this.target;
                // Only ON_DESTROY acts. source must be the HostFragment whose tag is compared with
                // the entries' ids.
                if (event == LifecycleEvent.ON_DESTROY) {
                    HostFragment fragment = (HostFragment) source;
                    Object obj = null;
                    // The last entry whose id matches the fragment's tag wins
                    for (Object candidate : (Iterable) ((StateValue) emitter.getState().transitions.source).getValue()) {
                        if (((BackStackEntry) candidate).id.equals(fragment.tag)) {
                            obj = candidate;
                        }
                    }
                    // When no id matches, nothing is marked and nothing is logged.
                    BackStackEntry entry = (BackStackEntry) obj;
                    if (entry != null) {
                        if (Emitter.isLoggingEnabled()) {
                            Log.v("FragmentNavigator", "Marking transition complete for entry " + entry + " due to fragment " + source + " lifecycle reaching DESTROYED");
                        }
                        emitter.getState().markTransitionComplete(entry);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                BackStackController controller = (BackStackController) this.target;
                // The target state is stored before the graph check, so it is kept even when no
                // graph is set and no entry is updated.
                controller.hostLifecycleState = event.getTargetState();
                if (controller.graph != null) {
                    // Looping over a copy keeps the list fixed even if backQueue changes while the
                    // entries update.
                    ArrayList entries = RangeUtils2.toMutableList(controller.backQueue);
                    int size = entries.size();
                    while (i < size) {
                        Object obj2 = entries.get(i);
                        i++;
                        BackStackEntry entry2 = (BackStackEntry) obj2;
                        // getClass throws NullPointerException for a null entry before any of its
                        // fields is written.
                        entry2.getClass();
                        entry2.hostLifecycleState = event.getTargetState();
                        entry2.updateState();
                    }
                    return;
                }
                return;
            default:
                StartTracker tracker = (StartTracker) this.target;
                // Events other than start and stop leave the flag as it is.
                if (event == LifecycleEvent.ON_START) {
                    tracker.started = true;
                    return;
                } else if (event == LifecycleEvent.ON_STOP) {
                    tracker.started = false;
                    return;
                } else {
                    return;
                }
        }
    }
}
