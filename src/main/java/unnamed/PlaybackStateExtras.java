/*
 * Static pass-throughs that read and write the extras Bundle of a framework PlaybackState and its
 * Builder, with no checks of their own.
 */
package unnamed;

import android.media.session.PlaybackState;
import android.os.Bundle;

public abstract class PlaybackStateExtras {
    public static Bundle getExtras(PlaybackState state) {
        return state.getExtras();
    }

    public static void setExtras(PlaybackState.Builder builder,
                                 Bundle extras) {
        builder.setExtras(extras);
    }
}
