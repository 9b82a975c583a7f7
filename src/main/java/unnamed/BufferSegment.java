/*
 * Models one slice of an 8192-byte array in a circular, doubly linked chain of segments. Readable
 * bytes run from pos up to limit. unlink and insertAfter maintain the next/prev ring. share lets a
 * second segment view the same bytes, marking the original shared and the copy non-owning. writeTo
 * moves bytes into an owning sink segment, and may first slide the sink's bytes to the front of
 * its array.
 */
package unnamed;

public final class BufferSegment {
    public BufferSegment next;
    public BufferSegment prev;
    public final byte[] data;
    public final boolean owner;
    public boolean shared;
    public int pos;
    public int limit;

    public BufferSegment(byte[] bArr, int i, int i2, boolean z, boolean z2) {
        this.data = bArr;
        this.pos = i;
        this.limit = i2;
        this.shared = z;
        this.owner = z2;
    }

    /**
     * Joins this segment's neighbours to each other and clears its own links. It returns the
     * following segment, or null when next pointed back to itself, meaning this was the only
     * segment in the ring. next and prev must both be set before calling.
     */
    public final BufferSegment unlink() {
        BufferSegment bufferSegment = this.next;
        if (bufferSegment == this) {
            bufferSegment = null;
        }
        BufferSegment bufferSegment2 = this.prev;
        bufferSegment2.next = this.next;
        BufferSegment bufferSegment3 = this.next;
        bufferSegment3.prev = this.prev;
        this.next = null;
        this.prev = null;
        return bufferSegment;
    }

    /**
     * Splices the given segment in directly after this one. This segment must already be linked,
     * since its next is dereferenced.
     */
    public final void insertAfter(BufferSegment bufferSegment) {
        bufferSegment.prev = this;
        bufferSegment.next = this.next;
        BufferSegment bufferSegment2 = this.next;
        bufferSegment2.prev = bufferSegment;
        this.next = bufferSegment;
    }

    /**
     * Flags this segment as shared and returns a non-owning view over the same array and range.
     * Once shared, this segment's bytes are no longer compacted in place by writeTo.
     */
    public final BufferSegment share() {
        this.shared = true;
        return new BufferSegment(this.data, this.pos, this.limit, true, false);
    }

    /**
     * Copies i bytes starting at this.pos onto the sink's limit, then advances both. For example,
     * with sink pos 100, limit 8150 and i 80, the total 8230 exceeds 8192, but 8230-100 is 8130,
     * which fits. So the sink's bytes move to offset 0, its limit becomes 8050, and after the copy
     * it is 8130.
     */
    public final void writeTo(BufferSegment bufferSegment, int i) {
        byte[] bArr = bufferSegment.data;
        if (bufferSegment.owner) {
            int i2 = bufferSegment.limit;
            if (i2 + i > 8192) {
                // Not enough room at the end: compact the sink if it is not shared
                if (bufferSegment.shared) {
                    Logger2.fail();
                    return;
                } else if ((i2 + i) - bufferSegment.pos <= 8192) {
                    ByteArrays.copyRange(0, bufferSegment.pos, i2, bArr, bArr);
                    bufferSegment.limit -= bufferSegment.pos;
                    bufferSegment.pos = 0;
                } else {
                    Logger2.fail();
                    return;
                }
            }
            ByteArrays.copyRange(bufferSegment.limit, this.pos, this.pos + i, this.data, bArr);
            bufferSegment.limit += i;
            this.pos += i;
            return;
        }
        AppLog.error("only owner can write");
    }

    /**
     * Creates a fresh owning segment with its own 8192-byte array; pos and limit start at 0.
     */
    public BufferSegment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }
}
