/*
 * Immutable record of a MediaTimeline, an int index and a long duration value, each set once.
 */
package unnamed;

public final class TrackSample {
    public final MediaTimeline track;
    public final int index;
    public final long durationMs;

    public TrackSample(MediaTimeline timeline, int i, long j) {
        this.track = timeline;
        this.index = i;
        this.durationMs = j;
    }
}
