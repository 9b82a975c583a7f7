/*
 * A corner size equal to an inner size plus a fixed offset, never below zero. Nested wrappers are
 * flattened in the constructor, so equals and hashCode compare the innermost size and the summed
 * offset.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerMeasure {
   public final CornerMeasure inner;
   public final float offset;

   public OffsetCornerSize(float offset, CornerMeasure inner) {
      // Collapses nested offsets into a single wrapper around the innermost size.
      while (inner instanceof OffsetCornerSize) {
         // For example, offset 2 around an OffsetCornerSize with offset 3 and inner s becomes a
         // single wrapper of s with offset 5.
         offset += ((OffsetCornerSize)inner).offset;
         inner = ((OffsetCornerSize)inner).inner;
      }

      this.inner = inner;
      this.offset = offset;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OffsetCornerSize)) {
         return false;
      } else {
         OffsetCornerSize that = (OffsetCornerSize)other;
         return this.inner.equals(that.inner) && this.offset == that.offset;
      }
   }

   @Override
   public final float getCornerSize(RectF bounds) {
      // Negative sums clamp to 0: an inner size of 4 with offset -6 gives 0.
      return Math.max(0.0F, this.inner.getCornerSize(bounds) + this.offset);
   }

   @Override
   public final int hashCode() {
      // offset is autoboxed to a Float so that it hashes together with inner in the array.
      return Arrays.hashCode(new Object[]{this.inner, this.offset});
   }
}
