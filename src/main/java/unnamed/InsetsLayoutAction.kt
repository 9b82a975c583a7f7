/*
 * Applies window-inset values to a view, where receiver is the host screen and kind selects the
 * layout rule. invoke gets the view and two Insets objects and compares their bottoms. Kind 1
 * switches between bottom padding with a blurred background and no padding with no background,
 * then gives the view's height to the activity's overlay. Every other kind sets the view's bottom
 * margin to clear the bottom navigation bar plus a fixed dimension, and copies the left inset into
 * the left margin.
 */
package unnamed

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.fragment.app.Fragment

import com.android.vending.activities.MainActivity
import com.android.vending.fragments.PlaylistsFragment
import com.calrolin.sports.R

/**
 * Inset callbacks (view, system bars, keyboard) selected by [kind]:
 *
 * - 1: applies bottom insets to a view of [MainActivity]
 * - 3: applies insets to the margins of a view of [PlaylistsFragment] or [com.android.vending.fragments.NotificationsFragment]
 */
class InsetsLayoutAction(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            1 -> {
                val view = p1 as View
                val top2 = p2 as Insets
                val top = p3 as Insets
                // Example: with a third-argument bottom of 300 and a second of 48, the padding is
                // 0. With 0 and 48, the padding is 48.
                val paddingBottom = if (top.bottom > top2.bottom) {
                    0
                } else {
                    top2.bottom
                }
                view.setPadding(0, 0, 0, paddingBottom)
                val activity = receiver as MainActivity
                // The same comparison decides the background, so the blur shows only when the
                // bottom padding is applied.
                view.background = if (top.bottom > top2.bottom) {
                    null
                } else {
                    activity.getDrawable(R.drawable.bottom_blur_back)
                }
                activity.binding.overlayLayout.setBottomOverlayHeight(view.height)
                return Unit
            }
            else -> {
                val view = p1 as View
                val top2 = p2 as Insets
                val top = p3 as Insets
                val fragment = receiver as Fragment
                // Only a third-argument bottom of 0 or less uses the second bottom, for example 0
                // and 48 gives 48, and any positive value gives 0.
                val marginBottom = if (top.bottom <= 0) {
                    top2.bottom
                } else {
                    0
                }
                val lp = view.layoutParams as ConstraintLayout.LayoutParams
                lp.apply {
                    // requireActivity throws if the fragment is detached, and the !! throws if
                    // bottom_nav is missing from the activity.
                    bottomMargin =
                        marginBottom + fragment.requireActivity().findViewById<View>(R.id.bottom_nav)!!.height + fragment.resources
                        .getDimensionPixelSize(R.dimen._15sdp)
                    leftMargin = top2.left
                }
                // Assigning the params back makes the view request a layout with the new margins.
                view.layoutParams = lp
                return Unit
            }
        }
    }
}
