/*
 * Holds the state for reading chunks from a source under a config: a 64-byte bit buffer plus
 * finished, closed and truncated flags.
 */
package unnamed;

public final class ChunkReader {
    public final ChunkSource source;
    public final ChunkConfig config;
    public final BitReader buffer;
    public boolean finished;
    public boolean closed;
    public boolean truncated;

    public ChunkReader(ChunkSource source, ChunkConfig config) {
        this.source = source;
        this.config = config;
        this.buffer = new BitReader(64, new byte[64]);
    }
}
