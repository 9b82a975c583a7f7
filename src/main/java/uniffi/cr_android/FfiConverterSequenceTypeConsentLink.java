/*
 * Encodes a List of ConsentLink as a 4-byte element count followed by each element's encoding from
 * FfiConverterTypeConsentLink, in list order. allocationSize_I7RO_PI totals the count and element
 * sizes, write emits them, and read rebuilds the list in the same order. The RustBuffer lift and
 * lower paths use these methods through FfiConverterRustBuffer.DefaultImpls.
 */
package uniffi.cr_android;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class FfiConverterSequenceTypeConsentLink implements FfiConverterRustBuffer<List<ConsentLink>> {
  public static final FfiConverterSequenceTypeConsentLink INSTANCE = new FfiConverterSequenceTypeConsentLink();

  private FfiConverterSequenceTypeConsentLink() {}

  @Override
  public long allocationSize_I7RO_PI(List<ConsentLink> value) {
    {
      // The count is written with putInt, so it always takes 4 bytes.
      long sizeForLength = 4L;
      // Each link's size is summed. For example, links of 10 and 14 bytes give 4 + 24 = 28 bytes,
      // and an empty list gives 4 bytes.
      long sizeForItems = value.stream().map(it -> FfiConverterTypeConsentLink.INSTANCE.allocationSize_I7RO_PI(it)).collect(Collectors.toList()).stream().mapToLong(Long::longValue).sum();
      return sizeForLength + sizeForItems;
    }
  }

  @Override
  public List<ConsentLink> read(ByteBuffer byteBuffer) {
    {
      // The count is read as a signed int and also used as the initial capacity. A negative count
      // makes the ArrayList constructor throw IllegalArgumentException.
      int len = byteBuffer.getInt();
      ArrayList<ConsentLink> list = new ArrayList<>(len);
      // Elements are read one after another from the same buffer, each starting where the previous
      // one ended.
      for (int i = 0; i < len; i++) {
        list.add(FfiConverterTypeConsentLink.INSTANCE.read(byteBuffer));
      }
      return list;
    }
  }

  @Override
  public void write(List<ConsentLink> value, ByteBuffer byteBuffer) {
    {
      // The count must precede the elements, because read needs it before it can parse them.
      byteBuffer.putInt(value.size());
      value.forEach(it -> {
        FfiConverterTypeConsentLink.INSTANCE.write(it, byteBuffer);
      });
    }
  }

  @Override
  public List<ConsentLink> liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(List<ConsentLink> value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public List<ConsentLink> lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(List<ConsentLink> value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }
}
