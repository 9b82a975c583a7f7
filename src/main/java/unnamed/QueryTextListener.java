/*
 * Routes SearchView text to whatever fragment the nav host shows at that moment, so one listener
 * serves every screen.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.android.vending.activities.MainActivity;

/** Hands the search text of the toolbar's (or TV's) SearchView to the visible fragment. */
public final class QueryTextListener implements SearchView.OnQueryTextListener {
    public final int kind;
    public final SearchView searchView;
    public final MainActivity activity;

    public QueryTextListener(int kind, SearchView searchView, MainActivity activity) {
        this.kind = kind;
        this.searchView = searchView;
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A submit is applied like a change, and then focus leaves the search box. Returning true
        // marks the event as handled.
        onQueryTextChange(query);
        searchView.clearFocus();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Searchable is checked before QueryListener, so a fragment that implements both only gets
        // search(). Any other fragment, or no fragment, ignores the text.
        Fragment fragment = activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
        if (fragment instanceof Searchable) {
            ((Searchable) fragment).search(newText);
        } else if (fragment instanceof QueryListener) {
            ((QueryListener) fragment).onQueryChanged(newText);
        }
        return true;
    }
}
