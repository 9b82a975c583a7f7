/*
 * Lazy filtered view of another sequence: the source, the predicate and its negated flag are
 * stored here, and each iterator() call builds a new FilteringIterator over them; only the
 * predicate is null-checked.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterable implements ChildSequence {
    public final ObjectFunction predicate;
    public final boolean negated;
    public final ChildSequence source;

    public FilteredIterable(ChildSequence source, boolean negated, ObjectFunction predicate) {
        predicate.getClass();
        this.source = source;
        this.negated = negated;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new FilteringIterator(this);
    }
}
