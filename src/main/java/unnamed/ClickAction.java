/*
 * One click listener serving two screens, chosen by kind. Kind 9 clears the notifications
 * fragment's view model; any other kind reloads Home's view model, so the held fragment must match
 * the kind.
 */
package unnamed;

import android.view.View;

import com.android.vending.fragments.HomeFragment;
import com.android.vending.fragments.NotificationsFragment;

/** Kind 7: Home's retry button loads the events again; kind 9: the notifications' clear button deletes them all. */
public final class ClickAction implements View.OnClickListener {
    private final Object fragment;
    private final int kind;

    public ClickAction(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A fragment that does not match the kind fails its cast with ClassCastException.
        if (kind == 9) {
            ((NotificationsViewModel) ((NotificationsFragment) fragment).viewModel.getValue()).clear();
        } else {
            ((HomeFragment) fragment).getViewModel().load();
        }
    }
}
