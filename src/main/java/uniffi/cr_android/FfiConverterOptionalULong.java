/*
 * Encodes a nullable ULong as a presence byte followed, when a value is present, by
 * FfiConverterULong's encoding of the wrapped data field. The converter unwraps value.data when
 * sizing and writing. It wraps the inner reader's result in a new ULong when reading. The
 * RustBuffer lift and lower paths reach these methods through FfiConverterRustBuffer.DefaultImpls.
 */
package uniffi.cr_android;

import java.nio.ByteBuffer;

import unnamed.ULong;

public final class FfiConverterOptionalULong implements FfiConverterRustBuffer<ULong> {
  public static final FfiConverterOptionalULong INSTANCE = new FfiConverterOptionalULong();

  private FfiConverterOptionalULong() {}

  @Override
  public long allocationSize_I7RO_PI(ULong value) {
    // The size is 1 byte for null. A present value adds FfiConverterULong's size for its raw data
    // to that 1 byte.
    if (value == null) {
      return 1L;
    } else {
      long sizeForField0 = FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.data);
      return 1L + sizeForField0;
    }
  }

  @Override
  public ULong read(ByteBuffer byteBuffer) {
    // Only tag 0 means null. For any other tag, the raw value read next is wrapped in a ULong.
    if (byteBuffer.get() == 0) {
      return null;
    } else {
      return new ULong(FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer));
    }
  }

  @Override
  public void write(ULong value, ByteBuffer byteBuffer) {
    if (value == null) {
      byteBuffer.put((byte)0);
    } else {
      byteBuffer.put((byte)1);
      // The unwrapped data follows tag 1, in the same order read expects.
      FfiConverterULong.INSTANCE.write_4PLdz1A(value.data, byteBuffer);
    }
  }

  @Override
  public ULong lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public ULong liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(ULong value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(ULong value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }
}
