/*
 * Message type with three int fields and one default instance, which is created and passed to
 * x95.g once, when the class loads. Its i method answers requests chosen by number.
 */
package unnamed;

public final class ProtoDefaultMessage extends x95 {
    private static final ProtoDefaultMessage defaultInstance;

    private int flags;
    private int revision;
    private int ttl;

    static {
        ProtoDefaultMessage defaultInst = new ProtoDefaultMessage();
        defaultInstance = defaultInst;
        x95.g(ProtoDefaultMessage.class, defaultInst);
    }

    @Override
    public final Object i(int methodToInvoke, x95 arg1) {
        // Dispatch is on methodToInvoke - 1: 0 returns the byte 1, 2 a gb5 built from the default
        // instance, 3 a new empty message, 4 a ProtoDefaultWrapper around the default, and 5 the
        // default itself. For example, methodToInvoke 4 gives a new message. Any other value, 2
        // included, throws NullPointerException.
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] fieldInfo = {"", "", ""};
                return new gb5(ProtoDefaultMessage.defaultInstance, "", fieldInfo);
            }
            case 3: {
                return new ProtoDefaultMessage();
            }
            case 4: {
                return new ProtoDefaultWrapper(ProtoDefaultMessage.defaultInstance);
            }
            case 5: {
                return ProtoDefaultMessage.defaultInstance;
            }
            default: {
                throw null;
            }
        }
    }
}
