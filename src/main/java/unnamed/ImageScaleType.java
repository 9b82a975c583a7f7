/*
 * Holds Scale.FILL as a constant; the class cannot be instantiated.
 */
package unnamed;

import coil.size.Scale;

/** Coil's scale modes under the name the cards use. */
public final class ImageScaleType {
    public static final Scale FILL = Scale.FILL;

    private ImageScaleType() {
    }
}
