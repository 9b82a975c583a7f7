/*
 * Window of length elements that starts offset positions into another array-backed list, reading
 * through to that list's array and its elements.
 */
package unnamed;

public final class OffsetListView extends ArrayBackedList {
    public final ArrayBackedList backing;
    public final transient int offset;
    public final transient int length;

    public OffsetListView(ArrayBackedList backing, int offset, int length) {
        super(1);
        this.backing = backing;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public Object[] getArray() {
        return backing.getArray();
    }

    @Override
    public int getStart() {
        return backing.getStart() + offset;
    }

    @Override
    public int getEnd() {
        // For example, a backing start of 2, offset 3 and length 4 give start 5 and end 9.
        return backing.getStart() + offset + length;
    }

    @Override
    public ArrayBackedList subList(int fromIndex, int toIndex) {
        // Bounds are checked against this view's length, then shifted so the sublist is taken
        // straight from the backing list instead of nesting views.
        IndexChecks.checkRange(fromIndex, toIndex, length);
        int offset = this.offset;
        return backing.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public Object get(int index) {
        // The index is checked against length before shifting, so reads stay inside the window.
        IndexChecks.checkIndex(index, length);
        int position = index + offset;
        return backing.get(position);
    }

    @Override
    public int size() {
        return length;
    }
}
