/*
 * A holder with final fields pairing a Value with start and end longs. No order between start and
 * end is enforced.
 */
package unnamed;

public final class RangedValue {
    public final Value value;
    public final long start;
    public final long end;

    public RangedValue(final Value value, final long start, final long end) {
        this.value = value;
        this.start = start;
        this.end = end;
    }
}
