/*
 * Mutable holder of view appearance values (alpha, background, corner radius, elevation,
 * visibility, size) plus listener and icon references; it has no logic.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

public final class ViewStyle {
    public float alpha;
    public ColorDrawable background;
    public float cornerRadius;
    public float elevation;
    public EventSink listener;
    public Message2 icon;
    public boolean visible;
    public int width;
    public int height;
}
