/*
 * accept never returns normally: `throw null` raises NullPointerException for a null argument, and
 * any other argument raises ClassCastException.
 */
package unnamed;

import java.util.function.Consumer;

public final class NullCheckingConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        if (obj == null) {
            PlaceholderValue holder = Placeholders.NULL_HOLDER;
            throw null;
        }
        throw new ClassCastException();
    }
}
