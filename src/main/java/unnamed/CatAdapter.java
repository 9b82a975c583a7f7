/*
 * Lists the user's M3U playlists in the playlists fragment, and submitted lists are diffed by
 * playlist id. Each holder gets this adapter, through which CatClickListener reaches the fragment
 * and the current list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.android.vending.fragments.PlaylistsFragment;
import com.android.vending.models.M3UPlaylist;
import com.calrolin.sports.databinding.CatItemBinding;

/** The user's playlists as cards: the title, an edit button and a tap that opens the playlist. */
public final class CatAdapter extends ListAdapter<M3UPlaylist, CatViewHolder> {
    public final PlaylistsFragment fragment;

    public CatAdapter(PlaylistsFragment fragment) {
        super(new DiffUtil.ItemCallback<M3UPlaylist>() {
            @Override
            public boolean areItemsTheSame(M3UPlaylist oldItem, M3UPlaylist newItem) {
                // Items match by id, null-safe, so a changed playlist with the same id keeps its
                // card and is rebound rather than replaced.
                return java.util.Objects.equals(oldItem.getId(), newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(M3UPlaylist oldItem, M3UPlaylist newItem) {
                // Contents compare with the playlist's equals, and any difference rebinds the
                // card.
                return oldItem.equals(newItem);
            }
        });
        this.fragment = fragment;
    }

    @Override
    public CatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CatViewHolder(this, CatItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(CatViewHolder holder, int position) {
        // Only the title is bound here.
        holder.binding.catName.setText(getItem(position).getTitle());
    }
}
