/*
 * Presents a single-window media timeline cut down to the range from a start position to an end
 * position, in microseconds. The constructor checks the inputs, throwing `ClippingException` with
 * a reason code, and clamps the range to the window's duration. It stores the start offset, end
 * and clipped duration. `getPeriod` and `getWindow` then rewrite the wrapped timeline's period and
 * window so positions and times are relative to the clip start.
 */
package unnamed;

public final class ClippedTimeline extends ForwardingMediaTimeline {
  /**
   * One above `Long.MIN_VALUE`, so it stays distinct from `TIME_END_OF_SOURCE` below.
   */
  private static final long TIME_UNSET = -9223372036854775807L;
  private static final long TIME_END_OF_SOURCE = Long.MIN_VALUE;

  public final boolean isWindowSeekable;
  public final long endPositionUs;
  public final long durationUs;
  public final long startOffset;

  public ClippedTimeline(
      MediaTimeline timeline, long startPositionUs, long endPositionUs, boolean enableInitialDiscontinuity)
      throws ClippingException {
    super(timeline);
    // Reason 2 is for an end before the start; an end of `TIME_END_OF_SOURCE` skips this check.
    if (endPositionUs != TIME_END_OF_SOURCE && endPositionUs < startPositionUs) {
      throw new ClippingException(2, startPositionUs, endPositionUs);
    }
    // Reason 0 is for any timeline that does not have exactly one window.
    if (timeline.getWindowCount() != 1) {
      throw new ClippingException(0);
    }
    Window2 window = timeline.getWindow(0, new Window2(), 0L);
    // A negative start is treated as 0.
    startPositionUs = Math.max(0, startPositionUs);
    // Reason 1 is for a non-zero start on a real, non-seekable window when no initial
    // discontinuity is allowed.
    if (!enableInitialDiscontinuity
        && !window.isPlaceholder
        && startPositionUs != 0
        && !window.isSeekable) {
      throw new ClippingException(1);
    }
    // Example: window duration 10,000,000 and start 2,000,000 with end-of-source gives end
    // 10,000,000. An end of 12,000,000 is clamped to 10,000,000, and a start of 15,000,000 is
    // pulled down to that end.
    endPositionUs = endPositionUs == TIME_END_OF_SOURCE ? window.durationUs : Math.max(0, endPositionUs);
    if (window.durationUs != TIME_UNSET) {
      if (endPositionUs > window.durationUs) {
        endPositionUs = window.durationUs;
      }
      if (startPositionUs > endPositionUs) {
        startPositionUs = endPositionUs;
      }
    }
    startOffset = startPositionUs;
    this.endPositionUs = endPositionUs;
    // If both the end and the window duration are unknown, the clipped duration stays
    // `TIME_UNSET`.
    durationUs =
        this.endPositionUs == TIME_UNSET ? TIME_UNSET : (this.endPositionUs - startPositionUs);
    // The window stays dynamic only if the wrapped one is dynamic and the clip runs to its end.
    isWindowSeekable =
        window.isDynamic
            && (this.endPositionUs == TIME_UNSET
                || window.durationUs != TIME_UNSET && this.endPositionUs == window.durationUs);
  }

  @Override
  public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
    // Always reads period 0, whatever `periodIndex` is asked for.
    timeline.getPeriod(0, period, setIds);
    // Example: the period starts at window position 0 and the start is 2,000,000, so the period
    // sits at −2,000,000 and its duration is 8,000,000 + 2,000,000 = 10,000,000.
    long positionInClippedWindowUs = period.positionInWindowUs - startOffset;
    long periodDurationUs =
        durationUs != TIME_UNSET ? (durationUs - positionInClippedWindowUs) : TIME_UNSET;
    period.set(period.id, period.uid, 0, periodDurationUs, positionInClippedWindowUs, period.isPlaceholder);
    return period;
  }

  @Override
  public final Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs) {
    timeline.getWindow(0, window, 0L);
    window.positionInFirstPeriodUs += startOffset;
    window.durationUs = durationUs;
    window.isDynamic = isWindowSeekable;
    if (window.defaultPositionUs != TIME_UNSET) {
      // Example: default 1,000,000 with a clip of 2,000,000 to 10,000,000 is raised to 2,000,000,
      // capped at 10,000,000, then made relative, giving 0.
      window.defaultPositionUs =
          Math.max(window.defaultPositionUs, startOffset);
      window.defaultPositionUs =
          endPositionUs == TIME_UNSET
              ? window.defaultPositionUs
              : Math.min(window.defaultPositionUs, endPositionUs);
      window.defaultPositionUs -= startOffset;
    }
    // Wall-clock times are in milliseconds, so the start offset is converted before shifting them;
    // unset times are left as they are.
    long fixedOffsetMs = TimeUtil.usToMs(startOffset);
    if (window.presentationStartTimeMs != TIME_UNSET) {
      window.presentationStartTimeMs += fixedOffsetMs;
    }
    if (window.windowStartTimeMs != TIME_UNSET) {
      window.windowStartTimeMs += fixedOffsetMs;
    }
    return window;
  }
}
