/*
 * A timeline source that is always ready and reports a fixed duration. Each time it is asked for
 * maps to one point pairing that time with 0, returned as both halves of the pair.
 */
package unnamed;

public final class UnknownDurationSeekMap implements TimelineSource {
        @Override
        public final boolean isReady() {
            return true;
        }

        @Override
        public final Pair2 sampleAt(long var1) {
            TimePoint point = new TimePoint(var1, 0L);
            return new Pair2(point, point);
        }

        @Override
        public final long getDurationMs() {
            return -9223372036854775807L;
        }
    }
