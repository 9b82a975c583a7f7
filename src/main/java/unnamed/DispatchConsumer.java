/*
 * Forwards a load event to the LoadEventListener passed to accept, using a fixed event pair, load
 * info and load data; kind 0 calls onEvent and any other kind calls onEventOptions.
 */
package unnamed;

public final class DispatchConsumer implements ValueConsumer {
   public final int kind;
   public final EventPair pair;
   public final LoadInfo loadInfo;
   public final LoadData loadData;

   public DispatchConsumer(EventPair pair, LoadInfo loadInfo, LoadData loadData, int kind) {
      this.kind = kind;
      this.pair = pair;
      this.loadInfo = loadInfo;
      this.loadData = loadData;
   }

   @Override
   public final void accept(Object value) {
      LoadData loadData = this.loadData;
      LoadInfo loadInfo = this.loadInfo;
      EventPair pair = this.pair;
      // The accepted value must be a LoadEventListener and pair.second must be an EventPayload, or
      // the casts throw ClassCastException.
      LoadEventListener listener = (LoadEventListener)value;
      switch (this.kind) {
         case 0:
            listener.onEvent(pair.first, (EventPayload)pair.second, loadInfo, loadData);
            return;
         default:
            listener.onEventOptions(pair.first, (EventPayload)pair.second, loadInfo, loadData);
            return;
      }
   }
}
