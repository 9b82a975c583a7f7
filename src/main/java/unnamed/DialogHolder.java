/*
 * A plain AlertDialog subclass that adds nothing beyond its context constructor.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The app's plain dialog around one content view (RangeFactory.createDialog). */
public class DialogHolder extends AlertDialog {
    public DialogHolder(Context context) {
        super(context);
    }
}
