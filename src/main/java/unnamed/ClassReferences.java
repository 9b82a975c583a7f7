/*
 * Maps a Java Class to its Kotlin KClass through the Kotlin standard library.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** The Kotlin class of a Java class. */
public final class ClassReferences {
    private ClassReferences() {
    }

    public static <T> KClass<T> get(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }
}
