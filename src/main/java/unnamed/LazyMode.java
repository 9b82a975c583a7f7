/*
 * NONE skips locking and suits use from one thread; SYNCHRONIZED locks, so all threads get a
 * single value.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

/** The modes of Kotlin's lazy, under the name the code uses. */
public final class LazyMode {
    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;
    public static final LazyThreadSafetyMode SYNCHRONIZED = LazyThreadSafetyMode.SYNCHRONIZED;

    private LazyMode() {
    }
}
