/*
 * An immutable pair of display strings: the time text and the date text of an event's start.
 */
package unnamed;

/** An event's start as the two texts its card shows: the time ("07:30 PM") and the date ("21/03/2025"). */
public final class DateTimePair {
    public final String time;
    public final String date;

    public DateTimePair(String time, String date) {
        this.time = time;
        this.date = date;
    }
}
