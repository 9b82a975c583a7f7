package unnamed;

import kotlin.Lazy;

/** A value made on first use (Kotlin's Lazy), as the code holds it. */
public interface ViewModelLazy<T> extends Lazy<T> {
}
