/*
 * Wrapper that sets a window's system-bar behaviour.
 */
package unnamed;

import android.view.WindowInsetsController;

/** System bar settings: hidden bars come back for a while on a swipe. */
public final class SystemBarsHelper {
    private SystemBarsHelper() {
    }

    public static void setSwipeBehavior(WindowInsetsController controller) {
        // WindowInsetsController exists from API 30, and this behaviour only matters once the bars
        // have been hidden elsewhere.
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
