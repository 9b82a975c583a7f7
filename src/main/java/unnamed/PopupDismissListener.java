/*
 * Passes a popup window's dismiss callback straight to the held helper's onPopupDismissed, with no
 * other work.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupMenuHelper_v13 helper;

    public PopupDismissListener(PopupMenuHelper_v13 helper) {
        this.helper = helper;
    }

    @Override
    public final void onDismiss() {
        this.helper.onPopupDismissed();
    }
}
