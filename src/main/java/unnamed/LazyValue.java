/*
 * Wraps one Kotlin Lazy and forwards every call to it. It implements all of the code's lazy
 * interfaces, so one object serves as any of them.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** A value made on first use: Kotlin's lazy (synchronized unless a mode is given) under the name the code uses. */
public final class LazyValue<T> implements Lazy<T>, ViewModelLazy<T>, LazyHolder<T>, LazyRef<T> {
    private final Lazy<T> lazy;

    public LazyValue(Function0<? extends T> initializer) {
        // Kotlin's default mode here is SYNCHRONIZED.
        this.lazy = LazyKt.lazy(initializer);
    }

    public LazyValue(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(mode, initializer);
    }

    @Override
    public T getValue() {
        // Runs the initializer on the first call; if it throws, nothing is stored and a later call
        // tries again.
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
