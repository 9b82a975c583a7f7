/*
 * Base class for the app's diffing adapters over Object items and BaseViewHolder rows; it copies
 * the current list into a holder that outside code can read.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import java.util.Collections;
import java.util.List;

/**
 * The app's diffing list adapters: androidx's ListAdapter over the app's row holders, with the
 * item lookup open to the rows' click handlers and the shown list kept in {@link #listHolder}.
 */
public abstract class ListAdapter2 extends ListAdapter<Object, BaseViewHolder> {
    /** The list on screen now, as the differ last handed it on. */
    public final ListHolder listHolder = new ListHolder();

    protected ListAdapter2(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }

    @Override
    public Object getItem(int position) {
        // Widens ListAdapter's protected getItem to public; the result is the same.
        return super.getItem(position);
    }

    @Override
    public void onCurrentListChanged(List<Object> previousList, List<Object> currentList) {
        // Called after the differ commits a list, so items and getItem agree. The holder stays
        // empty until the first list is submitted.
        listHolder.items = currentList;
    }

    /** Holds the adapter's current list. */
    public static final class ListHolder {
        public List<Object> items = Collections.emptyList();
    }
}
