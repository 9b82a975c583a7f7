/*
 * Adds nothing of its own: owner, name and signature go straight to PropertyRef.
 */
package unnamed;

/** Kotlin's reference to a one-receiver property: the same as {@link PropertyRef}. */
public class PropertyReference1 extends PropertyRef {
    public PropertyReference1(Class<?> owner, String name, String signature) {
        super(owner, name, signature);
    }
}
