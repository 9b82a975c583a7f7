/*
 * Adapts a platform WindowInsetsAnimation to the AnimationCompat type. Every getter and
 * setFraction forwards to InsetsAnimationApi with the wrapped animation, so all state lives in the
 * platform object.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

public final class InsetsAnimationCompat extends AnimationCompat {
   public final WindowInsetsAnimation animation;

   public InsetsAnimationCompat(WindowInsetsAnimation animation) {
      // The superclass receives 0, null and 0L, but the overridden accessors below read the
      // wrapped animation, so callers never see those values through them.
      super(0, null, 0L);
      this.animation = animation;
   }

   @Override
   public final float getFraction() {
      WindowInsetsAnimation animation = this.animation;
      return InsetsAnimationApi.getFraction(animation);
   }

   @Override
   public final long getDurationMillis() {
      WindowInsetsAnimation animation = this.animation;
      return InsetsAnimationApi.getDurationMillis(animation);
   }

   @Override
   public final float getInterpolatedFraction() {
      WindowInsetsAnimation animation = this.animation;
      return InsetsAnimationApi.getInterpolatedFraction(animation);
   }

   @Override
   public final int getTypeMask() {
      WindowInsetsAnimation animation = this.animation;
      return InsetsAnimationApi.getTypeMask(animation);
   }

   @Override
   public final void setFraction(float fraction) {
      WindowInsetsAnimation animation = this.animation;
      // The write goes to the platform animation, so a later getFraction reads the new value back
      // from the same object.
      InsetsAnimationApi.setFraction(animation, fraction);
   }
}
