package unnamed;

import kotlin.reflect.KProperty;

/** A property reference that a binding delegate is read through (Kotlin's KProperty). */
@SuppressWarnings("rawtypes")
public interface MainTab extends KProperty {
}
