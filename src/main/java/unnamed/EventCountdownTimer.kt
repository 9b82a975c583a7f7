/*
 * A one-second countdown that writes the remaining time into the card's status text and hands
 * control back to the holder when it runs out.
 */
package unnamed

import android.os.CountDownTimer
import com.calrolin.sports.R

/**
 * An event card's timer: before [start] it shows the time left to the start, while live the time
 * left to [end]; when it runs out the holder moves the card on (live, then ended).
 */
class EventCountdownTimer(
    millisInFuture: Long,
    private val end: Long,
    private val start: Long,
    private val holder: EventItemViewHolder,
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val status = holder.binding.statusTxt
        val left = EventItemViewHolder.formatTime(millisUntilFinished)
        // Before the start, the text is starts_in with the time left, and after the start it is
        // just the time left.
        status.text = if (System.currentTimeMillis() < start) status.context.getString(R.string.starts_in, left) else left
    }

    override fun onFinish() {
        holder.updateCountdown(end, start)
    }
}
