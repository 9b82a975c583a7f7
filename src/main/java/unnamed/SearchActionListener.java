/*
 * Action-expand listener for the toolbar's search item that lets the item expand and collapse
 * freely.
 */
package unnamed;

import android.view.MenuItem;

import com.android.vending.activities.MainActivity;

/** The toolbar's search item: it may expand, and collapsing it clears the search. */
public final class SearchActionListener implements MenuItem.OnActionExpandListener {
    public final MainActivity activity;

    public SearchActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // Collapsing sends an empty query through a fresh QueryTextListener, so the visible
        // fragment gets it just as if the text had been erased. Returning true lets the item
        // collapse.
        new QueryTextListener(29, (androidx.appcompat.widget.SearchView) item.getActionView(), activity).onQueryTextChange("");
        return true;
    }
}
