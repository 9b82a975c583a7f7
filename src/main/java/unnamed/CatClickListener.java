/*
 * Looks up the clicked card's playlist in the adapter's current list at click time, then edits or
 * opens it according to kind.
 */
package unnamed;

import android.view.View;

import com.android.vending.models.M3UPlaylist;

/** A playlist card's clicks: kind 0 the edit button (the details dialog), 1 the card (opens the playlist). */
public final class CatClickListener implements View.OnClickListener {
    private final CatAdapter adapter;
    private final CatViewHolder holder;
    private final int kind;

    public CatClickListener(CatAdapter adapter, CatViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, given while the card is not bound to a position, such as
        // during removal.
        if (position == -1)
            return;
        M3UPlaylist playlist = adapter.getCurrentList().get(position);
        // Any kind other than 0 opens the playlist.
        if (kind == 0)
            adapter.fragment.showPlaylistDialog(false, playlist);
        else
            new TaskInvoker(13, adapter.fragment, playlist).invoke();
    }
}
