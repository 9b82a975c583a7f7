/*
 * Media sample source: it reports readiness, skips to a position, reads samples into a
 * DecoderInputBuffer with flags and raises errors through maybeThrowError; getSkipCount defaults
 * to 0.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

public interface SampleReader
{

    public boolean isReady();

    public int skipData(long positionUs);

    public int readData(SampleFormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags);

    public default int getSkipCount()
    {
        return 0;
    }

    public void maybeThrowError() throws StreamException;

}
