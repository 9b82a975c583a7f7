/*
 * Decoding error for an unknown field index, carrying that index in its message.
 */
package unnamed;

public final class UnknownFieldIndexException extends DecodingException {
    public UnknownFieldIndexException(int index) {
        super(StringFormat.concatInt(index, "An unknown field for index "));
    }
}
