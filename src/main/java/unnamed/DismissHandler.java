/*
 * A dismiss listener for the track dialog that calls the builder's onDismiss callback each time
 * the dialog is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

/** The track dialog's dismiss (kind 2): runs the builder's callback. */
public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final TrackDialogBuilder builder;
    public final int kind;

    public DismissHandler(TrackDialogBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        builder.onDismiss.invoke();
    }
}
