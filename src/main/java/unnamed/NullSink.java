package unnamed;

/**
 * A no-op [Sink] that discards everything written to it.
 */
public final class NullSink
        implements Sink {
    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void write(Buffer source,
                            long byteCount) {
        // Skipping consumes the bytes, so the source buffer drains as if they had been written.
        source.skip(byteCount);
    }
}
