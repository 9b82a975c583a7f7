/*
 * Encodes a List of ConsentParagraph as a 4-byte int count followed by each paragraph's encoding
 * from FfiConverterTypeConsentParagraph, in list order. The size method sums the prefix and the
 * element sizes so the buffer can be sized before write fills it. read consumes the count first,
 * then that many paragraphs. The lift and lower overrides forward to
 * FfiConverterRustBuffer.DefaultImpls, which relies on these methods.
 */
package uniffi.cr_android;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class FfiConverterSequenceTypeConsentParagraph implements FfiConverterRustBuffer<List<ConsentParagraph>> {
  public static final FfiConverterSequenceTypeConsentParagraph INSTANCE = new FfiConverterSequenceTypeConsentParagraph();

  private FfiConverterSequenceTypeConsentParagraph() {}

  @Override
  public long allocationSize_I7RO_PI(List<ConsentParagraph> value) {
    {
      // The length prefix always takes 4 bytes, matching putInt and getInt.
      long sizeForLength = 4L;
      // The result is the prefix plus the sum of every paragraph's reported size. For example,
      // three paragraphs of 20, 5 and 7 bytes give 4 + 32 = 36 bytes.
      long sizeForItems = value.stream().map(it -> FfiConverterTypeConsentParagraph.INSTANCE.allocationSize_I7RO_PI(it)).collect(Collectors.toList()).stream().mapToLong(Long::longValue).sum();
      return sizeForLength + sizeForItems;
    }
  }

  @Override
  public List<ConsentParagraph> read(ByteBuffer byteBuffer) {
    {
      // The signed count drives both the list capacity and the loop bound. A count of 0 returns an
      // empty list after consuming only these 4 bytes.
      int len = byteBuffer.getInt();
      ArrayList<ConsentParagraph> list = new ArrayList<>(len);
      // Paragraphs are decoded sequentially, so each read advances the buffer to the next element.
      for (int i = 0; i < len; i++) {
        list.add(FfiConverterTypeConsentParagraph.INSTANCE.read(byteBuffer));
      }
      return list;
    }
  }

  @Override
  public void write(List<ConsentParagraph> value, ByteBuffer byteBuffer) {
    {
      // Writing the size first and then each paragraph in iteration order keeps the layout aligned
      // with read.
      byteBuffer.putInt(value.size());
      value.forEach(it -> {
        FfiConverterTypeConsentParagraph.INSTANCE.write(it, byteBuffer);
      });
    }
  }

  @Override
  public List<ConsentParagraph> liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(List<ConsentParagraph> value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public List<ConsentParagraph> lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(List<ConsentParagraph> value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }
}
