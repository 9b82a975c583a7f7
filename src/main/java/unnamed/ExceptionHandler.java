/*
 * A context entry that receives a throwable together with the context elements it arose in.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface ExceptionHandler extends ContextEntry {
    void handleException(ContextElements context, Throwable throwable)
            throws IllegalAccessException, InvocationTargetException;
}
