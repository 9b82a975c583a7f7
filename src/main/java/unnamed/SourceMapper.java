/*
 * A Function that ignores its input, wraps source and target in a new MappingSource inside a
 * SourceHolder, and records the call in a shared flag.
 */
package unnamed;

import java.util.function.Function;

public final class SourceMapper implements Function {
   public final SourceProvider source;
   public final TargetFactory target;
   // Set once apply() has been called.
   public final boolean[] applied;

   public SourceMapper(SourceProvider source, TargetFactory target, boolean[] applied) {
      this.source = source;
      this.target = target;
      this.applied = applied;
   }

   @Override
   public final Object apply(Object value) {
      MappingSource mapping = new MappingSource(this.source, this.target);
      SourceHolder holder = new SourceHolder(mapping);
      // Only element 0 is written. The array is shared with whoever built this mapper, so they can
      // see the flag.
      this.applied[0] = true;
      return holder;
   }
}
