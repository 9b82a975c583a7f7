package unnamed

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.android.vending.activities.MainActivity
import com.android.vending.fragments.PlaylistsFragment
import com.calrolin.sports.R

/**
 * Three-argument callbacks selected by [kind]:
 *
 * - 0: passes the error to a [Dispatcher2]
 * - 1: applies bottom insets to a view of [MainActivity]
 * - 2: clears the owner of a [LockHolder] and unlocks it
 * - 3: applies insets to the margins of a view of [PlaylistsFragment]
 * - else: releases a [PermitPool]
 */
class InsetsLayoutAction(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * [waiter] is not kept; only [lock] is stored as the receiver.
     */
    constructor(lock: LockHolder, waiter: LockWaiter) : this(lock, 2)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                (receiver as Dispatcher2).invoke(p1 as Throwable)
                return Unit
            }
            1 -> {
                val view = p1 as View
                val top2 = p2 as Message2
                val top = p3 as Message2
                // When the second inset's bottom exceeds the first's, padding and background are
                // both dropped; otherwise the first inset's bottom becomes the padding and the
                // blur backdrop is drawn.
                val paddingBottom = if (top.bottom > top2.bottom) {
                    0
                } else {
                    top2.bottom
                }
                view.setPadding(0, 0, 0, paddingBottom)
                val activity = receiver as MainActivity
                view.background = if (top.bottom > top2.bottom) {
                    null
                } else {
                    activity.getDrawable(R.drawable.bottom_blur_back)
                }
                activity.binding.overlayLayout.setBottomOverlayHeight(view.height)
                return Unit
            }
            2 -> {
                val lock = receiver as LockHolder
                // The owner is cleared first, then the lock is released with no owner token.
                LockHolder.owner.set(lock, null)
                lock.unlock(null)
                return Unit
            }
            3 -> {
                val view = p1 as View
                val top2 = p2 as Message2
                val top = p3 as Message2
                val fragment = receiver as PlaylistsFragment
                // The extra inset applies only when the second inset's bottom is zero or less.
                // Example: bottoms 40 and 0 give 40 plus the nav height plus the dimension.
                val marginBottom = if (top.bottom <= 0) {
                    top2.bottom
                } else {
                    0
                }
                val lp = view.layoutParams as ConstraintLayout.LayoutParams
                lp.apply {
                    bottomMargin =
                        marginBottom + fragment.requireActivity().findViewById<View>(R.id.bottom_nav).height + fragment.resources
                        .getDimensionPixelSize(R.dimen._15sdp)
                    leftMargin = top2.left
                }
                // Assigning layoutParams back makes the view pick up the changed margins.
                view.layoutParams = lp
                return Unit
            }
            else -> {
                (receiver as PermitPool).release()
                return Unit
            }
        }
    }
}
