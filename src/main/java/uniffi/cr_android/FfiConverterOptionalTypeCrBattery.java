/*
 * Encodes a nullable CrBattery as a presence byte, followed by FfiConverterTypeCrBattery's
 * encoding when a value exists. Sizing, writing and reading all branch the same way on null. The
 * RustBuffer lift and lower paths reach these methods through FfiConverterRustBuffer.DefaultImpls.
 */
package uniffi.cr_android;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeCrBattery implements FfiConverterRustBuffer<CrBattery> {
  public static final FfiConverterOptionalTypeCrBattery INSTANCE = new FfiConverterOptionalTypeCrBattery();

  private FfiConverterOptionalTypeCrBattery() {}

  @Override
  public long allocationSize_I7RO_PI(CrBattery value) {
    // For null, only the 1-byte tag is counted. A battery adds its own encoded size on top of that
    // tag.
    if (value == null) {
      return 1L;
    } else {
      long sizeForField0 = FfiConverterTypeCrBattery.INSTANCE.allocationSize_I7RO_PI(value);
      return 1L + sizeForField0;
    }
  }

  @Override
  public CrBattery read(ByteBuffer byteBuffer) {
    // A tag of 0 yields null without touching the following bytes. Any other tag hands the buffer
    // to the CrBattery reader.
    if (byteBuffer.get() == 0) {
      return null;
    } else {
      return FfiConverterTypeCrBattery.INSTANCE.read(byteBuffer);
    }
  }

  @Override
  public void write(CrBattery value, ByteBuffer byteBuffer) {
    // The write order of tag first, then payload, mirrors read. Swapping it would make read treat
    // the payload's first byte as the tag.
    if (value == null) {
      byteBuffer.put((byte)0);
    } else {
      byteBuffer.put((byte)1);
      FfiConverterTypeCrBattery.INSTANCE.write(value, byteBuffer);
    }
  }

  @Override
  public CrBattery liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(CrBattery value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public CrBattery lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(CrBattery value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }
}
