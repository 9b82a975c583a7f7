/*
 * The fallback hook: QueryTextListener calls it only for a fragment that is not Searchable.
 */
package unnamed;

/** A screen whose list follows the search text of the toolbar (Categories, Channels). */
public interface QueryListener {
    void onQueryChanged(String query);
}
