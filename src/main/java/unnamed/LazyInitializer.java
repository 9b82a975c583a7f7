/*
 * Ignores its arguments and builds a new NotificationsAdapter on every call; a lazy value holding
 * it keeps the first one.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Kind 7: the notifications list's adapter. */
public final class LazyInitializer implements Function0<Object> {
    public LazyInitializer(Object owner, int kind) {
    }

    @Override
    public Object invoke() {
        return new NotificationsAdapter();
    }
}
