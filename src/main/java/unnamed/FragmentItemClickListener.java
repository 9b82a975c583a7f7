/*
 * Turns a tap in the category chooser's list into the view model's selected group, then closes the
 * dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.android.vending.fragments.CategorySelectionFragment;

/** A category picked in the chooser dialog becomes the playlist's selected group, and the dialog closes. */
public final class FragmentItemClickListener implements AdapterView.OnItemClickListener {
    private final CategorySelectionFragment fragment;

    public FragmentItemClickListener(CategorySelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items must be Strings or this cast throws; the group is set before the
        // dialog is dismissed.
        fragment.getViewModel().selectGroup((String) parent.getItemAtPosition(position));
        fragment.dismiss();
    }
}
