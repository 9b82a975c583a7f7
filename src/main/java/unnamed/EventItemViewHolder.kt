package unnamed

import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.calrolin.sports.R
import com.calrolin.sports.databinding.EventItemBinding
import java.text.SimpleDateFormat
import java.util.Locale

class EventItemViewHolder(adapter: EventAdapter, @JvmField val binding: EventItemBinding) :
    BaseViewHolder(binding.rootView) {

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

    @JvmField var isLastItem = false
    @JvmField var countDownTimer: CountDownTimer? = null
    @JvmField val lazyStyle = LazyValue(LazyMode.NONE) { SimpleDateFormat("yyyy/MM/dd HH:mm:ss Z", Locale.getDefault()) }
    @JvmField val lazyClick = LazyValue(LazyMode.NONE) { AnimatedForegroundDrawable(this) }
    @JvmField val defaultForeground: Drawable? = binding.rootView.foreground

    init {
        val rowView = binding.rootView
        // Margin removal and the focus handler apply only on TV. The click handler is attached in
        // both cases.
        if (RangeFactory.isTv(rowView.context)) {
            rowView.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = 0 }
            rowView.onFocusChangeListener = EventItemFocusHandler(this)
        }
        rowView.setOnClickListener(EventItemClickHandler(this, adapter))
    }

    /** A started event: live (with a timer to its end) until [endTime], ended after it. */
    fun updateCountdown(endTime: Long, startTime: Long) {
        val millisUntilEnd = endTime - System.currentTimeMillis()
        // An end time at or before now never starts a timer and shows the ended text straight
        // away.
        if (millisUntilEnd > 0) {
            binding.dateView.visibility = View.GONE
            binding.liveAnimView.visibility = View.VISIBLE
            // Cancel the previous timer before replacing it, so a rebound holder never has two
            // timers writing to the same views.
            countDownTimer?.cancel()
            countDownTimer = EventCountdownTimer(millisUntilEnd, endTime, startTime, this).start()
        } else {
            binding.dateView.visibility = View.VISIBLE
            binding.liveAnimView.visibility = View.GONE
            binding.statusTxt.setText(R.string.match_ended)
        }
    }
}
