/*
 * Static helpers: fail forwards to ThrowHelper, and checkArgument throws IllegalArgumentException
 * without a message when false. objectsEqual is null-safe equality, and throwUninitialized raises
 * Kotlin's uninitialized-property error.
 */
package unnamed;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Argument and equality checks; reports a missing view of a view binding through {@link ThrowHelper}.
 */
public final class Checks {
    private Checks() {
    }

    public static void fail(String message) {
        ThrowHelper.fail(message);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static boolean objectsEqual(Object first, Object second) {
        // Two nulls are equal; a single null is not.
        return Objects.equals(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
