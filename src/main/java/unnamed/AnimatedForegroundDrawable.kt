/*
 * Draws a rounded stroke that uses the card's corner radius, and pulses its alpha with a
 * ValueAnimator that invalidates the drawable on each frame. start and stop drive the animator,
 * while setAlpha and setColorFilter act on the one shared paint.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.calrolin.sports.R

/** An event card's foreground: an accent border that pulses while started. */
class AnimatedForegroundDrawable(holder: EventItemViewHolder) : Drawable(), Animatable {
    private val card = holder.binding.rootView
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // Two dp in pixels: at a density of 3 the stroke is 6 px.
        strokeWidth = 2 * card.resources.displayMetrics.density
        color = ContextCompat.getColor(card.context, R.color.accent)
    }
    /**
     * Alpha runs from 48 to 255 over 900 ms and then back, forever. One full pulse takes 1800 ms,
     * and the border never fully fades.
     */
    private val animator = ValueAnimator.ofInt(48, 255).apply {
        duration = 900
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            paint.alpha = it.animatedValue as Int
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        // The stroke is centred on the path, so insetting by half its width keeps it inside
        // bounds: a 6 px stroke gets a 3 px inset.
        val inset = paint.strokeWidth / 2
        val rect = RectF(bounds).apply { inset(inset, inset) }
        canvas.drawRoundRect(rect, card.radius, card.radius, paint)
    }

    override fun start() {
        if (!animator.isRunning) animator.start()
    }

    override fun stop() = animator.cancel()

    override fun isRunning() = animator.isRunning

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
