/*
 * Window insets wrapper backed by the platform WindowInsets. It caches stable insets and returns
 * new wrappers for consumed insets.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsApi21 extends WindowInsetsBase {
    public Message2 stableInsets = null;

    public WindowInsetsApi21(ProtoSchema2 insets, WindowInsets windowInsets) {
        super(insets, windowInsets);
    }


    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }


    @Override
    public final Message2 getStableInsets() {
        // Stable insets are read from the platform once and cached; setStableInsets replaces the
        // cache, and later reads return that value.
        if (this.stableInsets == null) {
            WindowInsets windowInsets = this.platformInsets;
            this.stableInsets = Message2.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
        }
        return this.stableInsets;
    }

    @Override
    public ProtoSchema2 consumeStableInsets() {
        // The platform returns a new WindowInsets with these insets consumed. It is wrapped with
        // null as the second argument, and this object is left unchanged.
        return ProtoSchema2.wrap(this.platformInsets.consumeStableInsets(), null);
    }

    @Override
    public ProtoSchema2 consumeSystemWindowInsets() {
        return ProtoSchema2.wrap(this.platformInsets.consumeSystemWindowInsets(), null);
    }

    @Override
    public void setStableInsets(Message2 insets) {
        this.stableInsets = insets;
    }
}
