/*
 * Protobuf enum with wire numbers 0 to 3, each returned by getNumber.
 */
package unnamed;

public enum MessageType implements ProtoEnum
{
    UNKNOWN(0), 
    DATA_MESSAGE(1), 
    TOPIC(2), 
    DISPLAY_NOTIFICATION(3);
    
    public final int number;
    
    private MessageType(final int number) {
        this.number = number;
    }
    
    @Override
    public final int getNumber() {
        return this.number;
    }
}
