package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.internal.Ref;

/**
 * Keeps a video player (held in a Ref.ObjectRef, kind 0, the one kind the app adds) in step with
 * its activity: it plays on resume, pauses on pause and is released on destroy.
 */
public final class LifecycleHandler implements LifecycleEventObserver {
    public final Object target;
    public final int kind;

    public LifecycleHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Ref.ObjectRef objectRef = (Ref.ObjectRef) this.target;
        ExoPlayer exoPlayer = (ExoPlayer) objectRef.element;
        if (exoPlayer == null) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            exoPlayer.setPlayWhenReady(true);
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            exoPlayer.setPlayWhenReady(false);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            exoPlayer.release();
        }
    }
}
