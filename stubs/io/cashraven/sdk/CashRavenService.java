// Stand-in for the CashRaven SDK's sharing service (io.cashraven.sdk, not served): this stand-in never
// shares bandwidth, so there is never a running service to stop.
package io.cashraven.sdk;

import android.content.Context;

public final class CashRavenService {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** Stops sharing; nothing runs in the stand-in. */
        public void stop(Context context) {
        }
    }
}
