/*
 * A read-only view over a range of a parent ImmutableList: it shares the parent's backing array
 * and shifts every index by offset, so nothing is copied.
 */
package unnamed;

public final class ImmutableSubList extends ImmutableList {
    public final ImmutableList parent;
    public final transient int offset;
    public final transient int length;

    @Override
    public final Object[] internalArray() {
        Object[] array = this.parent.internalArray();
        return array;
    }

    @Override
    public final int internalArrayStart() {
        return this.parent.internalArrayStart() + this.offset;
    }

    @Override
    public final int internalArrayEnd() {
        // The range ends at start plus offset plus length; e.g. parent start 2, offset 3, length 4
        // gives elements from 5 up to 9.
        return this.parent.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        IndexChecks.checkFromToIndex(fromIndex, toIndex, this.length);
        int offset = this.offset;
        // Bounds are checked against length, then shifted by offset and handed to the parent, e.g.
        // fromIndex 1 at offset 3 becomes 4.
        return this.parent.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.length);
        return this.parent.get(index + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }

    public ImmutableSubList(ImmutableList parent, int offset, int length) {
        super(0);
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }
}
