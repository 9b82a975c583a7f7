/*
 * Shows categories as cards and passes the tapped one to the callback. Each holder's click
 * listener is set once, at creation, and looks up its item at click time.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.calrolin.sports.databinding.CatItemBinding

/** The category grid: each category's title; a tap hands the category to [onClick]. */
class CategoryAdapter(private val onClick: (Any) -> Any?) : ListAdapter<Cat, CategoryAdapter.Holder>(Diff) {
    class Holder(val binding: CatItemBinding) : BaseViewHolder(binding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(CatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.binding.rootView.setOnClickListener {
            // A holder whose position is gone, such as during removal, ignores the tap.
            if (holder.bindingAdapterPosition >= 0) onClick(getItem(holder.bindingAdapterPosition))
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.catName.setSafeText(item.title)
    }

    private object Diff : DiffUtil.ItemCallback<Cat>() {
        /**
         * Identity is the title, so two categories with the same title count as the same item.
         */
        override fun areItemsTheSame(old: Cat, new: Cat) = old.title == new.title
        override fun areContentsTheSame(old: Cat, new: Cat) = old == new
    }
}
