/*
 * ListAdapter for Home's category row. FilterOption lists are diffed off the main thread, and each
 * entry's count and name are bound to an EventCatItem row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calrolin.sports.databinding.EventCatItemBinding

/** Home's row of event categories, each with its number of events. */
class RecyclerAdapter : ListAdapter<FilterOption, RecyclerAdapter.Holder>(Diff) {
    class Holder(val binding: EventCatItemBinding) : RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(EventCatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.catItemCount.text = item.count.toString()
        /**
         * The name is set only as the content description, which accessibility services read out.
         */
        holder.binding.rootView.contentDescription = item.name
    }

    private object Diff : DiffUtil.ItemCallback<FilterOption>() {
        /**
         * Items are identified by name, so two options that share a name count as one item. Their
         * contents are then compared with equals.
         */
        override fun areItemsTheSame(old: FilterOption, new: FilterOption) = old.name == new.name
        override fun areContentsTheSame(old: FilterOption, new: FilterOption) = old == new
    }
}
