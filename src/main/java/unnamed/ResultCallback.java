package unnamed;

import kotlin.jvm.functions.Function1;

/** Waits for the result of the unlock web page that MainActivity's secondaryActivityLauncher opened: true on RESULT_OK. */
public interface ResultCallback extends Function1<Boolean, Object> {
}
