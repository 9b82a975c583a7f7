/*
 * Runs WebActivity's countdown on the activity's lifecycleScope, so it is cancelled with the
 * activity and updates views on the main thread; only a countdown that reaches zero sets
 * finishResult before finishing.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.android.vending.activities.WebActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * WebActivity's page timer: with a showTime of n seconds the close button counts n-1 down to 0,
 * then the page closes with RESULT_OK (the unlock step's reward); leaving earlier gives RESULT_CANCELED.
 * Without a showTime the back button shows at once, the close box hides, and the page stays until the user leaves.
 */
object WebPageTimer {
    @JvmStatic
    fun start(activity: WebActivity) {
        val binding = activity.binding
        if (activity.showTime <= 0) {
            binding.backButton.visibility = android.view.View.VISIBLE
            binding.closeButton.visibility = android.view.View.GONE // no timer: nothing to close with
            return
        }
        // Example: showTime 3 shows 3, then 2, 1 and 0 a second apart, so the page closes about 3
        // s after the timer starts.
        binding.timeText.text = "${activity.showTime}"
        activity.lifecycleScope.launch {
            var remaining = activity.showTime
            while (remaining > 0) {
                delay(1000L)
                remaining--
                binding.timeText.text = "$remaining"
            }
            activity.finishResult = true
            binding.timeText.text = "X"
            binding.closeButton.setOnClickListener(WebClickListener(activity, 2))
            activity.finish()
        }
    }
}
