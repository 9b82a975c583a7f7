/*
 * Callbacks for changes to a set of SelectionItems; by default a changed item is reported like an
 * added one.
 */
package unnamed;

public interface SelectionListener {
    void onCleared();

    void onFinished();

    void onItemAdded(SelectionItem item);

    default void onItemChanged(SelectionItem item) {
        onItemAdded(item);
    }

    void onItemSelected(SelectionItem item);

    void onItemRemoved(SelectionItem item);
}
