/*
 * Sends a message by mapping its integer id to a ChannelId and dispatching its encoded form on the
 * inherited channel.
 */
package unnamed;

public class ChannelSender extends ChannelSenderBase {
    public ChannelSender() {}

    @Override
    public void send(int msgId, Message2 msg) {
        NotificationService.dispatch(this.channel, ChannelId.fromCode(msgId), msg.encode());
    }

    public ChannelSender(ChannelConfig config) {
        super(config);
    }
}
