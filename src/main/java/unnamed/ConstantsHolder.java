/*
 * Exposes one int constant, DEFAULT_MODE, set to 0 during static initialization.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        int i = Constants.BASE;
    }
}
