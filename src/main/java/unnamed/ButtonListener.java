/*
 * Invokes the action given at construction on every click of the view it is set on, whatever view
 * that is.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** Runs its action on a click: the launch ad's close button (kind 0 from MainActivity, 1 when the countdown ends). */
public final class ButtonListener implements View.OnClickListener {
    public final Function0<?> action;
    public final int kind;

    public ButtonListener(Function0<?> action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The action's result is discarded.
        action.invoke();
    }
}
