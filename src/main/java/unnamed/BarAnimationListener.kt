/*
 * Copies each animation frame's value onto the bottom bar: kind 0 moves the indicator's left
 * position (a Float), and any other kind sets the active item colour (an Int).
 */
package unnamed

import android.animation.ValueAnimator

import me.ibrahimsn.lib.SmoothBottomBar

class BarAnimationListener(
    val bar: SmoothBottomBar,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val raw = animation.animatedValue
                bar.indicatorLeft = raw as Float
            }
            else -> {
                val raw = animation.animatedValue
                bar.activeItemColor = raw as Int
            }
        }
    }
}
