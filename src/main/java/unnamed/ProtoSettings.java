/*
 * Protobuf-lite message with a repeated ProtoSettingsItem list and three int fields, whose default
 * instance is registered in the static block. The runtime calls dynamicMethod by index to obtain a
 * byte value, the schema, new instances, builders or the default instance.
 */
package unnamed;

/**
 * Proto settings.
 */
public final class ProtoSettings extends LiteMessage
{

    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
    private int bitField0;
    private ProtoList items = EmptyProtoList.EMPTY;
    private int priority;
    private int retryCount;
    private int timeoutMs;

    static
    {
        registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
    }

    /**
     * Answers the protobuf runtime's requests, selected by index.
     */
    @Override
    public final Object dynamicMethod(int method, LiteMessage arg)
    {
        // Indices are shifted down by one: method 1 gives byte 1, 3 the schema info, 4 a fresh
        // instance, 5 a builder and 6 the default instance; unlike FileEntryProto, there is no
        // parser case.
        int n = method-1;
        if (n==0)
        {
            return Byte.valueOf((byte) 1);
        }

        if (n==2)
        {
            return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[] {
                    "", "", "", "", "", ProtoSettingsItem.class
            });
        }

        if (n==3)
        {
            return new ProtoSettings();
        }

        if (n==4)
        {
            return new LiteMessageBuilder(DEFAULT_INSTANCE);
        }

        if (n!=5)
        {
            throw null;
        }

        return DEFAULT_INSTANCE;
    }

}
