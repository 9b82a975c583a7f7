/*
 * One static entry point that forwards the message unchanged to ThrowHelper.fail.
 */
package unnamed;

/**
 * Reports a missing view of a view binding through {@link ThrowHelper}.
 */
public final class BindingErrors {
    private BindingErrors() {
    }

    public static void missingView(String message) {
        ThrowHelper.fail(message);
    }
}
