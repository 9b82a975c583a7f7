package unnamed;

import kotlin.Lazy;

/** A value made on first use (Kotlin's Lazy), as the code holds it. */
public interface LazyRef<T> extends Lazy<T> {
}
