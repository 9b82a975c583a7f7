/*
 * Runs item, channel and connection events on a Handler thread. Each message first updates the
 * owner's EventStore, for example by adding, removing, refreshing or selecting an item. It then
 * fans the event out to every ListenerEntry held by the owner's live dispatchers. Events posted
 * with enqueue carry the type in what and the arguments in obj. Pending items added through event
 * 264 stay in the store only until event 262 selects a primary item while a link is current.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class DispatchHandler extends Handler {
  public final EventController owner;
  /**
   * This is a scratch buffer reused by every handleMessage call. The finally block empties it
   * after each dispatch.
   */
  public final ArrayList listeners = new ArrayList();

  // items added while a selection change is still in progress
  public final ArrayList pending = new ArrayList();

  public DispatchHandler(EventController owner) {
    this.owner = owner;
  }

  /**
   * Sends one event to one entry. The high byte of eventType picks the group: 0x01 for items, 0x02
   * for channels and 0x03 for connection state. Any other value does nothing.
   */
  public static void dispatchEvent(ListenerEntry event, int eventType, Object eventArgs, int numPeers) {
    Dispatcher cb = event.dispatcher;
    EventListener listener = event.listener;
    switch (eventType & 0xFF00) {
      case 0x0100:
        EventItem eventItem;
        EventItem previous;
        // Types 264 and 262 carry an EventMessage holding the item and the previous item. Other
        // item types carry a bare EventItem with no previous item.
        if (eventType == 264 || eventType == 262) {
          EventMessage message = (EventMessage) eventArgs;
          eventItem = message.item;
          previous = message.previous;
        } else if (eventType == 265 || eventType == 266) {
          // Types 265 and 266 only touch the arguments, which throws on null, and log. The
          // listener is not called.
          eventArgs.getClass();
          Logger2.log();
          return;
        } else {
          eventItem = (EventItem) eventArgs;
          previous = null;
        }
        if (eventItem == null) {
          break;
        }
        boolean forwarded = true;
        // An entry without flag bit 2 sees non-matching items only in one case. Example: a 262
        // event with numPeers 3, an enabled connection state, a primary item and a non-primary
        // previous item is forwarded. The same event with numPeers 0 is dropped.
        if ((event.flags & 2) == 0 && !eventItem.matches(event.selector)) {
          ConnectionState state = Dispatcher.current().connectionState;
          forwarded = (state == null ? false : state.enabled) && eventItem.isPrimary() && eventType == 262
              && numPeers == 3 && previous != null ? !previous.isPrimary() : false;
        }
        if (forwarded) {
          switch (eventType) {
            case 257:
              listener.onItemAdded(cb, eventItem);
              break;
            case 258:
              listener.onItemRemoved(cb, eventItem);
              return;
            case 259:
              listener.onItemChanged(cb, eventItem);
              return;
            case 260:
              listener.onItemUpdated(eventItem);
              return;
            case 261:
              listener.getClass();
              return;
            case 262:
              // For 262 the item is passed as both the current and the previous argument, while
              // 264 passes the recorded previous item.
              listener.onItemSelected(cb, eventItem, numPeers, eventItem);
              return;
            case 263:
              listener.onItemUnselected(cb, eventItem, numPeers);
              return;
            case 264:
              listener.onItemSelected(cb, eventItem, numPeers, previous);
              return;
            case 265:
              listener.onLinkedPair(previous, eventItem);
              return;
            case 266:
              listener.onLinkedPairReason(previous, eventItem, numPeers);
              return;
            default:
              break;
          }
        }
        break;

      case 0x0200:
        ChannelEvent ch = (ChannelEvent) eventArgs;
        switch (eventType) {
          case 513:
            listener.onChannelAdded();
            return;
          case 514:
            listener.onChannelChanged();
            return;
          case 515:
            listener.onChannelRemoved();
            return;
          default:
            break;
        }
        break;

      case 0x0300:
        if (eventType == 769) {
          listener.onConnectionStateChanged((ConnectionState) eventArgs);
          return;
        }
        break;

      default:
        break;
    }
  }

  /**
   * obtainMessage(what, obj) leaves arg1 at 0, so events sent this way reach listeners with
   * numPeers 0.
   */
  public final void enqueue(int eventType, Object eventArgs) {
    obtainMessage(eventType, eventArgs).sendToTarget();
  }

  @Override
  public final void handleMessage(Message msg) {
    ArrayList listeners = this.listeners;
    EventController owner = this.owner;
    ArrayList dispatchers = owner.dispatchers;
    EventStore store = owner.store;
    int eventType = msg.what;
    Object eventItem = msg.obj;
    int eventDepth = msg.arg1;
    // A change to the currently selected item, matched by id, triggers reselect(true) before the
    // store is refreshed.
    if (eventType == 259 && owner.selectedItem().id.equals(((EventItem) eventItem).id)) {
      owner.reselect(true);
    }
    switch (eventType) {
      default:
        break;
      case 257:
        store.addItem((EventItem) eventItem);
        break;
      case 258:
        store.removeItem((EventItem) eventItem);
        break;
      case 259:
        EventItem eventItem2 = (EventItem) eventItem;
        store.getClass();
        // The store entry is refreshed only when the item comes from another source and is found
        // in the store.
        if (eventItem2.source() != store) {
          int i = store.indexOf(eventItem2);
          if (i >= 0) {
            EventStore.refresh((StoreEntry) store.entries.get(i));
          }
        }
        break;

      case 264:
        EventMessage eventMessage = (EventMessage) eventItem;
        EventItem pending = eventMessage.item;
        // The item is remembered as pending so a later primary selection can remove it again.
        this.pending.add(pending);
        store.addItem(pending);
        if (eventMessage.shouldSelect) {
          store.markSelected(pending);
        }
        break;
      case 262:
        EventMessage post = (EventMessage) eventItem;
        pending = post.item;
        if (post.shouldSelect) {
          store.markSelected(pending);
        }
        // A primary selection made while a link is current removes every pending item from the
        // store and forgets them.
        if (owner.currentLink != null && pending.isPrimary()) {
          ArrayList cb = this.pending;
          for (int i = 0, len = cb.size(); i < len; ++i) {
            store.removeItem((EventItem) cb.get(i));
          }
          cb.clear();
        }
        break;
    }
    try {
      // The loop runs backwards so removing a cleared weak reference does not shift indices that
      // are still to be visited.
      for (int i = dispatchers.size(); --i >= 0;) {
        Dispatcher cb = (Dispatcher) ((WeakReference) dispatchers.get(i)).get();
        if (cb == null) {
          dispatchers.remove(i);
        } else {
          listeners.addAll(cb.entries);
        }
      }
      for (int i = 0, len = listeners.size(); i < len; ++i) {
        dispatchEvent((ListenerEntry) listeners.get(i), eventType, eventItem, eventDepth);
      }
    } finally {
      // Clearing in finally keeps a listener exception from leaving stale entries for the next
      // message.
      listeners.clear();
    }
  }
}
