/*
 * Holds a duration value together with a list of tracks kept in the order defined by SERIALIZER.
 * EMPTY pairs a zero duration with an empty track list.
 */
package unnamed;

import java.util.List;

public final class MediaTracks {
    public static final Serializer SERIALIZER;
    public static final MediaTracks EMPTY;
    public static final String FIELD_0;
    public static final String FIELD_1;
    public final long durationUs;
    public final TrackList tracks;

    static {
        DefaultOrder order = DefaultOrder.INSTANCE;
        KeySelector keySelector = new KeySelector(2);
        SERIALIZER = new Serializer(keySelector, order);
        EMPTY = new MediaTracks(0L, TrackList.EMPTY);
        // These are the base-36 strings "0" and "1".
        FIELD_0 = Integer.toString(0, 36);
        FIELD_1 = Integer.toString(1, 36);
    }

    public MediaTracks(long j, List list) {
        // tracks is built from list using the ordering SERIALIZER provides.
        this.tracks = ImmutableLists.sortedCopy(SERIALIZER, list);
        this.durationUs = j;
    }
}
