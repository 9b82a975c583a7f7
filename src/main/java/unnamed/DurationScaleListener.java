/*
 * Copies each new animator duration scale into the AnimationScaleState held by the holder.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final CallbackHolder holder;
    public DurationScaleListener(CallbackHolder holder) {

        this.holder = holder;
    }
    /**
     * holder.target must be an AnimationScaleState, or this throws ClassCastException.
     */
    @Override
    public final void onChanged(float f) {
            ((AnimationScaleState) this.holder.target).durationScale = f;
    }
}
