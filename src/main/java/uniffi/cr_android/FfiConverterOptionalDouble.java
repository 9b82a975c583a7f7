/*
 * Encodes a nullable Double as a one-byte presence tag, followed by the 8-byte double only when a
 * value is present. Writing and reading must agree on this order: the tag comes first, and then
 * FfiConverterDouble handles the payload. Lift and lower delegate to the shared
 * FfiConverterRustBuffer defaults, which in turn use these three methods.
 */
package uniffi.cr_android;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalDouble implements FfiConverterRustBuffer<Double> {
  public static final FfiConverterOptionalDouble INSTANCE = new FfiConverterOptionalDouble();

  private FfiConverterOptionalDouble() {}

  @Override
  public long allocationSize_I7RO_PI(Double value) {
    // A null value costs only the tag byte. A present value costs 1 + 8 = 9 bytes.
    if (value == null) {
      return 1L;
    } else {
      long sizeForField0 = FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(value.doubleValue());
      return 1L + sizeForField0;
    }
  }

  @Override
  public Double read(ByteBuffer byteBuffer) {
    // Only a tag of 0 means absent. Any other tag byte is treated as present and the next 8 bytes
    // are read.
    if (byteBuffer.get() == 0) {
      return null;
    } else {
      return FfiConverterDouble.INSTANCE.read(byteBuffer);
    }
  }

  @Override
  public void write(Double value, ByteBuffer byteBuffer) {
    if (value == null) {
      // The tag alone marks null. Nothing else is written, so the reader must not expect a
      // payload.
      byteBuffer.put((byte)0);
    } else {
      byteBuffer.put((byte)1);
      FfiConverterDouble.INSTANCE.write(value.doubleValue(), byteBuffer);
    }
  }

  @Override
  public Double lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public Double liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(Double value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(Double value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }
}
