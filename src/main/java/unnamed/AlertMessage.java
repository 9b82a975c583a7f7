/*
 * Declares a message type with two int fields, a long and three list fields, and registers its
 * single default instance with MessageBase when the class loads. Generic code then asks
 * dynamicMethod for the default instance, a fresh instance, a builder or the schema info.
 */
package unnamed;

public final class AlertMessage extends MessageBase {
    private static final AlertMessage DEFAULT_INSTANCE = new AlertMessage();
    // field names are resolved reflectively through the message info below
    private int zzb;
    private int zzd;
    private long zze;
    /**
     * All three lists start out as the same shared empty list instance.
     */
    private ProtoList zzf = EmptyProtoList.instance;
    private ProtoList zzg = zzf;
    private ProtoList zzh = zzg;

    static {
        MessageBase.registerDefault(AlertMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, MessageBase other) {
        // Request codes map as follows: 1 returns byte 1, 3 the schema info, 4 a new instance, 5 a
        // builder on the default, and 6 the default itself. Code 2 and any other code reach throw
        // null, which throws NullPointerException.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            throw null;
                        }
                        return AlertMessage.DEFAULT_INSTANCE;
                    }
                    return new AlertMessageBuilder(AlertMessage.DEFAULT_INSTANCE);
                }
                return new AlertMessage();
            }
            Object[] objects = {"", "", ValueVerifier.INSTANCE, "", "", ItemMessage.class, "", EntryMessage.class, "", RecordMessage.class};
            AlertMessage defaultInstance = AlertMessage.DEFAULT_INSTANCE;
            return new MessageSchemaInfo(defaultInstance,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
