/*
 * Pairs a destination with optional extras and ranking values, and orders entries through
 * compareWith, which compareTo delegates to. The order checks, in turn, pinned, priority, whether
 * extras are present, extras size, urgent and finally sequence. At each step the entry with the
 * true flag or the larger value compares greater.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

public final class BundleEntry implements Comparable {
    public final boolean pinned;
    public final boolean urgent;

    public final Destination item;
    public final Bundle extras;
    public final int priority;
    public final int sequence;

    /**
     * Arguments arrive as destination, extras, pinned, priority, urgent, sequence, which differs
     * from the field order.
     */
    public BundleEntry(Destination destination, Bundle bundle, boolean z, int i, boolean z2, int i2) {
        this.item = destination;
        this.extras = bundle;
        this.pinned = z;
        this.priority = i;
        this.urgent = z2;
        this.sequence = i2;
    }

    public final int compareWith(BundleEntry other) {
        other.getClass();
        boolean otherUrgent = other.urgent;
        boolean otherPinned = other.pinned;
        BaseBundle otherExtras = other.extras;
        boolean ownPinned = this.pinned;
        if (ownPinned && !otherPinned) {
            return 1;
        }
        if (!ownPinned && otherPinned) {
            return -1;
        }
        // Example: priorities 5 and 2 give 3, so this entry compares greater whatever its extras
        // or urgency.
        int priorityDiff = this.priority - other.priority;
        if (priorityDiff > 0) {
            return 1;
        }
        if (priorityDiff < 0) {
            return -1;
        }
        BaseBundle ownExtras = this.extras;
        if (ownExtras != null && otherExtras == null) {
            return 1;
        }
        if (ownExtras == null && otherExtras != null) {
            return -1;
        }
        // Both bundles are non-null here, since the null mismatches returned above.
        if (ownExtras != null) {
            ownExtras.getClass();
            int size = ownExtras.size();
            otherExtras.getClass();
            int sizeDiff = size - otherExtras.size();
            if (sizeDiff > 0) {
                return 1;
            }
            if (sizeDiff < 0) {
                return -1;
            }
        }
        boolean ownUrgent = this.urgent;
        if (ownUrgent && !otherUrgent) {
            return 1;
        }
        if (!ownUrgent && otherUrgent) {
            return -1;
        }
        return this.sequence - other.sequence;
    }

    @Override
    public final int compareTo(Object obj) {
        return compareWith((BundleEntry) obj);
    }
}
