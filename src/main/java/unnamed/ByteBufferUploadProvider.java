/*
 * Streams one in-memory `ByteBuffer` to Cronet as a request body. `getLength` reports the size up
 * front. Each `read` copies as much of the remaining body as fits in Cronet's buffer and advances
 * the body's position. `rewind` resets that position to 0 so the upload can start again.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class ByteBufferUploadProvider extends UploadDataProvider {
  public final ByteBuffer body;

  public ByteBufferUploadProvider(ByteBuffer body) {
    this.body = body;
  }

  @Override
  public final long getLength() {
    // The length counts from index 0, not from the current position, which matches `rewind`
    // restarting at position 0.
    return body.limit();
  }

  @Override
  public final void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) {
    if (byteBuffer.hasRemaining()) {
      if (byteBuffer.remaining() >= body.remaining()) {
        byteBuffer.put(body);
      } else {
        // Copy only as much as fits by temporarily shrinking the body's limit
        final int position = body.position();
        final int oldLimit = body.limit();
        // Example: 8 bytes free in Cronet's buffer and the body at position 0 with limit 20, so
        // the limit becomes 8, 8 bytes are copied, the limit goes back to 20, and the next read
        // starts at position 8.
        body.limit(position + byteBuffer.remaining());
        byteBuffer.put(body);
        body.limit(oldLimit);
      }
      // `false` means this is not a final chunk; with a known length, Cronet ends the upload once
      // it has received that many bytes.
      uploadDataSink.onReadSucceeded(false);
    } else {
      // An empty buffer is only logged, and no success callback is sent for it.
      AppLog.error("Cronet passed a buffer with no bytes remaining");
    }
  }

  @Override
  public final void rewind(UploadDataSink uploadDataSink) {
    body.position(0);
    uploadDataSink.onRewindSucceeded();
  }
}
