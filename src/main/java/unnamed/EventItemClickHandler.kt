/*
 * A click listener that looks up the tapped card's event in the adapter and launches its stream.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A tap on an event card hands the event's stream to the adapter's listener. */
class EventItemClickHandler(private val holder: EventItemViewHolder, private val adapter: EventAdapter) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.bindingAdapterPosition
        // NO_POSITION means the card is no longer bound, for example while it is being removed, so
        // the tap is ignored.
        if (position == RecyclerView.NO_POSITION) return
        val item = adapter.getItem(position) as EventItem2
        adapter.listener.launch(item, item.url, item.id, null, item.title)
    }
}
