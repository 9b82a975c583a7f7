/*
 * A ChannelSender subclass. Its schema constructor calls prepare on the schema's reader after the
 * superclass setup. attach is a no-op, and dispatch only defers to the superclass.
 */
package unnamed;

public class ResourceAwareTask extends ChannelSender
{
    public ResourceAwareTask(final ProtoSchema2 protoSchema2) {
        super(protoSchema2);
        protoSchema2.reader.prepare();
    }
    
    @Override
    public void attach(final ProtoSchema2 protoSchema2) {
    }
    
    @Override
    public void dispatch(final int n, final Message2 message2) {
        super.dispatch(n, message2);
    }
    
    public ResourceAwareTask() {
    }
}
