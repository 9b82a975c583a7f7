/*
 * Live view of the values in a HeadersBuilder. Reads, size and removals go straight to the
 * builder, and iteration uses a MapIterator of kind 2. Adding is unsupported, because values can
 * enter only together with their keys through the builder. Each removing method other than clear
 * calls checkIsMutable on the builder before it changes anything.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class ValuesCollection extends AbstractCollection implements Collection, MutableMarker {
    public final HeadersBuilder map;

    public ValuesCollection(HeadersBuilder headersBuilder) {
        this.map = headersBuilder;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean add(Object obj) {
        // Both add methods always throw; entries come in only through the builder.
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean addAll(Collection collection) {
        // A null argument fails with NullPointerException before the UnsupportedOperationException
        // is reached.
        collection.getClass();
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        // Clears the builder itself, not a separate copy of its values.
        this.map.clear();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new MapIterator(this.map, 2);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        HeadersBuilder headersBuilder = this.map;
        headersBuilder.checkIsMutable();
        // Removes only the entry at the one index indexOfValue returns; false when the value is
        // absent.
        int index = headersBuilder.indexOfValue(obj);
        if (index < 0) {
            return false;
        }
        headersBuilder.removeValueAt(index);
        return true;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        this.map.checkIsMutable();
        // Uses AbstractCollection's logic, which walks iterator() and removes through it, after
        // the mutability check.
        return super.removeAll(collection);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.map.checkIsMutable();
        return super.retainAll(collection);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        // Reads the builder's length field rather than counting entries.
        return this.map.length;
    }
}
