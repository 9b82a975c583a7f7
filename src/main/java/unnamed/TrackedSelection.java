/*
 * Ties a selection host to two key sets, one for added and one for removed keys.
 */
package unnamed;

import java.util.HashSet;

public final class TrackedSelection {
    public final HashSet addedKeys = new HashSet<>();
    public final HashSet removedKeys = new HashSet<>();
    public final SelectionHost host;

    public TrackedSelection(SelectionHost host) {
        this.host = host;
    }
}
