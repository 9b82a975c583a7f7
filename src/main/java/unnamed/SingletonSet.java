/*
 * Set holding exactly one element, answering membership, hash and string form directly from that
 * element.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonSet extends CompactSet {
    public final transient Object element;

    public SingletonSet(Object element) {
        super(1);
        this.element = element;
    }

    @Override
    public boolean contains(Object other) {
        // Membership is element.equals(other); a null argument gives false under the equals
        // contract.
        return element.equals(other);
    }

    @Override
    public final int copyInto(Object[] array) {
        // Only slot 0 is written and the count 1 returned; the array needs at least one slot.
        array[0] = element;
        return 1;
    }

    @Override
    public int hashCode() {
        return element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingleElementIterator(element);
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public final String toString() {
        String text = element.toString();
        // Capacity is the text length plus 2 for the brackets, so "ab" builds "[ab]" in a 4-char
        // builder.
        int length = String.valueOf(text).length();
        return StringFormatter.joinInto(new StringBuilder(length + 2), "[", text, "]");
    }
}
