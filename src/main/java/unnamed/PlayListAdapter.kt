/*
 * Listeners are attached once per holder in onCreateViewHolder, and each tap looks up the item at
 * the holder's current position, so recycled rows report their current item. Items are typed Any
 * but must be StreamItem, because binding and Diff cast them.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import coil.load
import com.calrolin.sports.databinding.PlaylistItemBinding

/** A playlist's streams in the player's related list: logo and name; a tap plays one, a long press (if given) hands it on. */
class PlayListAdapter(
    private val onLongClick: ((Any) -> Unit)?,
    private val onClick: (Any) -> Unit,
) : ListAdapter<Any, PlayListAdapter.Holder>(Diff) {
    class Holder(val binding: PlaylistItemBinding) : BaseViewHolder(binding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(PlaylistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.binding.rootView.setOnClickListener {
            // bindingAdapterPosition is NO_POSITION (-1) while the row's position is unknown, such
            // as during its removal, and such taps are dropped.
            if (holder.bindingAdapterPosition >= 0) onClick(getItem(holder.bindingAdapterPosition))
        }
        onLongClick?.let { longClick ->
            holder.binding.rootView.setOnLongClickListener {
                if (holder.bindingAdapterPosition >= 0) longClick(getItem(holder.bindingAdapterPosition))
                // Returning true consumes the long press, so no click follows it.
                true
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position) as StreamItem
        holder.binding.titlePlaylistItem.text = item.name
        // Coil loads the logo into the image view asynchronously.
        holder.binding.channelImg.load(item.logoUrl)
    }

    private object Diff : DiffUtil.ItemCallback<Any>() {
        /**
         * Rows are matched by stream URL, so two items that share a URL count as the same row.
         */
        override fun areItemsTheSame(old: Any, new: Any) = (old as StreamItem).url == (new as StreamItem).url
        override fun areContentsTheSame(old: Any, new: Any) = old == new
    }
}
