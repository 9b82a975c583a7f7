/*
 * Supplies protobuf message info by class, switching on kind; only kind 0 does any work, and
 * DEFAULT is a kind-0 instance. For kind 0, isSupported accepts BaseLiteMessage subclasses, and
 * messageInfoFor asks the class's default instance through dynamicMethod(3).
 */
package unnamed;

public final class MessageInfoProvider implements MessageInfoSource {
    public static final MessageInfoProvider DEFAULT = new MessageInfoProvider(0);

    public final int kind;

    public MessageInfoProvider(int i) {
        this.kind = i;
    }

    @Override
    public final ProtoMessageInfo messageInfoFor(Class cls) {
        switch (this.kind) {
            case 0:
                if (BaseLiteMessage.class.isAssignableFrom(cls)) {
                    try {
                        // Any failure in the lookup or the cast is reported and turned into a null
                        // result instead of being thrown.
                        return (ProtoMessageInfo) BaseLiteMessage.getDefaultInstance(cls.asSubclass(BaseLiteMessage.class)).dynamicMethod(3);
                    } catch (Exception e) {
                        ErrorUtils.report("Unable to get message info for ".concat(cls.getName()), e);
                        return null;
                    }
                }
                // A class outside BaseLiteMessage is logged and answered with null.
                AppLog.error("Unsupported message type: ".concat(cls.getName()));
                return null;
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean isSupported(Class cls) {
        switch (this.kind) {
            case 0:
                return BaseLiteMessage.class.isAssignableFrom(cls);
            default:
                // Any kind other than 0 reports false here, while messageInfoFor throws for it.
                return false;
        }
    }
}
