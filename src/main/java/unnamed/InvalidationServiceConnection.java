/*
 * Connects a multi-instance invalidation client to its bound service. On connect it turns the
 * binder into a service interface and stores it on the tracker. It then registers the tracker's
 * callback under the tracker's name and keeps the returned session id. On disconnect it clears
 * only the stored service.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

public final class InvalidationServiceConnection implements ServiceConnection {
    public final MultiInstanceInvalidationClient tracker;

    public InvalidationServiceConnection(MultiInstanceInvalidationClient tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        name.getClass();
        binder.getClass();

        int version = InvalidationConstants.VERSION;
        IMultiInstanceInvalidationService proxy;

        final String interfaceDescriptor = IMultiInstanceInvalidationService.DESCRIPTOR;
        // In the same process the binder returns its local service object, which is used directly.
        // Otherwise calls go through a proxy wrapping the binder.
        final IInterface iInterface = binder.queryLocalInterface(interfaceDescriptor);
        if (iInterface != null && iInterface instanceof IMultiInstanceInvalidationService) {
            final IMultiInstanceInvalidationService castInterface = (IMultiInstanceInvalidationService) iInterface;
            proxy = castInterface;
        } else {
            MultiInstanceInvalidationProxy mot;
            mot = new MultiInstanceInvalidationProxy();
            mot.remote = binder;
            proxy = mot;
        }

        // Set before register, so the service stays stored even when registration throws.
        tracker.service = proxy;
        try {
            tracker.sessionId = proxy.register(tracker.callback, tracker.name);
        }
        catch (RemoteException remoteException) {
            // A failed registration is only logged, and sessionId keeps whatever value it had
            // before.
            Log.w("ROOM", "Cannot register multi-instance invalidation callback", remoteException);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        componentName.getClass();
        // sessionId is left unchanged; only the service reference is cleared.
        tracker.service = null;
    }
}
