/*
 * Message type with one default instance, created and registered when the class loads;
 * invokeMethod serves the numbered requests a message runtime makes.
 */
package unnamed;

public final class ConfigMessage extends MessageBase {
    private static final ConfigMessage defaultInstance;
    private int zzb;
    private double zzd;
    private int zze;
    private int zzf;

    static {
        ConfigMessage instance = new ConfigMessage();
        defaultInstance = instance;
        registerDefault(ConfigMessage.class, instance);
    }

    @Override
    public final Object invokeMethod(int i, MessageBase other) {
        // Requests count from 1: i of 1 returns the byte 1, 3 layout info over the default
        // instance and verifier array, 4 a new instance, 5 a builder, 6 the default instance.
        int ordinal = i - 1;
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    return new ConfigMessage();
                }
                if (ordinal == 4) {
                    return new ConfigMessageBuilder(defaultInstance);
                }
                if (ordinal != 5) {
                    throw null;
                }
                return defaultInstance;
            }
            Object[] objArr = {"", "", "", ValueKind.VERIFIER, "", ValueState.VERIFIER};
            ConfigMessage instance = defaultInstance;
            return new MessageLayoutInfo(instance, "", objArr);
        }
        return Byte.valueOf((byte) 1);
    }
}
