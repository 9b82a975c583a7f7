/*
 * Draws a ring from two paints set up in the constructor: a translucent white track as a full
 * oval, and an opaque white arc starting at the top whose sweep is progress percent of 360
 * degrees. setProgress clamps the value to 0..100 and invalidates, so each change redraws.
 */
package com.calrolin.sports;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that shows a progress from 0 to 100 as an arc drawn clockwise from the top, over a faint full
 * track. It sits in the player's brightness and volume box (progress_bv in exo_player_view); no
 * code in the tree sets its progress yet, so only the plain progress property is offered.
 */
public class CircularProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp converted to pixels; for example, 12 px on a density-3 screen.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        // Alpha 0x40 is 64 of 255, about a quarter-opaque white.
        trackPaint.setColor(0x40FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    public int getProgress() {
        return progress;
    }

    /** Clamped to 0..100. */
    public void setProgress(int progress) {
        // For example, 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so insetting by half its width keeps the whole stroke
        // inside the padded area instead of clipped at the edges.
        float inset = progressPaint.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(bounds, trackPaint);
        // -90 degrees is twelve o'clock, and positive sweeps go clockwise; progress 25 sweeps 90
        // degrees to three o'clock. The float product keeps partial sweeps: 360f * 33 / 100 =
        // 118.8.
        canvas.drawArc(bounds, -90, 360f * progress / 100, false, progressPaint);
    }
}
