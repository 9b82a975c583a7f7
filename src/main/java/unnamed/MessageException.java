/*
 * A MessageBaseException subtype that only passes its message text to the base class.
 */
package unnamed;

public final class MessageException extends MessageBaseException {
   public MessageException(String message) {
      super(message);
   }
}
