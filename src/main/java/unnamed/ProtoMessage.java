/*
 * Generated-style lite message type whose single instance is registered as the class default.
 * handleMethod answers the base class's numbered requests: init check, schema info, new instances
 * and default access.
 */
package unnamed;

public final class ProtoMessage extends ProtoMessageBase {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private boolean flagSet;
    private String stringValue_ = "";
    private ProtoList items = EmptyProtoList.EMPTY;
    private ProtoList otherItems = items;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        ProtoMessageBase.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    @Override
    public final Object handleMethod(int method, ProtoMessageBase other) {
        // Codes are shifted by one. Code 1 returns the initialised marker 1, 3 the message info, 4
        // a new instance, 5 a wrapper around the default, and 6 the default itself. Code 2 and any
        // other code throw NullPointerException through throw null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", ItemElement.class, "", OtherItemElement.class, ""};
                ProtoMessage protoMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(protoMessage, "", objArr);
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoDefaultWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
