/*
 * Static forwards to Kotlin's Intrinsics and to AndroidX's conversion from Flow to LiveData.
 */
package unnamed;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

/** Kotlin's Intrinsics, and Flow.asLiveData(), under the names the code uses. */
public final class KotlinIntrinsics {
    private KotlinIntrinsics() {
    }

    /**
     * Null-safe equality: two nulls are equal; otherwise the result is first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Always throws UninitializedPropertyAccessException naming the property; the next method does
     * the same under another name.
     */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * The LiveData collects the flow only while it is observed.
     */
    public static <T> LiveData<T> asLiveData(Flow<? extends T> flow) {
        return FlowLiveDataConversions.asLiveData(flow);
    }
}
