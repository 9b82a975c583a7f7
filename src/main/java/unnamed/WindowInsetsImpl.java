/*
 * WindowInsets wrapper that lazily converts three inset kinds from the platform object into
 * Message2 and caches each one on first request. inset shifts the platform insets and wraps the
 * result as a new compat object instead of changing this one.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsImpl extends WindowInsetsImplBase {
    public Message2 tappableElementInsets = null;
    public Message2 systemGestureInsets = null;
    public Message2 mandatorySystemGestureInsets = null;

    public WindowInsetsImpl(ProtoSchema2 protoSchema2, WindowInsets windowInsets) {
        super(protoSchema2, windowInsets);
    }

    @Override
    public Message2 getSystemGestureInsets() {
        // null means the value has not been computed yet; the first call converts it, and every
        // later call returns the same cached object.
        if (this.systemGestureInsets == null) {
            this.systemGestureInsets = Message2.fromPlatform(WindowInsetsApi29.getSystemGestureInsets(this.platformInsets));
        }
        return this.systemGestureInsets;
    }

    @Override
    public Message2 getTappableElementInsets() {
        if (this.tappableElementInsets == null) {
            this.tappableElementInsets = Message2.fromPlatform(WindowInsetsApi29.getTappableElementInsets(this.platformInsets));
        }
        return this.tappableElementInsets;
    }

    @Override
    public Message2 getMandatorySystemGestureInsets() {
        if (this.mandatorySystemGestureInsets == null) {
            // Unlike the other two getters, this one reads through WindowInsetsHelper rather than
            // WindowInsetsApi29.
            this.mandatorySystemGestureInsets = Message2.fromPlatform(WindowInsetsHelper.getMandatorySystemGestureInsets(this.platformInsets));
        }
        return this.mandatorySystemGestureInsets;
    }

    @Override
    public ProtoSchema2 inset(int i, int i2, int i3, int i4) {
        // The platform insets are shifted by the four amounts and wrapped with null as the second
        // argument of toCompat.
        return ProtoSchema2.toCompat(WindowInsetsHelper.inset(this.platformInsets, i, i2, i3, i4), null);
    }

    @Override
    public void setStableInsets(Message2 message2) {
    }
}
