/*
 * Immutable pair of a ConfigHolder and an EventSink, both set once in the constructor.
 */
package unnamed;

public final class PairHolder {
    public final ConfigHolder primary;
    public final EventSink secondary;

    public PairHolder(ConfigHolder primary, EventSink secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
