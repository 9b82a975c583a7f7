/*
 * Encodes a nullable CrEventInfo as a presence byte. When a value is non-null, the byte is
 * followed by the bytes written by FfiConverterTypeCrEventInfo. The size, read and write methods
 * share this tag-then-payload layout. The RustBuffer-level methods delegate to
 * FfiConverterRustBuffer.DefaultImpls, which depends on them.
 */
package uniffi.cr_android;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeCrEventInfo implements FfiConverterRustBuffer<CrEventInfo> {
  public static final FfiConverterOptionalTypeCrEventInfo INSTANCE = new FfiConverterOptionalTypeCrEventInfo();

  private FfiConverterOptionalTypeCrEventInfo() {}

  @Override
  public long allocationSize_I7RO_PI(CrEventInfo value) {
    // The total is 1 byte for null, or 1 plus the event info's own encoded size.
    if (value == null) {
      return 1L;
    } else {
      long sizeForField0 = FfiConverterTypeCrEventInfo.INSTANCE.allocationSize_I7RO_PI(value);
      return 1L + sizeForField0;
    }
  }

  @Override
  public CrEventInfo read(ByteBuffer byteBuffer) {
    // The tag byte is consumed first. A tag of 0 returns null, and any other value reads an event
    // info from the following bytes.
    if (byteBuffer.get() == 0) {
      return null;
    } else {
      return FfiConverterTypeCrEventInfo.INSTANCE.read(byteBuffer);
    }
  }

  @Override
  public void write(CrEventInfo value, ByteBuffer byteBuffer) {
    if (value == null) {
      // Writing only the 0 tag for null keeps the layout in step with read, which stops after the
      // tag.
      byteBuffer.put((byte)0);
    } else {
      byteBuffer.put((byte)1);
      FfiConverterTypeCrEventInfo.INSTANCE.write(value, byteBuffer);
    }
  }

  @Override
  public CrEventInfo liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(CrEventInfo value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public CrEventInfo lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(CrEventInfo value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }
}
