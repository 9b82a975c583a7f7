/*
 * An index outside 0..size-1 returns null instead of throwing, and a stored null element also
 * returns null.
 */
package unnamed;

import java.util.List;

/** List helpers (Kotlin's getOrNull) for Java callers. */
public final class RangeUtils2 {
    private RangeUtils2() {
    }

    public static Object getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
