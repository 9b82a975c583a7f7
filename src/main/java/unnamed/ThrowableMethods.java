/*
 * Looks up Throwable's addSuppressed(Throwable) by reflection once, at class load, and keeps it
 * for later calls.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class ThrowableMethods {

    // Throwable.addSuppressed(Throwable), or null when the runtime does not provide it.
    public static final Method addSuppressedMethod;

    static {
        Method method = null;
        // getMethods lists public methods, inherited ones included.
        Method[] methods = Throwable.class.getMethods();
        int length = methods.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                // This reset is needed because method still holds the last entry checked when no
                // match is found.
                method = null;
                break;
            }
            method = methods[i];
            if (EqualityUtils.areEqual(method.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                // The match requires exactly one parameter of type Throwable, not just the name.
                if (parameterTypes.length == 1) {
                    Class<?> cls = parameterTypes[0];
                    if (EqualityUtils.areEqual(cls, Throwable.class)) {
                        break;
                    }
                }
            }
            i++;
        }
        addSuppressedMethod = method;
        int length2 = methods.length;
        int i2 = 0;
        while (true) {
            if (i2 >= length2) {
                break;
            }
            Method candidate = methods[i2];
            // The match is made on the name alone, whatever the parameters, and the scan stops at
            // the first hit.
            if (EqualityUtils.areEqual(candidate.getName(), "getSuppressed")) {
                break;
            }
            i2++;
        }
    }
}
