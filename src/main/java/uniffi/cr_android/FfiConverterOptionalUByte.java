/*
 * Encodes a nullable UByte as a one-byte presence tag, followed by FfiConverterUByte's encoding of
 * the wrapped data field. Writing unwraps value.data before passing it on. Reading wraps the raw
 * result back in a new UByte. The lift and lower overrides go through
 * FfiConverterRustBuffer.DefaultImpls, which uses these methods.
 */
package uniffi.cr_android;

import java.nio.ByteBuffer;

import unnamed.UByte;

public final class FfiConverterOptionalUByte implements FfiConverterRustBuffer<UByte> {
  public static final FfiConverterOptionalUByte INSTANCE = new FfiConverterOptionalUByte();

  private FfiConverterOptionalUByte() {}

  @Override
  public long allocationSize_I7RO_PI(UByte value) {
    // Null takes 1 byte. Otherwise the size is 1 plus FfiConverterUByte's size for the raw data.
    if (value == null) {
      return 1L;
    } else {
      long sizeForField0 = FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.data);
      return 1L + sizeForField0;
    }
  }

  @Override
  public UByte read(ByteBuffer byteBuffer) {
    // A zero tag returns null. Otherwise the inner reader's raw result is wrapped in a fresh UByte
    // object.
    if (byteBuffer.get() == 0) {
      return null;
    } else {
      return new UByte(FfiConverterUByte.INSTANCE.read_Wa3L5BU(byteBuffer));
    }
  }

  @Override
  public void write(UByte value, ByteBuffer byteBuffer) {
    if (value == null) {
      byteBuffer.put((byte)0);
    } else {
      byteBuffer.put((byte)1);
      // The raw data field is passed on after tag 1, not the UByte wrapper.
      FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.data, byteBuffer);
    }
  }

  @Override
  public UByte lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public UByte liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(UByte value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(UByte value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }
}
