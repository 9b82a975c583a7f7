/*
 * Filters an ArrayAdapter's entries as the user types or submits in a SearchView.
 */
package unnamed;

import android.widget.ArrayAdapter;

import androidx.appcompat.widget.SearchView;

/** The category chooser's search box: the list shows only the entries that match the typed text. */
public final class SearchTextListener implements SearchView.OnQueryTextListener {
    private final ArrayAdapter<?> adapter;

    public SearchTextListener(ArrayAdapter<?> adapter, int kind) {
        this.adapter = adapter;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit and change do the same thing. The adapter's Filter runs asynchronously, and an
        // empty query brings back every entry.
        adapter.getFilter().filter(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        adapter.getFilter().filter(newText);
        return true;
    }
}
