/*
 * Trims linear PCM audio: drops trimStartFrames frames at the start and holds back the last
 * trimEndFrames frames of what has been queued. onConfigure sets the trimming flag. The next
 * onFlush then sizes the skip counter and the hold-back buffer from the input's bytes per frame
 * and clears the flag. queueInput first uses up the remaining skip, then outputs everything except
 * the newest paddingBuffer.length bytes. Held bytes are released by getOutput after input ends,
 * unless end of stream is queued while trimming is still set, in which case they are counted in
 * skippedFrames and dropped.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class TrimAudioProcessor extends AudioProcessorBase {
    /**
     * Frame counts for both ends; they are turned into byte sizes only in onFlush.
     */
    public int trimEndFrames;
    public int trimStartFrames;
    /**
     * True from onConfigure until the next onFlush applies the new sizes.
     */
    public boolean trimming;
    /**
     * Holds the newest queued bytes; only the first pendingBytes of it are valid.
     */
    public byte[] paddingBuffer;
    public long skippedFrames;
    public int pendingBytes;
    /**
     * Bytes still to drop from the start of the stream.
     */
    public int remainingSkip;

    @Override
    public final boolean isEnded() {
        // Not ended while held bytes are still waiting to be output.
        return super.isEnded() && this.pendingBytes == 0;
    }

    @Override
    public final ByteBuffer getOutput() {
        int i;
        // After input ends, the held-back bytes become the last output buffer.
        if (super.isEnded() && (i = this.pendingBytes) > 0) {
            ((Buffer) replaceOutputBuffer(i).put(this.paddingBuffer, 0, this.pendingBytes)).flip();
            this.pendingBytes = 0;
        }
        return super.getOutput();
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int iPosition = byteBuffer.position();
        int iLimit2 = byteBuffer.limit();
        int i = iLimit2 - iPosition;
        if (i != 0) {
            // For example with 4 bytes per frame, remainingSkip 100 and 60 input bytes: all 60 are
            // skipped, 15 frames are counted, 40 bytes stay to skip, and nothing is output.
            int iMin = Math.min(i, this.remainingSkip);
            this.skippedFrames += iMin / this.inputFormat.bytesPerFrame;
            this.remainingSkip -= iMin;
            ((Buffer) byteBuffer).position(iPosition + iMin);
            if (this.remainingSkip <= 0) {
                int i2 = i - iMin;
                // Only bytes beyond the held-back end buffer are output now
                int iLimit = this.pendingBytes + i2 - this.paddingBuffer.length;
                ByteBuffer byteBufferL = replaceOutputBuffer(iLimit);
                int iJ = Constants.constrainValue(iLimit, 0, this.pendingBytes);
                byteBufferL.put(this.paddingBuffer, 0, iJ);
                int iJ2 = Constants.constrainValue(iLimit - iJ, 0, i2);
                ((Buffer) byteBuffer).limit(byteBuffer.position() + iJ2);
                byteBufferL.put(byteBuffer);
                ((Buffer) byteBuffer).limit(iLimit2);
                int i3 = i2 - iJ2;
                this.pendingBytes -= iJ;
                byte[] bArr = this.paddingBuffer;
                // Shifts the held bytes not yet output to the front before the new ones are
                // appended after them.
                System.arraycopy(bArr, iJ, bArr, 0, this.pendingBytes);
                byteBuffer.get(this.paddingBuffer, this.pendingBytes, i3);
                this.pendingBytes += i3;
                ((Buffer) byteBufferL).flip();
            }
        }
    }

    @Override
    public final long getDurationAfterProcessing(long j) {
        // Subtracts the duration of all trimmed frames at the input sample rate and never returns
        // below 0.
        return Math.max(0L, j - Constants.framesToDurationUs(this.inputFormat.sampleRate, this.trimStartFrames + this.trimEndFrames));
    }

    @Override
    public final AudioFormatInfo onConfigure(AudioFormatInfo format) throws UnhandledFormatException {
        if (!Constants.isLinearPcm(format.encoding)) {
            throw new UnhandledFormatException(format);
        }
        this.trimming = true;
        // Only non-PCM input is rejected; with nothing to trim at either end NOT_SET is returned
        // instead of the format.
        return (this.trimStartFrames == 0 && this.trimEndFrames == 0) ? AudioFormatInfo.NOT_SET : format;
    }

    @Override
    public final void onFlush() {
        if (this.trimming) {
            this.trimming = false;
            // Sizes come from frames times bytes per frame, e.g. 1000 end frames at 4 bytes each
            // make a 4000-byte buffer.
            this.paddingBuffer = new byte[this.trimEndFrames * this.inputFormat.bytesPerFrame];
            this.remainingSkip = this.trimStartFrames * this.inputFormat.bytesPerFrame;
        }
        // Every flush discards held bytes, even when the sizes are unchanged.
        this.pendingBytes = 0;
    }

    @Override
    public final void onQueueEndOfStream() {
        if (this.trimming) {
            if (this.pendingBytes > 0) {
                // Held bytes at end of stream are counted as skipped and never output in this
                // case.
                this.skippedFrames += this.pendingBytes / this.inputFormat.bytesPerFrame;
            }
            this.pendingBytes = 0;
        }
    }

    @Override
    public final void onReset() {
        // Reset drops the hold-back buffer; a later onFlush after onConfigure allocates it again.
        this.paddingBuffer = Constants.EMPTY_BYTE_ARRAY;
    }
}
