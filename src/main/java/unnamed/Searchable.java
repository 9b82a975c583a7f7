/*
 * The preferred hook: QueryTextListener tries it before QueryListener.
 */
package unnamed;

/** A screen whose list follows the search text of the toolbar (Home, Playlist). */
public interface Searchable {
    void search(String query);
}
