/*
 * A Runnable that performs one of three actions on a ConnectionReceiver, picked by the mode given
 * at construction. Mode 0 unregisters its receiver. Mode 1 registers the receiver for
 * car-connection update broadcasts and then refreshes. Any other value only refreshes.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

public final class ConnectionReceiverTask implements Runnable
{
    public final int mode;
    public final ConnectionReceiver owner;
    
    public ConnectionReceiverTask(final ConnectionReceiver owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        final int mode = this.mode;
        final ConnectionReceiver owner = this.owner;
        switch (mode) {
            default: {
                final Uri connectionUri = ConnectionReceiver.CONNECTION_URI;
                owner.refresh();
                return;
            }
            case 0: {
                owner.context.unregisterReceiver(owner.receiver);
                return;
            }
            case 1: {
                final ConfigChangeReceiver receiver = owner.receiver;
                final IntentFilter intentFilter = new IntentFilter("androidx.car.app.connection.action.CAR_CONNECTION_UPDATED");
                final int sdkInt = Build.VERSION.SDK_INT;
                final Context context = owner.context;
                // Registration goes through ReceiverCompat on API 33 and later, where the receiver
                // export flags exist, and through ExceptionUtils below that.
                if (sdkInt >= 33) {
                    ReceiverCompat.registerReceiver(context, receiver, intentFilter);
                }
                else {
                    ExceptionUtils.registerReceiver(context, receiver, intentFilter);
                }
                // Refreshing right after registration reads the current state without waiting for
                // the first broadcast.
                owner.refresh();
                return;
            }
        }
    }
}
