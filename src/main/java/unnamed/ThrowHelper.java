/*
 * Raises a NullPointerException carrying the given message, so fail never returns normally.
 */
package unnamed;

/**
 * Failure of a view binding: a required view or argument is missing.
 */
public final class ThrowHelper {
    private ThrowHelper() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
