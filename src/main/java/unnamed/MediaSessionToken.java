/*
 * Wraps a SessionTokenImpl built from the constructor arguments. equals, hashCode and toString all
 * delegate to that impl, so two tokens are equal exactly when their impls are equal.
 */
package unnamed;

import android.media.session.MediaSession;
import android.os.Bundle;

public final class MediaSessionToken {
    public static final String FIELD_TOKEN;
    public static final String FIELD_EXTRAS;

    static {
        NativeLibraries.load("media3.session");
        String deviceInfo = Util.DEVICE_INFO;
        // Base-36 text of 0 and 1 gives the keys "0" and "1".
        FIELD_TOKEN = Integer.toString(0, 36);
        FIELD_EXTRAS = Integer.toString(1, 36);
    }

    public final SessionTokenImpl impl;

    public MediaSessionToken(
            int uid,
            String packageName,
            MediaItemSource type,
            Bundle extras,
            MediaSession.Token token
    ) {
        impl = new SessionTokenImpl(uid, packageName, type, extras, token);
    }

    @Override
    public final boolean equals(Object o) {
        // A non-MediaSessionToken or null argument gives false without consulting impl.
        return o instanceof MediaSessionToken && impl.equals(((MediaSessionToken) o).impl);
    }

    @Override
    public final int hashCode() {
        return impl.hashCode();
    }

    @Override
    public final String toString() {
        return impl.toString();
    }
}
