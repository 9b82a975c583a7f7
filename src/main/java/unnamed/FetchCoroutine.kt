package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending block that hands the given attempt to the call runner of
 * either a [CallRunnerViewModel] (variant 0) or a [ConfigManager].
 */
class FetchCoroutine(
    private val source: ViewModel,
    private val attempt: Int,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // The casts are unchecked: variant 0 needs a CallRunnerViewModel and any other
                // variant a ConfigManager, otherwise a ClassCastException is thrown.
                val b = (source as CallRunnerViewModel).runner
                SuspendedCallRunner.awaitItem(b, attempt)
            }

            else -> {
                val d = (source as ConfigManager).configFetcher
                SuspendedCallRunner.awaitItem(d, attempt)
            }
        }
    }
}
