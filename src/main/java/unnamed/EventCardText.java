/*
 * Static string helpers for the event cards.
 */
package unnamed;

/** Text helpers of the event cards. */
public final class EventCardText {
    private EventCardText() {
    }

    /** A count between two texts, e.g. 3, "Starts in ", " days" gives "Starts in 3 days". */
    public static String formatCount(int count, String prefix, String suffix) {
        // No spaces are added, so the prefix and the suffix must carry them.
        return prefix + count + suffix;
    }
}
