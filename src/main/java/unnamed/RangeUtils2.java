package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** List helpers (Kotlin's getOrNull and toMutableList) for Java callers. */
public final class RangeUtils2 {
    private RangeUtils2() {
    }

    public static Object getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static ArrayList toMutableList(Collection collection) {
        return new ArrayList(collection);
    }
}
