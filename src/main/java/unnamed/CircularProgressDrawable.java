/*
 * Draws a rounded rectangle with an optional solid fill and a stroke. The stroke is painted with a
 * rotating sweep gradient whose alpha pulses, and both motions are computed from elapsedMs. start
 * and stop post and remove frameCallback on the Choreographer, and setVisible calls them, so the
 * animation follows the drawable's visibility. start back-dates startTime by the elapsedMs already
 * shown, so a restart does not jump back to the first frame.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.Choreographer;

public final class CircularProgressDrawable extends Drawable implements Animatable {
    /**
     * Animation clock in milliseconds; draw derives both the gradient rotation and the stroke
     * pulse from it, and stop leaves it unchanged.
     */
    public long elapsedMs;
    public final FrameTicker frameCallback;
    public final boolean hasFill;
    public final float cornerRadius;
    public final int[] colors;
    public final float strokeWidth;
    public final Paint fillPaint;
    public final RectF bounds;
    public final Paint strokePaint;
    public boolean running;
    public long startTime;

    public CircularProgressDrawable(float f, float f2, int i, int[] iArr) {
        this.cornerRadius = f;
        this.strokeWidth = f2;
        this.colors = iArr;
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(i);
        this.fillPaint = paint;
        Paint paint2 = new Paint(1);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(f2);
        this.strokePaint = paint2;
        // A fully transparent fill colour makes draw skip the fill pass entirely.
        this.hasFill = Color.alpha(i) != 0;
        this.bounds = new RectF();
        this.frameCallback = new FrameTicker(this);
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        canvas.getClass();
        if (getBounds().isEmpty()) {
            return;
        }
        // Strokes are centred on their path, so insetting by half the stroke width keeps the
        // stroke inside the bounds; for example, bounds 0 to 100 with stroke 4 give a rect from 2
        // to 98.
        float f = this.strokeWidth / 2.0f;
        float f2 = getBounds().left + f;
        float f3 = getBounds().top + f;
        float f4 = getBounds().right - f;
        float f5 = getBounds().bottom - f;
        RectF rectF = this.bounds;
        rectF.set(f2, f3, f4, f5);
        if (this.hasFill) {
            canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, this.fillPaint);
        }
        long j = this.elapsedMs;
        // One full turn of the gradient every 3.5 seconds
        float f6 = (((float) (j % 3500)) / 3500.0f) * 360.0f;
        // Example: elapsedMs 7875 gives 7875 % 3500 = 875, which is a quarter turn of 90 degrees
        // about the bounds centre.
        Matrix matrix = new Matrix();
        matrix.setRotate(f6, getBounds().exactCenterX(), getBounds().exactCenterY());
        // A new gradient and matrix are built on every frame; passing null positions spreads the
        // colours evenly around the centre.
        SweepGradient sweepGradient = new SweepGradient(getBounds().exactCenterX(), getBounds().exactCenterY(), this.colors, (float[]) null);
        sweepGradient.setLocalMatrix(matrix);
        Paint paint = this.strokePaint;
        paint.setShader(sweepGradient);
        // Stroke alpha pulses between 60% and 100% over 4.8 seconds
        long j2 = j % 4800;
        float f8 = ((float) j2) / 4800.0f;
        // Triangle wave: f8 rises from 0 to 1 over the first half of the period and falls back
        // over the second; for example, j2 1200 maps 0.25 to 0.5, and j2 3600 maps 0.75 to 0.5.
        if (f8 < 0.5f) {
            f8 *= 2.0f;
        } else {
            f8 = (1.0f - f8) * 2.0f;
        }
        // f8 of 0 gives a factor of 0.6, which is alpha 153; f8 of 1 gives just under 1.0, and
        // coerceAtMost caps the result at 255.
        float f10 = 0.6f + (f8 * 0.39999998f);
        float f11 = 255;
        paint.setAlpha(RangeFactory.coerceAtMost((int) (f10 * f11), 255));
        canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, paint);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return -3;
    }

    @Override // android.graphics.drawable.Animatable
    public final boolean isRunning() {
        return this.running;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.strokePaint.setColorFilter(colorFilter);
        this.fillPaint.setColorFilter(colorFilter);
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean setVisible(boolean z, boolean z2) {
        // The result of super is returned unchanged, and start or stop runs on every call whether
        // or not visibility changed.
        boolean visible = super.setVisible(z, z2);
        if (z) {
            start();
        } else {
            stop();
        }
        return visible;
    }

    @Override // android.graphics.drawable.Animatable
    public final void start() {
        // The early return keeps repeated start calls from posting the frame callback twice.
        if (this.running) {
            return;
        }
        this.running = true;
        // startTime is back-dated by elapsedMs so that the time already shown counts as having
        // passed.
        this.startTime = System.currentTimeMillis() - this.elapsedMs;
        Choreographer.getInstance().postFrameCallback(this.frameCallback);
    }

    @Override // android.graphics.drawable.Animatable
    public final void stop() {
        this.running = false;
        Choreographer.getInstance().removeFrameCallback(this.frameCallback);
    }
}
