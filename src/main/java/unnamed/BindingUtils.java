/*
 * Two static entry points, fail and throwMissingView, both forwarding the message unchanged to
 * ThrowHelper.fail.
 */
package unnamed;

/**
 * Reports a missing view of a view binding through {@link ThrowHelper}.
 */
public final class BindingUtils {
    private BindingUtils() {
    }

    public static void fail(String message) {
        ThrowHelper.fail(message);
    }

    public static void throwMissingView(String message) {
        ThrowHelper.fail(message);
    }
}
