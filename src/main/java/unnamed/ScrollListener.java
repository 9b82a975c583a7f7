/*
 * Receives scroll progress and scroll-limit callbacks carrying scroll offsets.
 */
package unnamed;

public interface ScrollListener {
    void onScrollLimit(int scrollY, int scrollX, int oldScrollX, boolean clampedY);

    void onScrollProgress(int scrollY, int scrollX, int oldScrollX, int oldScrollY);
}
