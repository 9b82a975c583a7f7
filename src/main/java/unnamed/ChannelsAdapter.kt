/*
 * Renders two kinds of item in one list, playlist channels and sports channels (EventItem2), both
 * as logo cards. Click listeners are set once per holder and find their item at click time. A
 * long-press listener exists only when a long-press callback was given.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import coil.load
import com.android.vending.models.PlaylistItem
import com.calrolin.sports.databinding.ChannelItemBinding

/** The sports channels (channels screen and the player's related list): each shows its logo; a tap plays it. */
class ChannelsAdapter(
    private val onClick: (Any) -> Unit,
    private val onLongClick: ((Any) -> Unit)?,
) : ListAdapter<Any, ChannelsAdapter.Holder>(Diff) {
    class Holder(val binding: ChannelItemBinding) : BaseViewHolder(binding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ChannelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = Holder(binding)
        binding.rootView.setOnClickListener {
            // A holder that is no longer at a position ignores the click.
            if (holder.bindingAdapterPosition >= 0) onClick(getItem(holder.bindingAdapterPosition))
        }
        onLongClick?.let { longClick ->
            binding.rootView.setOnLongClickListener {
                if (holder.bindingAdapterPosition >= 0) longClick(getItem(holder.bindingAdapterPosition))
                // Returning true consumes the long press, so no click follows it.
                true
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val image = holder.binding.channelImage
        val channel = getItem(position)
        if (channel is PlaylistItem) {
            // A playlist's channel: its logo, ringed when it is a favourite.
            image.contentDescription = channel.name
            image.borderColor = image.context.getColor(android.R.color.holo_orange_light)
            // 3 dp converted to pixels and truncated, so at density 2.75 the ring is 8 px.
            // Non-favourites reset it to 0, since a reused view may still carry a ring.
            image.borderWidth = if (channel.isFav) (3 * image.resources.displayMetrics.density).toInt() else 0
            image.load(channel.logo)
            return
        }
        // Any item that is not a PlaylistItem is taken as an EventItem2.
        val item = channel as EventItem2
        image.contentDescription = item.title
        image.load(item.logo)
    }

    private object Diff : DiffUtil.ItemCallback<Any>() {
        /**
         * Both checks use equals, so a changed item counts as a different one and is replaced
         * rather than rebound.
         */
        override fun areItemsTheSame(old: Any, new: Any) = old == new
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(old: Any, new: Any) = old == new
    }
}
