/*
 * Encodes and decodes collections through an element codec: variant 0 works on ArrayList instances
 * and every other variant on LinkedHashSet. The constructor wraps the element codec's descriptor
 * in a CollectionDescriptor, and the remaining methods create, size, iterate, fill and return the
 * concrete collection.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;

/** Codec for lists (variant 0) and linked hash sets (any other variant). */
public final class CollectionCodec extends CollectionCodecBase {

   /**
    * Fixed at construction. 0 selects ArrayList handling in sizeOf, addTo, asCollection and
    * newInstance; any other value selects LinkedHashSet.
    */
   public final int variant;
   public final ListDescriptorBase delegate;

   /**
    * Variant 1 passes 2 to the CollectionDescriptor; every other variant, including 0, passes 1.
    * requireNonNull makes construction throw NullPointerException when the element codec has no
    * descriptor.
    */
   public CollectionCodec(ValueCodec primitiveSerializer, int i) {
      super(primitiveSerializer);
      this.variant = i;
      switch(i) {
         case 1:
            this.delegate = new CollectionDescriptor(Objects.requireNonNull(primitiveSerializer.descriptor()), 2);
            break;
         default:
            this.delegate = new CollectionDescriptor(Objects.requireNonNull(primitiveSerializer.descriptor()), 1);
            break;
      }
   }

   @Override
   public final CodecDescriptor descriptor() {
      switch(variant) {
         case 0:
            return (CollectionDescriptor) delegate;
         default:
            return (CollectionDescriptor) delegate;
      }
   }

   @Override
   public final int sizeOf(Object o) {
      switch(variant) {
         case 0: {
            // Casts to the concrete class, so an object of the other kind throws
            // ClassCastException, unlike getSize, which accepts any Collection.
            ArrayList list = (ArrayList) o;
            return list.size();
         }
         default: {
            AbstractCollection collection = (LinkedHashSet) o;
            return collection.size();
         }
      }
   }

   @Override
   public final Iterator iteratorOf(Object o) {
      Collection collection = (Collection)o;
      return collection.iterator();
   }

   @Override
   public final int getSize(Object o) {
      Collection collection = (Collection)o;
      return collection.size();
   }

   @Override
   public final void addTo(int index, Object target, Object element) {
      switch(variant) {
         case 0:
         {
            ArrayList list = (ArrayList) target;
            // Inserts at index and shifts later elements, so index must lie between 0 and the
            // current size.
            list.add(index, element);
            return;
         }
         default:
         {
            AbstractCollection collection = (LinkedHashSet) target;
            // The index is ignored. An element equal to one already present leaves the set
            // unchanged, so duplicates collapse and the size can end up below the number of
            // elements read.
            collection.add(element);
            return;
         }
      }
   }

   @Override
   public final Object toBuilder(Object o) {
      switch(variant) {
         case 0:
            throw null;
         default:
            throw null;
      }
   }

   @Override
   public final Object asCollection(Object o) {
      switch(variant) {
         case 0: {
            ArrayList list = (ArrayList) o;
            return list;
         }
         default: {
            LinkedHashSet set = (LinkedHashSet) o;
            return set;
         }
      }
   }

   @Override
   public final Object newInstance() {
      switch(variant) {
         case 0: {
            return new ArrayList();
         }
         default:
            return new LinkedHashSet();
      }
   }
}
