/*
 * An item-click handler for a dialog list. It passes the clicked position to the configured click
 * listener, then closes the dialog unless the list is single-choice.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener
{
    public final AlertParams params;
    public final AlertController controller;
    
    public DialogItemClickListener(final AlertParams params, final AlertController controller) {
        this.params = params;
        this.controller = controller;
    }
    
    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int n, final long n2) {
        final DialogInterface.OnClickListener onClickListener = this.params.onClickListener;
        onClickListener.onClick(this.controller.dialog, n);
        // A single-choice list keeps the dialog open after a pick; every other list dismisses it.
        if (this.params.isSingleChoice) {
            return;
        }
        this.controller.dialog.dismiss();
    }
}
