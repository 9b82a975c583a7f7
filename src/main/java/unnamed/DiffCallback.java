/*
 * A DiffUtil item callback that compares list items with equals, except for live events, which
 * match by id.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/** The list adapters' item comparison; kind 3 compares live events, which are the same item when their ids match. */
public final class DiffCallback extends DiffUtil.ItemCallback<Object> {
    private final int kind;

    public DiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        if (kind == 3 && oldItem instanceof EventItem2 && newItem instanceof EventItem2) {
            // Matching ids make DiffUtil treat a changed event as an update in place rather than
            // as a removal and an insert.
            return ((EventItem2) oldItem).id == ((EventItem2) newItem).id;
        }
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
