/*
 * Turns the raw AudioTrack playback head into a steadily growing frame count and a position for
 * callers. getCurrentPositionUs polls the head at most every 5 ms and widens its unsigned 32-bit
 * value with wrapCount and accumulatedPlaybackHeadOffset. Once pauseStartTimeUs is set,
 * estimatePositionUs extrapolates frames from elapsed time instead, capped at endPosition.
 * getPositionUsAt chooses among these and a time-based value by startState, then removes
 * positionOffsetUs. applyPendingPlaybackSpeed reports through the message handler of
 * clock.audioSink once playback passes pendingTimeUs, and all of this state sits in public mutable
 * fields that these methods share.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;

import java.lang.reflect.Method;
import java.math.RoundingMode;

public final class AudioPositionTracker {

    // 播放头卡住检测只在此版本及以下生效
    private static final int STUCK_PLAYBACK_HEADER_TIMEOUT_SDK_INT = 29;

    /**
     * Once positionUs reaches pendingTimeUs, works back to the wall-clock time at which that mark
     * played: the media time past the mark is turned into playout time at playbackSpeed and
     * subtracted from the current time in ms.
     */
    public final void applyPendingPlaybackSpeed(long positionUs) {
        long pendingTimeUs = this.pendingTimeUs;
        if (pendingTimeUs != C.TIME_UNSET && positionUs >= pendingTimeUs) {
            long elapsedSinceOffset = Util.getPlayoutDurationForMediaDuration(positionUs - pendingTimeUs, this.playbackSpeed);
            this.owner.getClass();
            long reportTimeMs = System.currentTimeMillis() - Util.usToMs(elapsedSinceOffset);
            // Cleared before sending, so each pending mark is reported at most once; it stays
            // cleared even when the thread check below skips the send.
            this.pendingTimeUs = C.TIME_UNSET;
            MessageHandler messageHandler = ((AudioSinkImpl) this.clock.audioSink).messageHandler;

            messageHandler.getClass();
            // The event goes out only when this runs on the handler's own thread.
            if (Thread.currentThread() == ((Thread) messageHandler.thread))
                messageHandler.sendEvent(-1, new ReportPositionMessage(reportTimeMs));
        }

    }

    public AudioPositionTracker(ResultCallback callback, Listener owner, AudioTrack audioTrack, int outputEncoding, int frameSize, int bufferSize) {

        this.clock = callback;
        this.owner = owner;
        this.audioTrack = audioTrack;

        try {
            // If AudioTrack has no getLatency method, getLatencyMethod stays null.
            this.getLatencyMethod = AudioTrack.class.getMethod("getLatency", (Class[]) null);
        } catch (NoSuchMethodException e) {
        }

        this.rawLatencies = new long[10];
        this.lastLatencyUpdateTimeUs = C.TIME_UNSET;
        this.lastTimestampUs = C.TIME_UNSET;
        this.sampleRate = audioTrack.getSampleRate();
        this.timestampPoller = new TimestampPoller(audioTrack, callback);
        // For linear PCM, bufferSizeUs comes from Util.b0 with the sample rate and the buffer size
        // in frames (8192 bytes at frameSize 4 gives 2048 frames); for other encodings it is
        // TIME_UNSET.
        boolean isPassthrough = Util.isEncodingLinearPcm(outputEncoding);
        this.passthrough = isPassthrough;
        long bufferSizeUs;
        if (isPassthrough) {
            bufferSizeUs = Util.b0(this.sampleRate, bufferSize / frameSize);
        } else
            bufferSizeUs = C.TIME_UNSET;

        this.bufferSizeUs = bufferSizeUs;
        this.lastPlaybackHeadPosition = 0L;
        this.wrapCount = 0L;
        this.rolloverPending = false;
        this.accumulatedPlaybackHeadOffset = 0L;
        this.pauseStartTimeUs = C.TIME_UNSET;
        this.stuckStartTimeMs = C.TIME_UNSET;
        this.positionOffsetUs = 0L;
        this.latencyOffsetUs = 0L;
        this.playbackSpeed = 1.0F;
        this.pendingTimeUs = C.TIME_UNSET;
    }

    /**
     * Clears the timestamp and latency state and startState; the wrap count, offsets and pause
     * fields are left as they are.
     */
    public final void reset() {
        this.baseTimeUs = 0L;
        this.startState = 0;
        this.sampleCount = 0;
        this.rawPlaybackPosition = 0L;
        this.lastTimestampUs = C.TIME_UNSET;
        this.lastLatencyUpdateTimeUs = C.TIME_UNSET;
    }

    /**
     * Counts frames while stopped: in the paused state pausedPosition is returned as is; otherwise
     * the time since pauseStartTimeUs is turned into media time at playbackSpeed, scaled to frames
     * at sampleRate rounding up, and added to pausedPosition, e.g. 10000 us at 48000 Hz adds 480
     * frames.
     */
    public final long estimatePositionUs() {

        if (this.audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
            return this.pausedPosition;
        } else {
            owner.getClass();
            // pauseStartTimeUs is held in microseconds, so elapsedRealtime is converted first.
            long nowUs = Util.msToUs(SystemClock.elapsedRealtime());
            long mediaTimeUs = Util.getMediaDurationForPlayoutDuration(nowUs - this.pauseStartTimeUs, playbackSpeed);
            long sampleCountSinceStop = Util.scaleLargeValue(mediaTimeUs, sampleRate, 1000000L, RoundingMode.UP);

            return this.pausedPosition + sampleCountSinceStop;
        }
    }

    // 返回播放头位置（帧数），已计入 32 位回绕
    public final long getCurrentPositionUs() {
        // 已停止：按经过的时间估算
        if (this.pauseStartTimeUs != C.TIME_UNSET) {
            long estimatePositionUs = this.estimatePositionUs();
            // 获取(总时长,正在播放)较小值
            return Math.min(this.endPosition, estimatePositionUs);
        }
        else {
            this.owner.getClass();
            // 系统开机后执行了多少毫秒
            long nowUs = SystemClock.elapsedRealtime();
            // 距离上次调用相差多少毫秒
            long timeDiff = nowUs - this.lastPositionUpdateTime;
            // The head is read at most once per 5 ms; between reads the cached fields below are
            // reused.
            if (timeDiff >= 5L) {
                AudioTrack audioTrack = this.audioTrack;
                int playState = audioTrack.getPlayState();
                updatePosition:
                if (playState != AudioTrack.PLAYSTATE_STOPPED) {
                    // getPlaybackHeadPosition returns an int, so a count past 2^31 arrives
                    // negative; masking restores it, e.g. -1 becomes 4294967295.
                    long
                            // 文档中说到，这是播放开始时起经过的帧数（每一帧是每声道pcm数据）
                            playbackHeadPosition = audioTrack.getPlaybackHeadPosition()
                            ,
                            // 按无符号 32 位数取值
                            playbackHeadPositionNoFlip = (playbackHeadPosition & 4294967295L);

                    if (Build.VERSION.SDK_INT <= STUCK_PLAYBACK_HEADER_TIMEOUT_SDK_INT) {
                        // A zero reading while playing after a nonzero one is treated as stuck:
                        // the first such time is noted and the old position is kept; any other
                        // reading clears that time.
                        if (playbackHeadPositionNoFlip == 0L && this.lastPlaybackHeadPosition > 0L && playState == AudioTrack.PLAYSTATE_PLAYING) {
                            if (this.stuckStartTimeMs == C.TIME_UNSET)
                                this.stuckStartTimeMs = nowUs;
                            // 播放头疑似卡住，保留上次的位置
                            break updatePosition;
                        } else
                            this.stuckStartTimeMs = C.TIME_UNSET;
                    }
                    // 位置变小说明发生了回绕
                    if (this.lastPlaybackHeadPosition > playbackHeadPositionNoFlip) {
                        // Example: last 4294967000, now 200. With rolloverPending set, the old
                        // value moves into accumulatedPlaybackHeadOffset and the result is 200 +
                        // 4294967000; otherwise wrapCount goes to 1 and the result is 200 +
                        // 4294967296.
                        if (this.rolloverPending) {
                            this.accumulatedPlaybackHeadOffset += this.lastPlaybackHeadPosition;
                            this.rolloverPending = false;
                        } else
                            ++this.wrapCount;
                    }
                    this.lastPlaybackHeadPosition = playbackHeadPositionNoFlip;
                }

                // The update time advances even when the track is stopped or the head looks stuck,
                // so the next read waits another 5 ms.
                this.lastPositionUpdateTime = nowUs;
            }

            long playingSampleCount =
                    this.lastPlaybackHeadPosition
                            +
                            this.accumulatedPlaybackHeadOffset
                            +
                            // 回绕次数放在高 32 位
                            (this.wrapCount << 32);
            return playingSampleCount;

        }
    }

    /**
     * With startState 0 the position comes from a frame count passed to Util.b0 with sampleRate
     * (the stopped estimate or the live head); any other startState uses timeUs plus baseTimeUs
     * scaled by playbackSpeed.
     */
    public final long getPositionUsAt(long timeUs) {
        long positionUs;
        if (this.startState == 0) {
            if (this.pauseStartTimeUs != C.TIME_UNSET) {
                positionUs = Util.b0(this.sampleRate, this.estimatePositionUs());
            } else {
                positionUs = Util.b0(this.sampleRate, this.getCurrentPositionUs());
            }
        } else {
            positionUs = Util.getMediaDurationForPlayoutDuration(timeUs + this.baseTimeUs, this.playbackSpeed);
        }

        // Subtracting positionOffsetUs can go below zero, so the result is floored at 0.
        positionUs = Math.max(0L, positionUs - this.positionOffsetUs);
        // 已停止时不超过结束位置
        if (this.pauseStartTimeUs != C.TIME_UNSET) {
            long endPositionUs = Util.b0(this.sampleRate, this.endPosition);
            positionUs = Math.min(endPositionUs, positionUs);
        }

        return positionUs;
    }

    public final Listener owner;
    public final ResultCallback clock;

    public final TimestampPoller timestampPoller;
    public final long[] rawLatencies;
    public final AudioTrack audioTrack;
    public final boolean passthrough;
    public long rawPlaybackPosition;
    public final long bufferSizeUs;
    public Method getLatencyMethod;
    public int sampleCount;
    public long baseTimeUs;
    /**
     * Milliseconds from elapsedRealtime at the last head read.
     */
    public long lastPositionUpdateTime;
    public final int sampleRate;
    public int startState;
    public long lastTimestampUs;
    /**
     * TIME_UNSET while the track runs; any other value selects the time-based estimate and the cap
     * at endPosition.
     */
    public long pauseStartTimeUs;
    public long lastLatencyUpdateTimeUs;
    public float playbackSpeed;
    /**
     * Position at which applyPendingPlaybackSpeed sends its report; TIME_UNSET when none is
     * pending.
     */
    public long pendingTimeUs;
    public long latencyOffsetUs;
    /**
     * 播放头 32 位计数的回绕次数
     */
    public long wrapCount;
    /**
     * 待回绕时累加的播放头位置
     */
    public long accumulatedPlaybackHeadOffset;
    public long positionOffsetUs;
    /**
     * elapsedRealtime in ms when a zero head was first seen while playing; TIME_UNSET otherwise.
     */
    public long stuckStartTimeMs;
    public long pausedPosition;
    public long endPosition;
    /**
     * Last head reading, already masked to unsigned 32 bits.
     */
    public long lastPlaybackHeadPosition;
    public boolean rolloverPending;
}
