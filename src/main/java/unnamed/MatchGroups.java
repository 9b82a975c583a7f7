/*
 * Exposes a regex match's groups as a collection indexed as in java.util.regex.Matcher, where
 * index 0 is the whole match.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;

public final class MatchGroups extends Collection2 {
    public final RegexMatch matcher;

    public MatchGroups(RegexMatch matcher) {
        this.matcher = matcher;
    }

    @Override
    public final int size2() {
        // groupCount excludes group 0, so a pattern with two groups gives size 3.
        return matcher.javaMatcher.groupCount() + 1;
    }

    public final MatchedGroup getGroup(int index) {
        Matcher javaMatcher = matcher.javaMatcher;
        IntRange range = RangeFactory.rangeUntil(javaMatcher.start(index), javaMatcher.end(index));
        // Matcher.start returns -1 for a group that took no part in the match, so such a group
        // yields null instead of a MatchedGroup.
        if (range.first >= 0) {
            return new MatchedGroup(Objects.requireNonNull(javaMatcher.group(index)), range);
        }
        return null;
    }

    @Override
    public boolean contains(Object obj) {
        // Anything that is neither null nor a MatchedGroup is reported absent without a scan.
        return obj != null && !(obj instanceof MatchedGroup) ? false : super.contains((MatchedGroup) obj);
    }

    @Override
    public boolean isEmpty() {
        // Group 0 always exists, so the collection is never empty.
        return false;
    }

    @Override
    public final Iterator iterator() {
        // Indices 0 to size()-1 are mapped lazily through a Dispatcher2 bound to this collection.
        IntRange range = new IntRange(0, size() - 1, 1);
        IndexIterable indices = new IndexIterable(range, 0);
        Dispatcher2 dispatcher = new Dispatcher2(this, 18);
        TransformingSequence seq = new TransformingSequence(indices, dispatcher, 1);
        return new TransformingIterator(seq);
    }
}
