/*
 * Sets the shared flag on any touch of the banner's web view; BannerWebViewClient reads and clears
 * it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Ref;

/** Notes that the user touched rule 4's web banner, so that only a tapped link leaves the app (BannerWebViewClient). */
public final class BannerTouchListener implements View.OnTouchListener {
    public final Ref.BooleanRef touched;
    public final int kind;

    public BannerTouchListener(Ref.BooleanRef touched, int kind) {
        this.touched = touched;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        touched.element = true;
        // Returning false leaves the touch unconsumed, so the web view still handles it.
        return false;
    }
}
