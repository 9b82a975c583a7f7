/*
 * A mutable value object holding sync flags, two offsets, a state code and metadata, with equality
 * over all of them. DEFAULT is built through the zero-value constructor and then set to state 1,
 * offsets of -1 and new metadata, which matches what the no-argument constructor produces.
 */
package unnamed;

import java.util.HashSet;

public final class SyncState {
   public boolean muted;
   public long startOffset;
   public Metadata metadata;
   public int state;
   public long endOffset;
   public boolean stopped;
   public boolean started;
   public boolean ended;
   public static final SyncState DEFAULT;

   static {
      Metadata defaultMetadata = new Metadata();
      SyncState defaults = new SyncState(0);
      defaults.state = 1;
      defaults.startOffset = -1L;
      defaults.endOffset = -1L;
      new HashSet<>();
      defaults.started = false;
      defaults.stopped = false;
      defaults.state = 1;
      defaults.muted = false;
      defaults.ended = false;
      defaults.metadata = defaultMetadata;
      defaults.startOffset = -1L;
      defaults.endOffset = -1L;
      DEFAULT = defaults;
   }

   public SyncState() {
      this.state = 1;
      this.startOffset = -1L;
      this.endOffset = -1L;
      this.metadata = new Metadata();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other != null && SyncState.class == other.getClass()) {
         SyncState that = (SyncState)other;
         // Metadata is compared last, and only after every primitive field matches.
         if (this.started == that.started && this.stopped == that.stopped && this.muted == that.muted
               && this.ended == that.ended && this.startOffset == that.startOffset
               && this.endOffset == that.endOffset && this.state == that.state) {
            return this.metadata.equals(that.metadata);
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // A standard fold with multiplier 31; state goes through EnumCodes.hashOf and each boolean
      // counts as 1 or 0.
      int result = ((((EnumCodes.hashOf(this.state) * 31 + (this.started ? 1 : 0)) * 31 + (this.stopped ? 1 : 0)) * 31
            + (this.muted ? 1 : 0)) * 31 + (this.ended ? 1 : 0)) * 31;
      long startOffset = this.startOffset;
      long endOffset = this.endOffset;
      // Each long folds its high 32 bits into its low bits before the cast; for an offset of -1
      // this gives (int)(0xFFFFFFFF00000000) = 0. Metadata adds the hash of its entries last.
      return this.metadata.entries.hashCode()
            + ((result + (int)(startOffset ^ startOffset >>> 32)) * 31 + (int)(endOffset ^ endOffset >>> 32)) * 31;
   }

   // Leaves every field at its zero value.
   public SyncState(int ignored) {
   }
}
