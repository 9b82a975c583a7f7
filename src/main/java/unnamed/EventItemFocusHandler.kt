/*
 * Grows the holder's whole card by 5% over 150 ms when it gains focus, and shrinks it back to full
 * size when it loses focus.
 */
package unnamed

import android.view.View

/** On TV the focused event card is drawn a little larger, so the D-pad position shows. */
class EventItemFocusHandler(private val holder: EventItemViewHolder) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val scale = if (hasFocus) 1.05f else 1f
        holder.itemView.animate().scaleX(scale).scaleY(scale).setDuration(150).start()
    }
}
