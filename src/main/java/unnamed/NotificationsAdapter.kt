/*
 * ListAdapter compares each submitted list with the previous one through Diff, off the main
 * thread, and then rebinds only the rows that changed.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.android.vending.models.Notification
import com.calrolin.sports.databinding.NotItemBinding

/** Rows of the notifications list: title, content, date, and the unread mark. */
class NotificationsAdapter : ListAdapter<Notification, NotificationsAdapter.Holder>(Diff) {
    class Holder(val binding: NotItemBinding) : RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(NotItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.title.text = item.title
        holder.binding.content.text = item.body
        holder.binding.date.text = item.date
        /**
         * The unread mark shows only for notifications not yet viewed; GONE also frees the space
         * it takes in the row.
         */
        holder.binding.read.visibility = if (item.isViewed) View.GONE else View.VISIBLE
    }

    private object Diff : DiffUtil.ItemCallback<Notification>() {
        /**
         * Rows are matched by id. A matched row whose Notification.equals reports a difference is
         * updated in place rather than removed and added again.
         */
        override fun areItemsTheSame(old: Notification, new: Notification) = old.id == new.id
        override fun areContentsTheSame(old: Notification, new: Notification) = old == new
    }
}
