/*
 * A protobuf-lite style message holding two flags, a repeated rule list, three long fields and a
 * presence bit field. The GeneratedMessage runtime reaches its state through dynamicMethod,
 * passing an operation code to get a new or default instance, a builder or the schema info.
 */
package unnamed;

public final class ConfigMessage4 extends GeneratedMessage
{
    private static final ConfigMessage4 defaultInstance = new ConfigMessage4();
    private boolean enabled_;
    private boolean active_;
    private ProtoList rules_;
    private long startTime_;
    private long endTime_;
    private long interval_;
    private boolean repeating_;
    private int bitField0_;
    
    public ConfigMessage4() {
        // The repeated field starts as the shared empty list rather than null.
        this.rules_ = ProtoArrayList.EMPTY_LIST;
    }
    
    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessage argument) {
        // Codes are shifted by one. Code 1 returns the initialization byte 1, 3 the schema info, 4
        // a new instance, 5 a builder and 6 the default instance. Code 2 and any unknown code
        // reach throw null, which raises a NullPointerException.
        switch (method - 1) {
            default: {
                throw null;
            }
            case 0: {
                return (byte)1;
            }
            case 2: {
                // The class object in the array tells the runtime which message type the repeated
                // field holds.
                final Object[] array = { "", "", RuleMessage.class, "", "", "", "", "", "" };
                return new RawMessageInfo(ConfigMessage4.defaultInstance, "", array);
            }
            case 3: {
                return new ConfigMessage4();
            }
            case 4: {
                return new MessageBuilder(ConfigMessage4.defaultInstance);
            }
            case 5: {
                return ConfigMessage4.defaultInstance;
            }
        }
    }
    
    static {
        // Registration runs at class load so the runtime can look up the default instance by
        // class.
        GeneratedMessage.registerDefaultInstance(ConfigMessage4.class, defaultInstance);
    }
}
