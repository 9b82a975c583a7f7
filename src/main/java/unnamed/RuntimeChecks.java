package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under the name the code uses. */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
