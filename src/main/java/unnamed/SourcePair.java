/*
 * Holds a media entry together with its HTTP entry in two final fields.
 */
package unnamed;

public final class SourcePair {
    public final HttpEntry okHttpSource;
    public final MediaEntry mediaSource;

    public SourcePair(MediaEntry mediaSource, HttpEntry okHttpSource) {
        this.mediaSource = mediaSource;
        this.okHttpSource = okHttpSource;
    }
}
