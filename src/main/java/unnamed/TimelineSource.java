/*
 * Timeline giving liveness, duration in ms and a Pair2 sample per time; isReady defaults to false.
 */
package unnamed;

public interface TimelineSource {
    default boolean isReady() {
        return false;
    }
    boolean isLive();
    Pair2 sampleAt(long timeMs);
    long getDurationMs();
}
