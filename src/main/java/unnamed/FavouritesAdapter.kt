/*
 * Shows favourite channels in a diffing list and passes the item of a tapped or long-pressed row
 * to one of the two callbacks given to the adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import coil.load
import com.android.vending.models.PlaylistItem
import com.calrolin.sports.databinding.PlaylistItemBinding

/** The favourite channels: logo and name; a tap plays one, a long press removes it from the favourites. */
class FavouritesAdapter(
    private val onPlay: (PlaylistItem) -> Any?,
    private val onRemove: (PlaylistItem) -> Any?,
) : ListAdapter<PlaylistItem, FavouritesAdapter.Holder>(Diff) {
    class Holder(val binding: PlaylistItemBinding) : BaseViewHolder(binding.rootView)

    /**
     * The listeners are set once per holder and look up the item when the click happens, so a
     * recycled row acts on the item it shows now.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(PlaylistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.binding.rootView.setOnClickListener {
            // bindingAdapterPosition is negative when the holder has no position in the adapter,
            // and such clicks are dropped.
            if (holder.bindingAdapterPosition >= 0) onPlay(getItem(holder.bindingAdapterPosition))
        }
        holder.binding.rootView.setOnLongClickListener {
            if (holder.bindingAdapterPosition >= 0) onRemove(getItem(holder.bindingAdapterPosition))
            // Returning true consumes the long press, so no tap follows it.
            true
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.titlePlaylistItem.text = item.name
        holder.binding.channelImg.load(item.logo)
    }

    private object Diff : DiffUtil.ItemCallback<PlaylistItem>() {
        /**
         * Rows count as the same channel when their links match; the equality check then decides
         * whether the row is bound again.
         */
        override fun areItemsTheSame(old: PlaylistItem, new: PlaylistItem) = old.link == new.link
        override fun areContentsTheSame(old: PlaylistItem, new: PlaylistItem) = old == new
    }
}
