/*
 * Encodes a nullable CrChargingState as a one-byte presence tag plus, when present, the encoding
 * produced by FfiConverterTypeCrChargingState. allocationSize_I7RO_PI, write and read agree on
 * this layout. The lift, liftFromRustBuffer, lower and lowerIntoRustBuffer overrides forward to
 * FfiConverterRustBuffer.DefaultImpls, which uses those three methods to build or parse the
 * buffer.
 */
package uniffi.cr_android;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeCrChargingState implements FfiConverterRustBuffer<CrChargingState> {
  public static final FfiConverterOptionalTypeCrChargingState INSTANCE = new FfiConverterOptionalTypeCrChargingState();

  private FfiConverterOptionalTypeCrChargingState() {}

  @Override
  public long allocationSize_I7RO_PI(CrChargingState value) {
    // Absent states take 1 byte. Present states take 1 plus the inner converter's reported size.
    if (value == null) {
      return 1L;
    } else {
      long sizeForField0 = FfiConverterTypeCrChargingState.INSTANCE.allocationSize_I7RO_PI(value);
      return 1L + sizeForField0;
    }
  }

  @Override
  public CrChargingState read(ByteBuffer byteBuffer) {
    // Only a zero tag maps to null. Every nonzero tag means a state follows, which is read by the
    // inner converter.
    if (byteBuffer.get() == 0) {
      return null;
    } else {
      return FfiConverterTypeCrChargingState.INSTANCE.read(byteBuffer);
    }
  }

  @Override
  public void write(CrChargingState value, ByteBuffer byteBuffer) {
    // For null, the 0 tag is written with no payload. Otherwise tag 1 is written, followed by the
    // state's own bytes.
    if (value == null) {
      byteBuffer.put((byte)0);
    } else {
      byteBuffer.put((byte)1);
      FfiConverterTypeCrChargingState.INSTANCE.write(value, byteBuffer);
    }
  }

  @Override
  public CrChargingState liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(CrChargingState value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public CrChargingState lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(CrChargingState value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }
}
