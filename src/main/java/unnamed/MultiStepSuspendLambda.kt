package unnamed

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.android.vending.activities.MainActivity
import com.android.vending.activities.WebActivity
import com.calrolin.sports.databinding.CustomAdFullBinding
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Several suspend lambda bodies sharing one class: [caseId] selects the body to run.
 * Case 1 is the full-screen ad countdown, case 0 its body; any other case is the web page timer.
 */
class MultiStepSuspendLambda : suspend (CoroutineScope) -> Unit {
    /**
     * Fixed for each instance, so every run runs the same body.
     */
    val caseId: Int
    var firstArg: Any? = null
    var secondArg: Any? = null
    val thirdArg: Any?
    var scopeOrValue: Any? = null

    constructor(config: ChannelRule, activity: MainActivity, binding: CustomAdFullBinding, closeAction: FullAdCallback, completion: Continuation<*>?) {
        caseId = 1
        scopeOrValue = config
        firstArg = activity
        secondArg = binding
        thirdArg = closeAction
    }

    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, id: Int) {
        caseId = id
        firstArg = first
        secondArg = second
        thirdArg = third
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                // Counts the ad timer down once a second, then lets the ad be closed.
                val closeAction = thirdArg as FullAdCallback
                val remaining = firstArg as Ref.IntRef
                val binding = secondArg as CustomAdFullBinding
                val timer: TextView = binding.timeText
                // Stops before the first wait when the count is already 0 or below, or
                // when the scope is no longer active. With a count of 3, the
                // timer shows 2, 1 and 0 over three waits, then X.
                while (scope.isActive && remaining.element > 0) {
                    delay(1000L)
                    remaining.element--
                    timer.text = "${remaining.element}"
                }
                // Reached both when the count runs out and when the scope is no longer active. The close
                // action is invoked at once, besides being wired to the button.
                timer.text = "X"
                binding.closeButton.setOnClickListener(ButtonListener(closeAction, 1))
                closeAction.invoke()
            }
            1 -> {
                // Runs the ad countdown while the activity is resumed.
                val activity = firstArg as MainActivity
                val binding = secondArg as CustomAdFullBinding
                val closeAction = thirdArg as FullAdCallback
                // A new counter for each run, so every run starts from countdownSeconds rather
                // than where an earlier run stopped.
                val remaining = Ref.IntRef()
                remaining.element = (scopeOrValue as ChannelRule).duration
                // The case 0 body, built with no completion of its own.
                val countdown = MultiStepSuspendLambda(remaining, binding, closeAction, null, 0)
                activity.repeatOnLifecycle(Lifecycle.State.RESUMED, countdown)
            }
            // Counts the web page timer down once a second, then closes the activity.
            else -> WebPageTimer.start(thirdArg as WebActivity)
        }
    }
}
