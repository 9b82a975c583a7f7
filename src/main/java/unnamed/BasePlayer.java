/*
 * Abstract base that puts player controls, a view-state check, a keyed cache, error logging and
 * abstract encoding hooks behind one untyped holder field. The constructor sets type and decides
 * what holder is: a ConcurrentHashMap for type 6, a Window2 for other int-only types, a
 * PlayerHolder for type 8, a ViewOperation for type 3, any given object, or null. Each concrete
 * method casts holder to the class it expects, so it works only on instances built with a matching
 * holder; otherwise the cast throws ClassCastException. Navigation reads the current timeline,
 * window index, repeat and shuffle mode, and sends every seek through the abstract seekTo(int,
 * long, boolean). The value -9223372036854775807 (Long.MIN_VALUE + 1) marks an unknown or unset
 * time throughout.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

public abstract class BasePlayer implements Player, PlayerListener2, Callbacks {

    public final int type;
    /**
     * Shared state whose class depends on the constructor; when it is a Window2, every getWindow
     * call reuses it as the output object instead of allocating a new one.
     */
    public Object holder;

    public BasePlayer(int type) {
        this.type = type;
        // Type 6 gets the concurrent map that getOrCreate needs; every other type gets the Window2
        // that the timeline queries fill.
        switch (type) {
            case 6:
                holder = new ConcurrentHashMap<>();
                break;
            default:
                holder = new Window2();
                break;
        }
    }

    @Override
    public PlayerSession getCurrentSession() {
        PlayerSession session = ((PlayerHolder) (holder)).session;
        PlayerHolder.requireInitialized(session);
        return session;
    }

    @Override
    public void addMediaItems(List values) {
        // Integer.MAX_VALUE is the insertion index, a position past any real item.
        addMediaItemsInternal(Integer.MAX_VALUE, values);
    }

    @Override
    public void seekToPrevious() {
        // The 6 only reaches seekToNoWindow, which does not read it here.
        seekToFallback(6);
    }

    /**
     * Finds the window before the current one, honouring shuffle; repeat mode 1 is passed on as 0
     * and other modes go through unchanged. A result of -1 (no previous window or an empty
     * timeline) falls back to seekToNoWindow. A result equal to the current index re-seeks the
     * current window with the flag true. Any other index seeks there with the flag false.
     */
    public void seekToFallback(int state) {
        Timeline timeline = getCurrentTimeline();
        int index;
        if (timeline.isEmpty()) {
            index = -1;
        } else {
            int windowIndex = getCurrentWindowIndex();
            int repeatMode = getRepeatMode();
            index = timeline.getPreviousWindowIndex(windowIndex, repeatMode == 1 ? 0 : repeatMode,
                    getShuffleModeEnabled());
        }
        if (index == -1) {
            this.seekToNoWindow(state);
        } else if (index == getCurrentWindowIndex()) {
            this.seekTo(getCurrentWindowIndex(), -9223372036854775807L, true);
        } else {
            this.seekTo(index, -9223372036854775807L, false);
        }
    }

    /**
     * Seeks to window -1 at the unset time; state is not read in this class.
     */
    public void seekToNoWindow(int state) {
        seekTo(-1, -9223372036854775807L, false);
    }

    @Override
    public void seekToNext() {
        seekToNextMediaItem();
    }

    @Override
    public void addMediaItem(int i, MediaItem mediaItem) {
        addMediaItemsInternal(i, ListBuilders.of(mediaItem));
    }

    @Override
    public void addMediaItem(MediaItem mediaItem) {
        addMediaSources(ListBuilders.of(mediaItem));
    }

    @Override
    public boolean isSingleWindow() {
        return true;
    }

    @Override
    public long getContentPosition() {
        return getCurrentPositionMs();
    }

    @Override
    public void removeMediaItem(int i) {
        // Removes the half-open range [i, i + 1), so exactly one item goes; for example, i = 2
        // removes only index 2.
        removeMediaItems(i, i + 1);
    }

    @Override
    public void seekTo(long position) {
        seekTo(getCurrentWindowIndex(), position, false);
    }

    @Override
    public void skipToNext() {
        // An empty timeline or an ad in progress cannot skip, so control goes straight to the
        // no-window seek.
        if (getCurrentTimeline().isEmpty() || isPlayingAd()) {
            this.seekToNoWindow(9);
            return;
        }
        if (!hasNextMediaItemInternal()) {
            // With no next item, only a current item that is both seekable and live is re-seeked
            // in place at the unset time; any other item takes the no-window seek.
            if (!isCurrentMediaItemSeekable() || !isCurrentMediaItemLive()) {
                this.seekToNoWindow(9);
                return;
            } else {
                seekTo(this.getCurrentWindowIndex(), -9223372036854775807L, false);
                return;
            }
        } else {
            // The same next-index lookup as seekToNextMediaItem, with repeat mode 1 mapped to 0,
            // but it falls back with state 9.
            Timeline timeline = this.getCurrentTimeline();
            int index;
            if (timeline.isEmpty()) {
                index = -1;
            } else {
                int windowIndex = this.getCurrentWindowIndex();
                int repeatMode = this.getRepeatMode();
                index = timeline.getNextWindowIndex(windowIndex, repeatMode == 1 ? 0 : repeatMode,
                        this.getShuffleModeEnabled());
            }
            if (index == -1) {
                this.seekToNoWindow(9);
            } else if (index == this.getCurrentWindowIndex()) {
                seekTo(this.getCurrentWindowIndex(), -9223372036854775807L, true);
            } else {
                seekTo(index, -9223372036854775807L, false);
            }
        }
    }

    @Override
    public void fastForward() {
        long fastForwardIncrement = getFastForwardIncrement();
        // The sum is capped at the duration only when the duration is known, then floored at 0;
        // for example, position 58000, increment 15000 and duration 60000 give min(73000, 60000) =
        // 60000.
        long contentPositionMs = getCurrentPositionMs() + fastForwardIncrement;
        long duration = getDuration();
        if (duration != -9223372036854775807L) {
            contentPositionMs = Math.min(contentPositionMs, duration);
        }
        seekTo(getCurrentWindowIndex(), Math.max(contentPositionMs, 0L), false);
    }

    @Override
    public void rewind() {
        // Position minus the rewind increment, capped at a known duration and floored at 0; for
        // example, position 3000 with increment 5000 gives -2000, which becomes 0.
        long negate = -getRewindIncrement();
        long j = negate + getCurrentPositionMs();
        long duration = getDuration();
        if (duration != -9223372036854775807L) {
            j = Math.min(j, duration);
        }
        this.seekTo(this.getCurrentWindowIndex(), Math.max(j, 0L), false);
    }

    @Override
    public void seekToPreviousMediaItem() {
        // With an empty timeline or during an ad, the no-window seek runs with state 7.
        if (getCurrentTimeline().isEmpty() || isPlayingAd()) {
            this.seekToNoWindow(7);
            return;
        }
        boolean hasPreviousMediaItem = hasPreviousMediaItem();
        // For seekable, non-dynamic items, the method goes back one item only within
        // getMaxSeekToPreviousPosition, and past it restarts the current item at 0. Other items go
        // back one item whenever there is one.
        if (isCurrentMediaItemSeekable() && !isCurrentMediaItemDynamic()) {
            // For example, with a maximum of 3000 ms, position 2500 moves to the previous item and
            // position 5000 restarts the current one at 0.
            if (hasPreviousMediaItem && getCurrentPositionMs() <= getMaxSeekToPreviousPosition()) {
                this.seekToFallback(7);
                return;
            } else {
                this.seekTo(this.getCurrentWindowIndex(), 0L, false);
                return;
            }
        } else if (hasPreviousMediaItem) {
            this.seekToFallback(7);
        } else {
            this.seekToNoWindow(7);
        }
    }

    @Override
    public Context getContext() {
        return ((PlayerHolder) (holder)).context;
    }

    @Override
    public List getMediaItems() {
        // Returns the holder list itself, not a copy, so changes to it are seen by this object.
        return (List) holder;
    }

    @Override
    public void seekToMediaItem(int i) {
        seekTo(i, -9223372036854775807L, false);
    }

    @Override
    public long getCurrentLivePosition() {
        return getCurrentPositionMs();
    }

    @Override
    public boolean isCurrentMediaItemSeekable() {
        Timeline timeline = getCurrentTimeline();
        // False for an empty timeline; otherwise the shared Window2 is filled for the current
        // index and asked.
        return !timeline.isEmpty()
                && timeline.getWindow(getCurrentWindowIndex(), (Window2) holder, 0L).isSeekable();
    }

    @Override
    public boolean isEmptyList() {
        List list = (List) holder;
        // A list whose only entry is a placeholder also counts as empty: [placeholder] is empty,
        // but [placeholder, item] is not.
        return list.isEmpty()
                || list.size() == 1 && ((MediaItemHolder) list.get(0)).isPlaceholder();
    }

    @Override
    public long getDuration() {
        return getDurationMs();
    }

    @Override
    public boolean isPlaying() {
        // All three must hold, so state 3 with play-when-ready set but a non-zero suppression
        // reason still reports false.
        return getPlaybackState() == 3 && getPlayWhenReady() && getPlaybackSuppressionReason() == 0;
    }

    @Override
    public long getPositionMs() {
        return getCurrentPositionMs();
    }

    @Override
    public long getLiveOffset() {
        Window2 window = (Window2) holder;
        Timeline timeline = getCurrentTimeline();
        // Unknown when the timeline is empty or when the window's default position is the unset
        // value.
        if (timeline.isEmpty()
                || timeline.getWindow(getCurrentWindowIndex(), window, 0L).defaultPositionUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        // The result is in microseconds: window start (ms to us) minus default position (already
        // us) minus current position (ms to us). It reads windowStartTimeMs from holder, so it
        // depends on the getWindow call above having filled that same object.
        return Util.msToUs(window.windowStartTimeMs) - window.defaultPositionUs - Util.msToUs(getCurrentLivePosition());
    }

    public String getUnsupportedReason() {
        return null;
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        PlaybackParameters parameters = getPlaybackParameters();
        // Keeps the current pitch and replaces only the speed.
        setPlaybackParameters(new PlaybackParameters(speed, parameters.pitch));
    }

    @Override
    public TrackSelectionState getTrackSelectionState() {
        return ((PlayerHolder) (holder)).trackSelectionState;
    }

    @Override
    public void seekToWindowPosition(int i2, long i3) {
        seekTo(i2, i3, false);
    }

    @Override
    public ServiceComponent getPlaybackParametersHolder() {
        return ((PlayerHolder) (holder)).serviceComponent;
    }

    @Override
    public void seekToNextMediaItem() {
        // Mirrors seekToFallback, but uses the next window index and falls back with state 8.
        Timeline timeline = getCurrentTimeline();
        int index;
        if (timeline.isEmpty()) {
            index = -1;
        } else {
            int windowIndex = getCurrentWindowIndex();
            int repeatMode = getRepeatMode();
            index = timeline.getNextWindowIndex(windowIndex, repeatMode == 1 ? 0 : repeatMode,
                    getShuffleModeEnabled());
        }
        if (index == -1) {
            this.seekToNoWindow(8);
        } else if (index == getCurrentWindowIndex()) {
            seekTo(getCurrentWindowIndex(), -9223372036854775807L, true);
        } else {
            seekTo(index, -9223372036854775807L, false);
        }
    }

    // Maps the view's visibility to a state (0 no view, 2 visible, 3 gone, 4 invisible or transparent)
    // and compares it with the target state.
    public boolean matchesViewState() {
        ViewOperation operation = (ViewOperation) holder;
        View view = operation.owner.view;
        int state;
        if (view != null) {
            float alpha = view.getAlpha();
            state = 4;
            // A VISIBLE view with alpha 0 keeps state 4. Otherwise the visibility constant
            // decides: VISIBLE (0) gives 2, INVISIBLE (4) stays 4, and GONE (8) gives 3.
            if (alpha != 0.0F || view.getVisibility() != 0) {
                int visibility = view.getVisibility();
                if (visibility != 0) {
                    if (visibility != 4) {
                        if (visibility != 8) {
                            // Any other visibility value is reported, and the check returns false.
                            AppLog.reportError(StringConcat.join(visibility, "Unknown visibility "));
                            return false;
                        }
                        state = 3;
                    }
                } else {
                    state = 2;
                }
            }
        } else {
            state = 0;
        }
        int targetState = operation.targetState;
        // Every state other than 2 matches every other one, so only visible against not-visible
        // must agree; for example, state 3 with target 4 is true, and state 2 with target 4 is
        // false.
        return state == targetState || state != 2 && targetState != 2;
    }

    @Override
    public void resume() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void setMediaSource(MediaItem mediaItem, long j) {
        setMediaSourcesInternal(ListBuilders.of(mediaItem), 0, j);
    }

    @Override
    public boolean isCommandEnabled(int command) {
        return getAvailableCommands().contains(command);
    }

    /**
     * The same next-index lookup as seekToNextMediaItem, reduced to whether an index exists.
     */
    public boolean hasNextMediaItemInternal() {
        Timeline timeline = getCurrentTimeline();
        int index;
        if (timeline.isEmpty()) {
            index = -1;
        } else {
            int windowIndex = getCurrentWindowIndex();
            int repeatMode = getRepeatMode();
            index = timeline.getNextWindowIndex(windowIndex, repeatMode == 1 ? 0 : repeatMode,
                    getShuffleModeEnabled());
        }
        return index != -1;
    }

    public boolean hasPreviousMediaItem() {
        Timeline timeline = getCurrentTimeline();
        int index;
        if (timeline.isEmpty()) {
            index = -1;
        } else {
            int windowIndex = getCurrentWindowIndex();
            int repeatMode = getRepeatMode();
            index = timeline.getPreviousWindowIndex(windowIndex, repeatMode == 1 ? 0 : repeatMode,
                    getShuffleModeEnabled());
        }
        return index != -1;
    }

    @Override
    public boolean isCurrentMediaItemDynamic() {
        Timeline timeline = getCurrentTimeline();
        return !timeline.isEmpty()
                && timeline.getWindow(getCurrentWindowIndex(), (Window2) holder, 0L).isDynamic;
    }

    @Override
    public void removeAllMediaItems() {
        // The range 0 to Integer.MAX_VALUE covers the whole list, whatever its size.
        removeMediaItems(0, Integer.MAX_VALUE);
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        Timeline timeline = getCurrentTimeline();
        if (timeline.isEmpty()) {
            return null;
        }
        // Null on an empty timeline; otherwise the media item of the current window.
        return timeline.getWindow(getCurrentWindowIndex(), (Window2) holder, 0L).mediaItem;
    }

    // Returns the cached value for the key, creating it on first use.
    public Object getOrCreate(CacheKey key, EntryList entries) {
        ConcurrentHashMap cache = (ConcurrentHashMap) holder;
        // Fast path: an existing value is returned without creating anything.
        Object existing = cache.get(key);
        if (existing != null) {
            return existing;
        }
        Object created = createCacheValue();
        // putIfAbsent settles races: if another thread stored a value first, that value is
        // returned and the one just created is dropped.
        Object previous = cache.putIfAbsent(key, created);
        // Only the caller whose value was stored consumes the MARKER entries, so concurrent
        // callers for the same key do not repeat that scan.
        if (previous == null) {
            int count = entries.count();
            for (int i = 0; i < count; i++) {
                if (CacheMarkers.MARKER.equals(entries.itemAt(i))) {
                    entries.consumeAt(i);
                }
            }
            return created;
        }
        return previous;
    }

    public void logInternalError(RuntimeException runtimeException, ErrorHandler errorHandler) {
        // Ignores errorHandler and writes the exception to the Android log under the tag shown.
        Log.e("AbstractAndroidBackend", "Internal logging error", runtimeException);
    }

    @Override
    public int getBufferedPercentage() {
        // When command 16 is not available, the percentage is reported as 0.
        if (!isCommandEnabled(16)) {
            return 0;
        }
        long contentPositionMs = getBufferedPosition();
        long duration = getDuration();
        // An unknown buffered position or duration gives 0, and a zero duration gives 100, which
        // also keeps the division below from dividing by zero.
        if (contentPositionMs == -9223372036854775807L || duration == -9223372036854775807L) {
            return 0;
        }
        if (duration == 0) {
            return 100;
        }
        // If the product lands on Long.MAX_VALUE or Long.MIN_VALUE, the code treats it as overflow
        // and divides the position by duration / 100 instead. For example, buffered 30000 of
        // 120000 gives 3000000 / 120000 = 25, and the result is clamped to 0..100.
        long product = MiscUtilsKt.saturatedMultiply(contentPositionMs, 100L);
        return Util.constrainValue(Preconditions.roundToLong(product != Long.MAX_VALUE && product != Long.MIN_VALUE
                ? product / duration : contentPositionMs / (duration / 100L)), 0, 100);
    }

    /**
     * Encoding hooks left to subclasses; getRemainingSpace is what verifyWrittenBytes checks.
     */
    public abstract void writeMessage(EncodedMessage encodedMessage) throws IOException;

    public abstract void writeFixed32(int value) throws IOException;

    public abstract void writeFixed64(long value) throws IOException;

    public abstract void writeSInt32(int value) throws IOException;

    @Override
    public void addMediaSources(MediaItem mediaItem) {
        addMediaSources(ListBuilders.of(mediaItem));
    }

    @Override
    public String toString() {
        // Type 1 prints the holder list as values=[...], and an empty list prints an empty string;
        // other types use Object.toString.
        switch (type) {
            case 1: {
                StringBuilder builder = new StringBuilder();
                List list = (List) (holder);
                if (!list.isEmpty()) {
                    builder.append("values=");
                    builder.append(Arrays.toString(list.toArray()));
                }
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    public abstract void writeInt32(int i) throws IOException;

    public abstract void writeStringNoTag(String str) throws IOException;

    public abstract void writeTag(int fieldNumber, int wireType) throws IOException;

    public abstract void writeByteArray(int fieldNumber, byte[] value) throws IOException;

    public abstract void writeInt64(long value) throws IOException;

    public abstract void writeMessageSetItem(MessageValue messageValue) throws IOException;

    public abstract boolean isLoggable(Level level);

    public abstract int getRemainingSpace();

    public abstract void setErrorHandlerInternal(ErrorHandler errorHandler);

    public abstract void registerListener(Listener listener);

    /**
     * Every seek in this class ends here; the flag is true only when a previous or next lookup
     * returned the current window index.
     */
    public abstract void seekTo(int windowIndex, long positionMs, boolean seekToPrevious);

    /**
     * Called by getOrCreate on a cache miss; a value created here is thrown away when another
     * thread stores one for the same key first.
     */
    public abstract Object createCacheValue();

    public abstract void writeBytes(byte[] buffer, int offset, int length) throws IOException;

    public abstract void writeByte(byte value) throws IOException;

    public abstract void writeUInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeSFixed32(int fieldNumber, int value) throws IOException;

    public abstract void writeEnum(int fieldNumber, int value) throws IOException;

    public abstract void writeInt64Field(int fieldNumber, long value) throws IOException;

    public abstract void writeUInt64Field(int fieldNumber, long value) throws IOException;

    public abstract void writeBoolField(int fieldNumber, boolean value) throws IOException;

    public abstract void writeStringField(int fieldNumber, String value) throws IOException;

    public abstract void writeMessageField(int fieldNumber, MessageValue messageValue) throws IOException;

    @Override
    public long getDurationMs() {
        Timeline timeline = getCurrentTimeline();
        if (timeline.isEmpty()) {
            return -9223372036854775807L;
        }
        // Converts the current window's duration from microseconds to milliseconds; an empty
        // timeline gives the unset value.
        return Util.usToMs(timeline.getWindow(getCurrentWindowIndex(), (Window2) holder, 0L).durationUs);
    }

    @Override
    public DeviceComponent getDeviceComponent() {
        DeviceComponent deviceComponent = ((PlayerHolder) (holder)).deviceComponent;
        PlayerHolder.requireInitialized(deviceComponent);
        return deviceComponent;
    }

    public void verifyState() {
        DeviceComponent deviceComponent = ((PlayerHolder) (holder)).deviceComponent;
        PlayerHolder.requireInitialized(deviceComponent);
        deviceComponent.verifyState();
    }

    @Override
    public void moveMediaItem(int i, int i2) {
        // Equal indexes do nothing; otherwise the one-item range [i, i + 1) is moved to i2.
        if (i != i2) {
            moveMediaItems(i, i + 1, i2);
        }
    }

    @Override
    public int getCurrentMediaItemIndex() {
        return getCurrentWindowIndex();
    }

    @Override
    public boolean isCurrentMediaItemLive() {
        Timeline timeline = getCurrentTimeline();
        return !timeline.isEmpty()
                && timeline.getWindow(getCurrentWindowIndex(), (Window2) holder, 0L).isLive;
    }

    public void verifyWrittenBytes() {
        // A remaining space of exactly zero is the expected end state and logs nothing; positive
        // means too little was written, and negative means too much.
        if (getRemainingSpace() <= 0) {
            if (getRemainingSpace() < 0) {
                AppLog.warn("Wrote more data than expected.");
            }
        } else {
            AppLog.warn("Did not write as much data as expected.");
        }
    }

    public BasePlayer(Object holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    public BasePlayer(PlayerHolder playerHolder) {
        // Type 8 marks the PlayerHolder layout, and checkNotNull rejects a null holder at
        // construction.
        this.type = 8;
        Preconditions.checkNotNull(playerHolder);
        this.holder = playerHolder;
    }

    public BasePlayer(int type, boolean flag) {
        // Leaves holder null and does not store the flag, so any method that reads a field or
        // calls a method through holder throws NullPointerException.
        this.type = type;
    }

    public BasePlayer(ViewOperation operation) {
        // Type 3 pairs with the ViewOperation that matchesViewState reads.
        this.type = 3;
        this.holder = operation;
    }

}
