/*
 * Animator callback that, when a slide animation ends, puts the host view back at zero horizontal
 * translation and then has the host apply a zero offset with the stored reverse flag and duration.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SlideOutListener extends AnimatorListenerAdapter {
    public final int duration;
    public final boolean reverse;
    public final SlideController host;

    public SlideOutListener(SlideController host, boolean reverse, int duration) {
        this.host = host;
        this.reverse = reverse;
        this.duration = duration;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SlideController host = this.host;
        host.view.setTranslationX(0.0f);
        host.applyOffset(0.0f, this.reverse, this.duration);
    }
}
