/*
 * Draws a shadow strip along the segment from (startX, startY) to the start point. The length
 * comes from hypot, the direction from getAngle, and the thickness from depthOffset, painted with
 * a three-color gradient across it. Each draw writes into the static COLORS array and the
 * inherited tempMatrix, so it overwrites what the previous draw left there.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientEdgeOperation extends ShadowOperation {
    public final Point2 start;
    public final float startX;
    public final float startY;

    public GradientEdgeOperation(Point2 start, float startX, float startY) {
        this.start = start;
        this.startX = startX;
        this.startY = startY;
    }

    /**
     * atan2 covers every direction, -180 to 180 degrees. For example, dy 4 and dx 3 give about
     * 53.13, and dy 0 with dx -3 gives 180.
     */
    public final float getAngle() {
        Point2 start = this.start;
        float pointDY = start.y - startY;
        float pointDX = start.x - startX;
        return (float) Math.toDegrees(Math.atan2(pointDY, pointDX));
    }

    @Override
    public final void draw(Matrix transform, GradientPaintState gradientPaintState, int depthOffset, Canvas canvas) {
        Point2 start = this.start;
        float y = start.y;
        float startY = this.startY;
        float x = start.x;
        float startX = this.startX;
        // Segment length. For example, dx 3 and dy 4 give 5, so the rectangle starts 5 wide and 0
        // tall.
        float distance = (float) Math.hypot((double) (y - startY), (double) (x - startX));
        RectF rect = new RectF(0, 0, distance, 0);
        Matrix matrix = tempMatrix;
        matrix.set(transform);
        // With the pre-operations, points are rotated first and then translated, so the
        // rectangle's x axis runs along the segment from (startX, startY).
        matrix.preTranslate(startX, startY);
        float angle = getAngle();
        matrix.preRotate(angle);
        gradientPaintState.getClass();
        // With depthOffset 8, bottom becomes 8 and the offset then shifts it to top -8, bottom 0,
        // so the strip lies just above the segment line.
        rect.bottom = rect.bottom + depthOffset;
        rect.offset(0, -depthOffset);
        int[] colors = GradientPaintState.COLORS;
        colors[0] = gradientPaintState.startColor;
        colors[1] = gradientPaintState.midColor;
        colors[2] = gradientPaintState.endColor;
        Paint paint = (Paint) gradientPaintState.paint;
        // Both x values are rect.left, so the colors change across the strip's thickness, not
        // along its length. CLAMP holds the end colors outside that span.
        Shader shader =
                new LinearGradient(

                        rect.left,
                        rect.top,
                        rect.left,
                        rect.bottom,
                        colors,
                        GradientPaintState.POSITIONS,
                        Shader.TileMode.CLAMP
                );
        paint.setShader(shader);
        // save/restore keeps the concatenated matrix from affecting later drawing on this canvas.
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(rect, paint);
        canvas.restore();
    }
}
