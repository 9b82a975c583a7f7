/*
 * Keeps load and exclusion state for each URI of one variant group, keyed by Uri, and switches the
 * group's current key. The constructor builds one UriState per key of the group. Each per-URI
 * method first checks through Checks.checkArgument that the Uri is known. excludeUri marks a Uri
 * excluded for a duration and then tries selectNextVariant. When that is skipped or fails and the
 * primary Uri is affected, it falls back to the owner's first non-excluded variant.
 * selectNextVariant changes the current key, notifies the owner when the primary Uri was left, and
 * moves the active flag.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Iterator;

public final class MediaUriTracker {
        public final StreamPlaylistTracker owner;
        public final VariantGroup playlist;
        /**
         * Holds one entry per distinct Uri. If two keys map to the same Uri, the later key's
         * UriState replaces the earlier one.
         */
        public final HashMap<Uri, UriState> states;
        public final boolean enabled;

        public MediaUriTracker(StreamPlaylistTracker owner, VariantGroup playlist, boolean enabled) {
            this.owner = owner;
            this.playlist = playlist;
            HashMap<Uri, UriState> map = new HashMap<>();
            Iterator iterator = playlist.keys().keyIterator();

            while(iterator.hasNext()) {
                String key = (String)iterator.next();
                Uri uri = (Uri)playlist.uris.get(key);
                map.put(uri, new UriState(this.owner, uri, key));
            }

            this.states = map;
            this.enabled = enabled;
        }

        public boolean isExcluded(Uri uri, long nowMs) {
            Checks.checkArgument(this.states.containsKey(uri));
            UriState state = this.states.get(uri);
            // The bound is inclusive: with excludeUntilMs 5000, the Uri counts as excluded at 5000
            // and free at 5001. selectNextVariant uses the matching strict test.
            return nowMs <= state.excludeUntilMs;
        }

        public void updatePlaylistUri(Uri uri, Uri requestUri) {
            Checks.checkArgument(this.states.containsKey(uri));
            UriState state = this.states.get(uri);
            state.load(requestUri);
        }

        public void resetPlaylist(boolean reload, Uri uri) {
            Checks.checkArgument(this.states.containsKey(uri));
            UriState state = this.states.get(uri);
            // With reload true, the state loads its reloadUri(); otherwise it loads its own uri
            // again.
            state.load(reload ? state.reloadUri() : state.uri);
        }

        public boolean excludeUri(Uri uri, long durationMs, String key) {
            Checks.checkArgument(this.states.containsKey(uri));
            UriState state = this.states.get(uri);
            // Measured on the elapsed-realtime clock. For example, a now of 10000 and a duration
            // of 60000 exclude the Uri until 70000.
            state.excludeUntilMs = SystemClock.elapsedRealtime() + durationMs;
            MasterPlaylist master = this.owner.masterPlaylist;
            // && binds tighter than ||. When the master playlist is locked and key is null,
            // selectNextVariant is skipped because of short-circuiting, and the fallback path is
            // taken.
            if (master != null && master.locked && key == null || !this.selectNextVariant(key, false)) {
                Uri primary = this.owner.primaryUri;
                // When a primary exists and differs from the excluded Uri, the method returns true
                // even though no variant was switched.
                if (primary == null || uri.equals(primary)) {
                    // Fall back to the first variant whose current uri is not excluded.
                    VariantList variants = this.owner.variants;
                    long now = SystemClock.elapsedRealtime();
                    for (int i = 0; i < variants.size(); i++) {
                        Uri candidate = ((VariantGroup) variants.get(i)).currentUri();
                        // Each candidate Uri must have a tracker in owner.trackers before the
                        // isExcluded call.
                        MediaUriTracker tracker = (MediaUriTracker) this.owner.trackers.get(candidate);
                        if (!tracker.isExcluded(candidate, now)) {
                            this.owner.primaryUri = candidate;
                            tracker.updatePlaylistUri(candidate, this.owner.requestUriFor(candidate));
                            return true;
                        }
                    }
                    // Reached only when the current Uri of every variant is still excluded.
                    return false;
                }
            }
            return true;
        }

        public PlaylistSnapshot getPlaylistState(Uri uri) {
            Checks.checkArgument(this.states.containsKey(uri));
            UriState state = this.states.get(uri);
            return state.snapshot;
        }

        public boolean selectNextVariant(String key, boolean notify) {
            long now = SystemClock.elapsedRealtime();
            VariantGroup playlist = this.playlist;
            HashMap<Uri, UriState> states = this.states;
            // HashMap iteration order is not insertion order, so which eligible state is chosen
            // here is not fixed by the order of the keys.
            if (key == null) {
                // Pick the first key of a state not holding the current key and no longer excluded.
                for (UriState state : states.values()) {
                    if (!state.keys.contains(playlist.currentKey) && now > state.excludeUntilMs) {
                        key = (String) state.keys.iterator().next();
                        break;
                    }
                }
            } else {
                for (UriState state : states.values()) {
                    if (state.keys.contains(key)) {
                        // An explicit key clears the exclusion on every state that holds it, so it
                        // can be selected at once.
                        state.excludeUntilMs = 0L;
                    }
                }
            }

            if (key != null) {
                Uri previous = playlist.currentUri();
                // Throws unless the chosen key belongs to the group. The current key changes only
                // after this check.
                Checks.checkArgument(playlist.uris.containsKey(key));
                playlist.currentKey = key;
                Uri current = playlist.currentUri();
                // The owner is told only when the Uri being left was the primary, passing notify
                // and the new Uri.
                if (previous.equals(this.owner.primaryUri)) {
                    this.owner.onPrimaryUriChanged(notify, current);
                }

                UriState oldState = states.get(previous);
                UriState newState = states.get(current);
                // The active flag moves to the new state. It is read before the old state is
                // cleared, so the same uri under both names stays active.
                boolean wasActive = oldState.active;
                oldState.active = false;
                newState.active = wasActive;
                return true;
            } else {
                return false;
            }
        }
    }
