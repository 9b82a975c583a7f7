/*
 * A protobuf-lite style message holding two repeated item lists, two flags, an enum-valued status
 * and a presence bit field. The runtime reaches it only through dynamicMethod, which returns
 * instances, a StatusMessageBuilder or the schema info.
 */
package unnamed;

public final class StatusMessage extends GeneratedMessage
{
    private static final StatusMessage defaultInstance = new StatusMessage();
    private ProtoList primaryItems_;
    private ProtoList secondaryItems_;
    private boolean complete_;
    private boolean retryable_;
    private int status_;
    private int bitField0_;
    
    public StatusMessage() {
        this.primaryItems_ = ProtoArrayList.EMPTY_LIST;
        // Both repeated fields start out pointing at the same shared empty list.
        this.secondaryItems_ = this.primaryItems_;
    }
    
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
                // The two class objects name the element types of the two repeated fields, and the
                // verifier checks values of the status field.
                final Object[] array = { "", "", StatusFields.VERIFIER, "", "", PrimaryItemMessage.class, "", SecondaryItemMessage.class, "" };
                return new RawMessageInfo(StatusMessage.defaultInstance, "", array);
            }
            case 3: {
                return new StatusMessage();
            }
            case 4: {
                return new StatusMessageBuilder(StatusMessage.defaultInstance);
            }
            case 5: {
                return StatusMessage.defaultInstance;
            }
        }
    }
    
    static {
        // Registered at class load so the runtime can find the default instance by class.
        GeneratedMessage.registerDefaultInstance(StatusMessage.class, defaultInstance);
    }
}
