/*
 * Encodes a nullable String as a one-byte presence tag. When the value is non-null,
 * FfiConverterString's encoding follows the tag. The size, read and write methods share this
 * layout. The lift and lower methods pass through FfiConverterRustBuffer.DefaultImpls, which rely
 * on them.
 */
package uniffi.cr_android;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalString implements FfiConverterRustBuffer<String> {
  public static final FfiConverterOptionalString INSTANCE = new FfiConverterOptionalString();

  private FfiConverterOptionalString() {}

  @Override
  public long allocationSize_I7RO_PI(String value) {
    if (value == null) {
      // The size for null is 1 byte. Otherwise it is 1 plus whatever FfiConverterString reports
      // for the text.
      return 1L;
    } else {
      long sizeForField0 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value);
      return 1L + sizeForField0;
    }
  }

  @Override
  public String read(ByteBuffer byteBuffer) {
    // The tag byte is consumed before anything else, so the string reader starts right after it.
    if (byteBuffer.get() == 0) {
      return null;
    } else {
      return FfiConverterString.INSTANCE.read(byteBuffer);
    }
  }

  @Override
  public void write(String value, ByteBuffer byteBuffer) {
    if (value == null) {
      byteBuffer.put((byte)0);
    } else {
      // Tag 1 precedes the string so that read takes the non-null branch.
      byteBuffer.put((byte)1);
      FfiConverterString.INSTANCE.write(value, byteBuffer);
    }
  }

  @Override
  public String liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(String value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public String lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(String value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }
}
