/*
 * Reports the constant platform name "android" as a PlatformInfo; the PlatformContext given to the
 * constructor is not kept.
 */
package unnamed;

public final class AndroidPlatform implements PlatformInfo
{

    public final Object lock = new Object();

    /**
     * Constructor.
     */
    public AndroidPlatform(PlatformContext assets)
    {
    }

    /**
     * Get a name.
     */
    @Override
    public final String getName()
    {
        return "android";
    }

}
