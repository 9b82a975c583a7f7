/*
 * Exposes one shared dispatcher, DispatcherImpl.INSTANCE, which is set once in the static
 * initializer.
 */
package unnamed;

public abstract class DefaultDispatcherHolder {
   public static final DispatcherBase DEFAULT_DISPATCHER;

   static {
      DispatcherImpl dispatcher = DispatcherImpl.INSTANCE;
      CoroutineDispatchers.limitParallelism(3, dispatcher);
      DEFAULT_DISPATCHER = dispatcher;
   }
}
