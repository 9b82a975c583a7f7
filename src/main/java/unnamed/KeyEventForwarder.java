/*
 * Passes each key event to the dispatcher and returns its result as is.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventForwarder implements KeyEventListener {
    public final KeyDispatcher dispatcher;

    public KeyEventForwarder(KeyDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return dispatcher.dispatchKeyEvent(keyEvent);
    }
}
