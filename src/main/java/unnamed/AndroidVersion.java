/*
 * Looks up the Android SDK level through reflection once, when the class loads, so the code also
 * runs where no Android classes exist.
 */
package unnamed;

public abstract class AndroidVersion {
    public static final Integer sdkInt;

    static {
        Integer version;

        try {
            Class<?> versionClass = Class.forName("android.os.Build$VERSION");
            Object value = versionClass.getField("SDK_INT").get(null);
            version = value instanceof Integer ? (Integer) value : null;

        } catch (Throwable e) {
            version = null;
        }

        // Zero, negative and missing values all become null.
        sdkInt = version != null && version.intValue() > 0 ? version : null;
    }
}
