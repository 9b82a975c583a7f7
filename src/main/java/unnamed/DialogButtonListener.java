package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * The close, cancel, later and OK buttons of the main screen's dialogs: each closes its dialog. kind
 * names the button (1 later and 2 close of the start alert, 3 close and 4 cancel of the stream dialog,
 * 5 OK of the copyright dialog, 6 cancel and 7 OK of the toggle dialog).
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogButtonListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
