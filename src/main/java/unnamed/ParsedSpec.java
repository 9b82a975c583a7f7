/*
 * Holds three untyped values set once at construction; readers cast each field to the type they
 * expect.
 */
package unnamed;

/** A network stream's URL with the DRM scheme and licence written after its '|'. */
public final class ParsedSpec {
    public final Object first;
    public final Object second;
    public final Object third;

    public ParsedSpec(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
