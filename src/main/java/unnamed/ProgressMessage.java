/*
 * A protobuf-lite style message holding three int fields and a presence bit field. No explicit
 * constructor is declared, so all fields start at zero, and the runtime reaches the message
 * through dynamicMethod.
 */
package unnamed;

public final class ProgressMessage extends GeneratedMessage
{
    private static final ProgressMessage defaultInstance = new ProgressMessage();
    private int count_;
    private int total_;
    private int index_;
    private int bitField0_;
    
    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessage argument) {
        // Code 1 gives byte 1, 3 the schema info, 4 a new instance, 5 a builder and 6 the default
        // instance. Code 2 and unknown codes throw.
        switch (method - 1) {
            default: {
                throw null;
            }
            case 0: {
                return (byte)1;
            }
            case 2: {
                // The verifier lets the runtime check the values of an enum-valued field during
                // parsing.
                final Object[] array = { "", "", "", ProgressFields.VERIFIER, "" };
                return new RawMessageInfo(ProgressMessage.defaultInstance, "", array);
            }
            case 3: {
                return new ProgressMessage();
            }
            case 4: {
                return new MessageBuilder(ProgressMessage.defaultInstance);
            }
            case 5: {
                return ProgressMessage.defaultInstance;
            }
        }
    }
    
    static {
        // Registered at class load so the runtime can find the default instance by class.
        GeneratedMessage.registerDefaultInstance(ProgressMessage.class, defaultInstance);
    }
}
