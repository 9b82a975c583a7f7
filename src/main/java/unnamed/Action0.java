package unnamed;

import kotlin.jvm.functions.Function0;

/** A deferred action with no argument, such as a fragment's reload that the refresh button runs. */
public interface Action0 extends Function0<Object> {
}
