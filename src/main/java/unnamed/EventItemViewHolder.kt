package unnamed

import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.calrolin.sports.R
import com.calrolin.sports.databinding.EventItemBinding
import java.util.Locale

class EventItemViewHolder(adapter: EventAdapter, val binding: EventItemBinding) :
    BaseViewHolder(binding.rootCard) {

    companion object {
        /**
         * Hours appear only once a full hour remains, and the sub-second remainder is dropped. For
         * example, 3,725,000 ms gives "1:02:05" and 125,000 ms gives "02:05".
         */
        fun formatTime(millis: Long): String {
            val totalSeconds = millis / 1000
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds % 3600) / 60
            val seconds = totalSeconds % 60
            return if (hours > 0) String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
            else String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }
    }

    var isLastItem = false
    var countDownTimer: CountDownTimer? = null
    val lazyStyle      = lazy { EventItemViewStyle() }
    val lazyClick      = lazy { EventItemClickManager(this) }
    val foreground: Drawable? = binding.rootCard.foreground

    init {
        val rowView = binding.rootCard
        // Margin removal and the focus handler apply only when dateFormatLazy is true. The click
        // handler is attached in both cases.
        if (adapter.dateFormatLazy.value) {
            rowView.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = 0 }
            rowView.onFocusChangeListener = EventItemFocusHandler(this)
        }
        rowView.setOnClickListener(EventItemClickHandler(this, adapter))
    }

    fun updateCountdown(startTime: Long, endTime: Long) {
        val millisUntilStart = startTime - System.currentTimeMillis()
        // A start time at or before now never starts a timer and shows the ended text straight
        // away.
        if (millisUntilStart > 0) {
            binding.dateView.visibility = View.GONE
            binding.liveAnimView.visibility = View.VISIBLE
            // Cancel the previous timer before replacing it, so a rebound holder never has two
            // timers writing to the same views.
            countDownTimer?.cancel()
            countDownTimer = EventCountdownTimer(millisUntilStart, startTime, endTime, this).start()
        } else {
            binding.dateView.visibility = View.VISIBLE
            binding.liveAnimView.visibility = View.GONE
            binding.statusTxt.setText(R.string.match_ended)
        }
    }
}
