/*
 * A mutable box: one listener writes value, another reads it later.
 */
package unnamed;

/** A value shared by the listeners of one dialog (the network stream dialog's DRM scheme). */
public final class ValueRef {
    public Object value;
}
