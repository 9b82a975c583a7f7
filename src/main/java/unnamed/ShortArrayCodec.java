/*
 * Encodes and decodes short[] values through a shared instance built on the short element codec.
 * Encoding writes elements in index order. Decoding appends each element read to a
 * ShortArrayAccumulator.
 */
package unnamed;

public final class ShortArrayCodec extends ArrayCodecBase {
   public static final ShortArrayCodec INSTANCE = new ShortArrayCodec(ShortCodec.INSTANCE);

   public ShortArrayCodec(ValueCodec primitiveSerializer) {
      super(primitiveSerializer);
   }

   @Override
   public final Object newEmpty() {
      return new short[0];
   }

   @Override
   public final int getSize(Object builder) {
      return ((short[]) builder).length;
   }

   @Override
   public final void writeAll(ElementEncoder encoder, Object content, int size) {
      short[] shorts = (short[]) content;

      // size must not exceed the array length, or the loop throws ArrayIndexOutOfBoundsException.
      for(int index = 0; index < size; ++index) {
         short elem = shorts[index];
         encoder.beginElement(descriptor, index);
         encoder.writeShort(elem);
      }

   }

   @Override
   public final Object toBuilder(Object content) {
      short[] shorts = (short[]) content;
      ShortArrayAccumulator builder = new ShortArrayAccumulator();
      builder.buffer = shorts;
      // The position is set to the array's length, so decoded elements are appended after the
      // existing ones.
      builder.position = shorts.length;
      builder.ensureCapacity(10);
      return builder;
   }

   @Override
   public final void writeElement(ElementDecoder decoder, int index, Object builder) {
      ShortArrayAccumulator accumulator = (ShortArrayAccumulator) builder;
      short value = decoder.readShort(descriptor, index);
      // Room is ensured first. The write then stores at the current position and advances it by
      // one.
      ArrayAccumulator.ensureRoom(accumulator);
      accumulator.buffer[accumulator.position++] = value;
   }
}
