/*
 * Timeline with no windows and no periods: both counts are zero, lookup by uid reports not found,
 * and each index-based accessor throws IndexOutOfBoundsException because no index is valid.
 */
package unnamed;

public final class EmptyTimeline extends Timeline {
    @Override
    public final int getWindowCount() {
        return 0;
    }

    @Override
    public final Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getPeriodCount() {
        return 0;
    }

    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // No period exists, so any uid, null included, maps to -1.
        return -1;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        throw new IndexOutOfBoundsException();
    }
}
