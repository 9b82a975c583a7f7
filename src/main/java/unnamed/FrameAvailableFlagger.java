/*
 * Responds to each new SurfaceTexture frame by setting FrameState.frameAvailable to true. This
 * class never clears the flag.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class FrameAvailableFlagger implements SurfaceTexture.OnFrameAvailableListener
{
    public final FrameState state;
    
    public FrameAvailableFlagger(final FrameState state) {
        this.state = state;
    }
    
    @Override
    public final void onFrameAvailable(final SurfaceTexture surfaceTexture) {
        this.state.frameAvailable.set(true);
    }
}
