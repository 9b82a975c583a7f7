/*
 * A message type with five boolean and two int fields plus a bit field. Its single shared default
 * instance is registered under this class when the class loads, and dynamicMethod serves the
 * schema, new instances, a wrapper and the default, all keyed by a method code.
 */
package unnamed;

public final class ConfigFlagsMessage extends ProtoMessage {
    private static final ConfigFlagsMessage DEFAULT_INSTANCE = new ConfigFlagsMessage();
    private int bitField0;
    private boolean enabled;
    private boolean verified;
    private boolean visible;
    private boolean locked;
    private int priority;
    private int limit;
    private boolean active;

    @Override
    public final Object dynamicMethod(int method, ProtoMessage argument) {
        // The code is shifted down by one: method 1 returns byte 1, 3 the schema, 4 a new empty
        // message, 5 a ProtoDefaultWrapper over the default, and 6 the default itself; any other
        // code throws a NullPointerException.
        switch (method - 1) {
            case 2:
                FlagType flagType = FlagType.DEFAULT_TYPE;
                // flagType fills slots 6 and 8 of the table passed to MessageSchemaInfo together
                // with the default instance.
                Object[] objects = new Object[]{"", "", "", "", "", "", flagType, "", flagType, ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigFlagsMessage();
            case 4:
                return new ProtoDefaultWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 0:
                return (byte) 1;
            default:
                throw null;
        }
    }

    static {
        ProtoMessage.registerDefaultInstance(ConfigFlagsMessage.class, DEFAULT_INSTANCE);
    }
}
