/*
 * Converts Java double values to and from their FFI form and an 8-byte buffer encoding. The
 * primitive-typed methods do the work. Each Object-typed override unboxes its argument through
 * Number and calls the matching primitive method. Buffer lifting and lowering go through the
 * shared FfiConverter defaults, which call back into read, write and allocationSize_I7RO_PI.
 */
package uniffi.cr_android;

import java.nio.ByteBuffer;

public final class FfiConverterDouble implements FfiConverter {
  /**
   * The single shared instance, since the constructor is private.
   */
  public static final FfiConverterDouble INSTANCE = new FfiConverterDouble();

  private FfiConverterDouble() {}

  /**
   * A double always takes exactly 8 bytes, whatever its value.
   */
  public long allocationSize_I7RO_PI(double value) {
    return 8;
  }

  @Override
  public long allocationSize_I7RO_PI(Object value) {
    // Any Number is accepted and narrowed to double, so an Integer 3 is sized like 3.0.
    return allocationSize_I7RO_PI(((Number)value).doubleValue());
  }

  @Override
  public Double lift(Object value) {
    return lift(((Number)value).doubleValue());
  }

  public Double lift(double value) {
    return value;
  }

  @Override
  public Double liftFromRustBuffer(RustBuffer.ByValue value) {
    return (Double) FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
  }

  public Double lower(double value) {
    return (double)value;
  }

  @Override
  public Object lower(Object value) {
    return lower(((Number)value).doubleValue());
  }

  public RustBuffer.ByValue lowerIntoRustBuffer(double value) {
    return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
    return lowerIntoRustBuffer(((Number)value).doubleValue());
  }

  @Override
  public Double read(ByteBuffer byteBuffer) {
    // Consumes 8 bytes at the buffer's position, in the buffer's current byte order.
    return byteBuffer.getDouble();
  }

  public void write(double value, ByteBuffer byteBuffer) {
    byteBuffer.putDouble(value);
  }

  @Override
  public void write(Object value, ByteBuffer byteBuffer) {
    write(((Number)value).doubleValue(), byteBuffer);
  }
}
