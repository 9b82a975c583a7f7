/*
 * Message type with two int and two long fields and one default instance, which is created and
 * passed to x95.g once, when the class loads. Its i method answers requests chosen by number.
 */
package unnamed;

public final class ProtoLongMessage extends x95 {
    private static final ProtoLongMessage defaultInstance;

    private int flags;
    private int revision;
    private long lastUpdate;
    private long expiry;

    static {
        ProtoLongMessage defaultInst = new ProtoLongMessage();
        defaultInstance = defaultInst;
        x95.g(ProtoLongMessage.class, defaultInst);
    }

    @Override
    public final Object i(int methodToInvoke, x95 arg1) {
        // Dispatch is on methodToInvoke - 1, so methodToInvoke 6 returns the default instance and
        // 4 a new empty message. Any unlisted value, 2 included, throws NullPointerException.
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // Five entries here, the third being EnumFieldVerifier.INSTANCE instead of a
                // string.
                Object[] fieldInfo = {"", "", EnumFieldVerifier.INSTANCE, "", ""};
                return new gb5(ProtoLongMessage.defaultInstance, "", fieldInfo);
            }
            case 3: {
                return new ProtoLongMessage();
            }
            case 4: {
                return new ProtoLongWrapper(ProtoLongMessage.defaultInstance);
            }
            case 5: {
                return ProtoLongMessage.defaultInstance;
            }
            default: {
                throw null;
            }
        }
    }
}
