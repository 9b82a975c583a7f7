/*
 * Holds two shared long seeds and a default StateCache, both built once at class load.
 */
package unnamed;

public abstract class HashSeeds {
   public static final long[] seeds;
   public static final StateCache defaultState;

   static {
      seeds = new long[]{-9187201950435737345L, -1L};
      defaultState = new StateCache(0);
   }
}
