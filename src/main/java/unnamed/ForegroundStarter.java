/*
 * Starts a service in the foreground on API 26 and up, and as a plain started service below that;
 * the service must then call startForeground promptly.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/** Starts a foreground service (API 26+: startForegroundService). */
public final class ForegroundStarter {
    private ForegroundStarter() {
    }

    public static void start(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
