/*
 * Draws a Lottie gradient fill. The constructor turns the fill's color, opacity, start point, end
 * point and optional blur into keyframe animations registered with the layer. Each animation
 * notifies this object, which invalidates the drawable. setContents collects the sibling path
 * contents. draw merges their paths under the given matrix, builds or reuses a linear or radial
 * shader, applies the color filter, blur, drop shadow and opacity, then fills. Shaders are cached
 * by quantized animation progress, and addValueCallback overrides properties at runtime.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public final class GradientFillContent implements DrawingContent, PathContainer, KeyPathElement
{
    public BaseAnimation blurAnimation;
    public final GradientCache cacheRadialGradients;
    /**
     * Holds linear shaders (type 1), keyed by computeCacheKey; cacheRadialGradients holds the
     * shaders for every other type.
     */
    public final GradientCache cacheStartGradients;
    /**
     * The number of quantization steps across the animation; each progress value is multiplied by
     * it to form cache keys. Example: a 3200 ms composition gives 100 steps, and a progress of
     * 0.505 becomes round(50.5) = 51.
     */
    public final int cacheSteps;
    public ValueCallbackAnimation colorFilterAnimation;
    public final ArrayList<PathContent> contents;
    public DropShadowDecoration dropShadow;
    public final KeyframeAnimation endPoint;
    public final KeyframeAnimation gradientColor;
    public ValueCallbackAnimation gradientColorFilter;
    public final boolean hidden;
    public final LottieDrawable lottieDrawable;
    public final BaseLayer layer;
    public final IntegerKeyframeAnimation opacity;
    public final Path path;
    public final ShaderPaint paint;
    public final KeyframeAnimation startPoint;
    public final String name;
    public final RectF boundsRect;
    public final int type;
    /**
     * The last blur value applied, so that a new BlurMaskFilter is made only when the value
     * changes.
     */
    public float blurRadius;
    
    public GradientFillContent(final LottieDrawable lottieDrawable, final LottieComposition lottieComposition, final BaseLayer layer, final GradientFill gradientFill) {
        this.cacheStartGradients = new GradientCache();
        this.cacheRadialGradients = new GradientCache();
        this.path = new Path();
        this.paint = new ShaderPaint(1, 0);
        this.boundsRect = new RectF();
        this.contents = new ArrayList<PathContent>();
        this.blurRadius = 0.0f;
        this.layer = layer;
        this.name = gradientFill.name;
        this.hidden = gradientFill.hidden;
        this.lottieDrawable = lottieDrawable;
        this.type = gradientFill.gradientType;
        this.path.setFillType(gradientFill.fillType);
        // One cached gradient for each 32 ms of the animation.
        this.cacheSteps = (int)(lottieComposition.getDuration() / 32.0f);
        final BaseAnimation colorAnimation = gradientFill.gradientColor.createAnimation();
        this.gradientColor = (KeyframeAnimation)colorAnimation;
        // Each animation notifies this object through onValueChanged and is also registered with
        // the layer, which drives its progress.
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);
        final BaseAnimation opacityAnimation = gradientFill.opacity.createAnimation();
        this.opacity = (IntegerKeyframeAnimation)opacityAnimation;
        opacityAnimation.addUpdateListener(this);
        layer.addAnimation(opacityAnimation);
        final BaseAnimation startAnimation = gradientFill.startPoint.createAnimation();
        this.startPoint = (KeyframeAnimation)startAnimation;
        startAnimation.addUpdateListener(this);
        layer.addAnimation(startAnimation);
        final BaseAnimation endAnimation = gradientFill.endPoint.createAnimation();
        this.endPoint = (KeyframeAnimation)endAnimation;
        endAnimation.addUpdateListener(this);
        layer.addAnimation(endAnimation);
        // Blur is animated only when the layer carries a blur effect. Otherwise blurAnimation
        // stays null until a BLUR_RADIUS callback creates one.
        if (layer.getBlurEffect() != null) {
            (this.blurAnimation = ((AnimatableFloat)layer.getBlurEffect().blurriness).createAnimation()).addUpdateListener(this);
            layer.addAnimation(this.blurAnimation);
        }
        // Without a drop-shadow effect dropShadow stays null, and every drop-shadow callback key
        // is then ignored.
        if (layer.getDropShadowEffect() != null) {
            this.dropShadow = new DropShadowDecoration(this, layer, layer.getDropShadowEffect());
        }
    }
    
    @Override
    public final void onValueChanged() {
        // Any property change invalidates the drawable, so the next frame redraws with new values.
        this.lottieDrawable.invalidateSelf();
    }
    
    @Override
    public final void setContents(final List list, final List list2) {
        // Only PathContent items from the second list are kept, and the first list is ignored.
        // Entries add up across calls because contents is never cleared.
        for (int i = 0; i < list2.size(); ++i) {
            final Content content = (Content)list2.get(i);
            if (content instanceof PathContent) {
                this.contents.add((PathContent)content);
            }
        }
    }
    
    @Override
    public final void resolveKeyPath(final KeyPath keyPath, final int n, final ArrayList list, final KeyPath keyPath2) {
        MiscUtils.resolveKeyPath(keyPath, n, list, keyPath2, this);
    }
    
    @Override
    public final void getBounds(final RectF bounds, final Matrix matrix, final boolean b) {
        // The path is rebuilt from every content on each call, in the space given by matrix.
        this.path.reset();
        for (int i = 0; i < this.contents.size(); ++i) {
            this.path.addPath(this.contents.get(i).getPath(), matrix);
        }
        this.path.computeBounds(bounds, false);
        // Bounds grow by 1 on every side; for example (0,0,10,10) becomes (-1,-1,11,11).
        bounds.set(bounds.left - 1.0f, bounds.top - 1.0f, bounds.right + 1.0f, bounds.bottom + 1.0f);
    }
    
    @Override
    public final void addValueCallback(final LottieValueCallback lottieValueCallback, final Object o) {
        final PointF anchorPoint = LottieProperty.ANCHOR_POINT;
        // Keys are compared by identity. Integer.valueOf(4) works because boxes for -128 to 127
        // are always the cached instances. Key 4 selects opacity.
        if (o == Integer.valueOf(4)) {
            this.opacity.setValueCallback(lottieValueCallback);
            return;
        }
        if (o == LottieProperty.COLOR_FILTER) {
            // Any previous color-filter animation is removed from the layer first, so only one is
            // active.
            if (this.colorFilterAnimation != null) {
                this.layer.removeAnimation(this.colorFilterAnimation);
            }
            this.colorFilterAnimation = new ValueCallbackAnimation(lottieValueCallback, null);
            this.colorFilterAnimation.addUpdateListener(this);
            this.layer.addAnimation(this.colorFilterAnimation);
            return;
        }
        else if (o == LottieProperty.GRADIENT_COLOR) {
            if (this.gradientColorFilter != null) {
                this.layer.removeAnimation(this.gradientColorFilter);
            }
            // Both caches are cleared because cached shaders hold the old colors, and cache keys
            // depend only on progress, not on the override colors.
            this.cacheStartGradients.clear();
            this.cacheRadialGradients.clear();
            this.gradientColorFilter = new ValueCallbackAnimation(lottieValueCallback, null);
            this.gradientColorFilter.addUpdateListener(this);
            this.layer.addAnimation(this.gradientColorFilter);
            return;
        }
        else if (o == LottieProperty.BLUR_RADIUS) {
            // If no blur animation exists, a callback-driven one is created and registered.
            // Otherwise the existing animation just gets the new callback.
            if (this.blurAnimation == null) {
                this.blurAnimation = new ValueCallbackAnimation(lottieValueCallback, null);
                this.blurAnimation.addUpdateListener(this);
                this.layer.addAnimation(this.blurAnimation);
                return;
            }
            this.blurAnimation.setValueCallback(lottieValueCallback);
        }
        else {
            if (o == Integer.valueOf(5) && this.dropShadow != null) {
                this.dropShadow.colorAnimation.setValueCallback(lottieValueCallback);
                return;
            }
            if (o == LottieProperty.DROP_SHADOW_OPACITY && this.dropShadow != null) {
                this.dropShadow.setOpacityCallback(lottieValueCallback);
                return;
            }
            if (o == LottieProperty.DROP_SHADOW_DIRECTION && this.dropShadow != null) {
                this.dropShadow.directionAnimation.setValueCallback(lottieValueCallback);
                return;
            }
            if (o == LottieProperty.DROP_SHADOW_DISTANCE && this.dropShadow != null) {
                this.dropShadow.distanceAnimation.setValueCallback(lottieValueCallback);
                return;
            }
            if (o == LottieProperty.DROP_SHADOW_RADIUS && this.dropShadow != null) {
                this.dropShadow.radiusAnimation.setValueCallback(lottieValueCallback);
            }
        }
    }
    
    @Override
    public final void draw(final Canvas canvas, final Matrix matrix, int n) {
        // A hidden fill draws nothing.
        if (this.hidden) {
            return;
        }
        this.path.reset();
        for (int i = 0; i < this.contents.size(); ++i) {
            this.path.addPath(this.contents.get(i).getPath(), matrix);
        }
        this.path.computeBounds(this.boundsRect, false);
        Shader shader;
        // Type 1 is a linear gradient from the start point to the end point. Every other type is
        // radial, centred on the start point with the end point on its rim.
        if (this.type == 1) {
            // Frames with the same quantized progress share a key, so they reuse one shader
            // instead of allocating a new one.
            final long computeCacheKey = this.computeCacheKey();
            final long key = computeCacheKey;
            shader = (LinearGradient)this.cacheStartGradients.get(key);
            if (shader == null) {
                final PointF pointF = (PointF)this.startPoint.getValue();
                final PointF pointF2 = (PointF)this.endPoint.getValue();
                final GradientColor gradientColor = (GradientColor)this.gradientColor.getValue();
                // When the override count matches, resolveColors writes the override colors into
                // the keyframe's own array.
                final int[] resolveColors = this.resolveColors(gradientColor.colors);
                final float[] positions = gradientColor.positions;
                shader = new LinearGradient(pointF.x, pointF.y, pointF2.x, pointF2.y, resolveColors, positions, Shader.TileMode.CLAMP);
                this.cacheStartGradients.put(computeCacheKey, shader);
            }
        }
        else {
            final long computeCacheKey2 = this.computeCacheKey();
            final long key2 = computeCacheKey2;
            shader = (RadialGradient)this.cacheRadialGradients.get(key2);
            if (shader == null) {
                final PointF pointF3 = (PointF)this.startPoint.getValue();
                final PointF pointF4 = (PointF)this.endPoint.getValue();
                final GradientColor gradientColor2 = (GradientColor)this.gradientColor.getValue();
                final int[] resolveColors2 = this.resolveColors(gradientColor2.colors);
                final float[] positions2 = gradientColor2.positions;
                final float x = pointF3.x;
                final float y = pointF3.y;
                // The radius is the distance from start to end point; for example, start (0,0) and
                // end (3,4) give 5.
                final float hypot = (float)Math.hypot(pointF4.x - x, pointF4.y - y);
                float radius = hypot;
                // A zero distance becomes 0.001 because RadialGradient rejects a radius that is
                // not positive.
                if (hypot <= 0.0f) {
                    radius = 0.001f;
                }
                final RadialGradient radialGradient = new RadialGradient(x, y, radius, resolveColors2, positions2, Shader.TileMode.CLAMP);
                shader = radialGradient;
                this.cacheRadialGradients.put(computeCacheKey2, radialGradient);
            }
        }
        // Gradient points are in untransformed coordinates, so the matrix used for the path
        // becomes the shader's local matrix. This also lets a cached shader be reused under a
        // different matrix.
        shader.setLocalMatrix(matrix);
        final ShaderPaint paint = this.paint;
        paint.setShader(shader);
        if (this.colorFilterAnimation != null) {
            paint.setColorFilter((ColorFilter)this.colorFilterAnimation.getValue());
        }
        if (this.blurAnimation != null) {
            final float floatValue = (Float)this.blurAnimation.getValue();
            // A blur of 0 removes the mask filter. A nonzero value builds a new filter only when
            // it differs from the last one applied.
            if (floatValue == 0.0f) {
                paint.setMaskFilter(null);
            }
            else if (floatValue != this.blurRadius) {
                paint.setMaskFilter(new BlurMaskFilter(floatValue, BlurMaskFilter.Blur.NORMAL));
            }
            this.blurRadius = floatValue;
        }
        if (this.dropShadow != null) {
            this.dropShadow.applyTo(paint);
        }
        // Combines the parent alpha (0–255) with the animated opacity (0–100). Example: n = 255
        // and opacity 50 give 1.0 × 50 / 100 × 255 = 127.5, truncated to 127.
        n = (int)(n / 255.0f * ((Integer)this.opacity.getValue()).intValue() / 100.0f * 255.0f);
        final PointF sharedPoint = MiscUtils.SHARED_POINT;
        // The result is clamped to the 0–255 range that Paint accepts.
        paint.setAlpha(Math.max(0, Math.min(255, n)));
        canvas.drawPath(this.path, paint);
    }
    
    @Override
    public final String getName() {
        return this.name;
    }
    
    public final int[] resolveColors(final int[] c) {
        // With no gradient-color override, the keyframe colors are used as they are.
        if (this.gradientColorFilter == null) {
            return c;
        }
        final Integer[] array = (Integer[])this.gradientColorFilter.getValue();
        int i;
        // When the counts match, the override values overwrite c in place and c is returned.
        // Otherwise a new array the size of the override is returned.
        if (c.length == array.length) {
            for (i = 0; i < c.length; ++i) {
                c[i] = array[i];
            }
            return c;
        }
        final int[] array2 = new int[array.length];
        for (int j = 0; j < array.length; ++j) {
            array2[j] = array[j];
        }
        return array2;
    }
    
    /**
     * Quantizes the progress of the start point, end point and colors into step counts and mixes
     * them with a 17/31 hash. Example: 100 steps with progress 0.1, 0.2 and 0 gives 10, 20 and 0,
     * so the key is 527 × 10 × 31 × 20 = 3,267,400. The products use int arithmetic and wrap on
     * overflow, and the result is widened to long for the caches.
     */
    public final int computeCacheKey() {
        final int round = Math.round(this.startPoint.progress * this.cacheSteps);
        final int round2 = Math.round(this.endPoint.progress * this.cacheSteps);
        final int round3 = Math.round(this.gradientColor.progress * this.cacheSteps);
        int n = 17;
        // A zero factor leaves the running value unchanged instead of zeroing it.
        if (round != 0) {
            n = 527 * round;
        }
        int n2 = n;
        if (round2 != 0) {
            n2 = n * 31 * round2;
        }
        int n3 = n2;
        if (round3 != 0) {
            n3 = n2 * 31 * round3;
        }
        return n3;
    }
}
