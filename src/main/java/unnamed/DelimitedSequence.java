/*
 * Immutable-reference holder of a text, an int limit and a BinaryOperation; each iterator() call
 * returns a new DelimitedIterator over this object, so iteration can start again.
 */
package unnamed;

import java.util.Iterator;

public final class DelimitedSequence implements ChildSequence {

    public final CharSequence text;
    public final int limit;
    public final BinaryOperation ignoreCase;


    public DelimitedSequence(CharSequence charSequence, int i, BinaryOperation binaryOperation) {
        this.text = charSequence;
        this.limit = i;
        this.ignoreCase = binaryOperation;
    }

    @Override
    public final Iterator iterator() {
        return new DelimitedIterator(this);
    }
}
