/*
 * Passes 0 as the flags argument of Kotlin's property reference and makes the reference a MainTab
 * as well.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

/** Kotlin's reference to a one-receiver property, for a delegated property such as a view binding. */
public class PropertyRef extends PropertyReference1Impl implements MainTab {
    public PropertyRef(Class<?> owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
