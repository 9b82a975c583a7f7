/*
 * Picks the DAO according to variant, then suspends on SuspendedCallRunner.markViewed with the
 * current continuation.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending block that hands the given notification id to the call runner of
 * either a [NotificationsViewModel] (variant 0) or a [ConfigManager]: the notification with that id
 * is marked as viewed.
 */
class MarkViewedCoroutine(
    private val source: ViewModel,
    private val notificationId: Int,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Every non-zero variant takes the ConfigManager branch.
        when (variant) {
            0 -> {
                // The casts are unchecked: variant 0 needs a NotificationsViewModel and any other
                // variant a ConfigManager, otherwise a ClassCastException is thrown.
                val dao = (source as NotificationsViewModel).dao
                // suspendCoroutineUninterceptedOrReturn passes this coroutine's continuation to
                // markViewed. markViewed returns either the result or the suspension marker, and
                // that decides whether this call finishes at once or waits to be resumed.
                suspendCoroutineUninterceptedOrReturn { SuspendedCallRunner.markViewed(dao, notificationId, it) }
            }

            else -> {
                val dao = (source as ConfigManager).notificationDao
                suspendCoroutineUninterceptedOrReturn { SuspendedCallRunner.markViewed(dao, notificationId, it) }
            }
        }
    }
}
