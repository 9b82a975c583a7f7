/*
 * Message class with a bit field, a nested config and six integer fields, whose only behaviour
 * here is `dynamicMethod`. A shared default instance is registered with `LiteMessageBase` when the
 * class loads. `dynamicMethod` hands out that instance, a builder, a fresh object, schema info or
 * a constant byte, depending on the request number.
 */
package unnamed;

public final class ConfigMessage3 extends LiteMessageBase {
    private static final ConfigMessage3 DEFAULT_INSTANCE;
    private int bitField0_;
    private NestedConfig config_;
    private int durationMs_;
    private int flags_;
    private int height_;
    private int svelteConfigId_;
    private int width_;

    static {
        // Runs once at class load, so the default instance exists before any `dynamicMethod` call.
        LiteMessageBase.registerDefaultInstance(ConfigMessage3.class, DEFAULT_INSTANCE = new ConfigMessage3());
    }

    @Override
    public final Object dynamicMethod(final int n, final LiteMessageBase o) {
        // Request numbers are shifted down by one, so `n` = 6 returns the default instance, 5 a
        // builder, 4 a new object, 3 schema info and 1 the byte 1.
        switch (n - 1) {
            default: {
                // `throw null` raises `NullPointerException` for any other number, for example `n`
                // = 2 or 7.
                throw null;
            }
            case 5: {
                return ConfigMessage3.DEFAULT_INSTANCE;
            }
            case 4: {
                return new LiteBuilder(ConfigMessage3.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ConfigMessage3();
            }
            case 2: {
                final Object[] array = {"", "", "", ImageLoaders.VERIFIER, "", "", "", "", JobKey.VERIFIER};
                final ConfigMessage3 defaultInstance = ConfigMessage3.DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", array);
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
