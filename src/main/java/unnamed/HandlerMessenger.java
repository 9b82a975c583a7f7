/*
 * Wraps one Android Handler and hands out PooledMessage holders filled with messages obtained from
 * that handler. Holders come from a static pool shared by every instance and guarded by locking on
 * the pool list itself. obtain takes the last holder in the list, or makes a new one when the list
 * is empty. Posting, sending and removal calls go straight to the wrapped handler.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class HandlerMessenger {
    /**
     * Initial capacity 50; obtain only removes from the end, so an empty list just means a fresh
     * holder is created.
     */
    public static final ArrayList<PooledMessage> pool = new ArrayList<>(50);
    public final Handler handler;

    public HandlerMessenger(Handler handler) {
        this.handler = handler;
    }

    public static PooledMessage obtain() {
        PooledMessage pooledMessage;
        ArrayList<PooledMessage> arrayList = pool;
        synchronized (arrayList) {
            pooledMessage = arrayList.isEmpty() ? new PooledMessage() :
                    arrayList.remove(arrayList.size() - 1);
        }
        return pooledMessage;
    }

    public final PooledMessage obtainMessage(int what) {
        PooledMessage pooledMessage = obtain();
        pooledMessage.message = handler.obtainMessage(what);
        return pooledMessage;
    }

    public final PooledMessage obtainMessage(int what, int arg1, int arg2) {
        PooledMessage pooledMessage = obtain();
        pooledMessage.message = handler.obtainMessage(what, arg1, arg2);
        return pooledMessage;
    }

    public final PooledMessage obtainMessage(int what, Object obj) {
        PooledMessage pooledMessage = obtain();
        pooledMessage.message = handler.obtainMessage(what, obj);
        return pooledMessage;
    }

    public final void post(Runnable r) {
        handler.post(r);
    }

    public final void removeCallbacks() {
        // A null token tells the Handler to drop every pending callback and message it holds, not
        // only ones posted through this class.
        handler.removeCallbacksAndMessages(null);
    }

    public final void removeMessages(int what) {
        // A what of 0 fails the precondition check before anything is removed.
        Preconditions.checkArgument(what != 0);
        handler.removeMessages(what);
    }

    public final void sendEmptyMessage(int what) {
        handler.sendEmptyMessage(what);
    }
}
