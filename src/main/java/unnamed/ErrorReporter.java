/*
 * A static pass-through to ThrowHelper.fail with the same message.
 */
package unnamed;

/**
 * Reports a missing view of a view binding through {@link ThrowHelper}.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void fail(String message) {
        ThrowHelper.fail(message);
    }
}
