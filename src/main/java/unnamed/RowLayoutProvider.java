/*
 * Builds one row's entries and flags which of an item set's sizes suit the display bounds.
 * createEntries takes the row's span from spans and finds the smallest item that still nearly
 * fills the bounds. It then flags every item no larger than that one, and when none qualifies
 * every item is flagged suitable.
 */
package unnamed;

import android.graphics.Point;

public final class RowLayoutProvider implements LayoutSource {
    public final LayoutConfig config;
    public final String tag;
    public final int[] spans;
    public final Point bounds;

    public RowLayoutProvider(LayoutConfig config, String str, int[] iArr, Point point) {
        this.config = config;
        this.tag = str;
        this.spans = iArr;
        this.bounds = point;
    }

    @Override
    public final ItemRows createEntries(int index, ItemSet itemSet, int[] supports) {
        int span = this.spans[index];
        Point point = this.bounds;
        // A null bounds falls back to the viewport size held in the shared config.
        int width = point != null ? point.x : this.config.viewportWidth;
        int height = point != null ? point.y : this.config.viewportHeight;
        boolean orientationMayChange = this.config.orientationMayChange;
        int maxPixels = Integer.MAX_VALUE;
        // If either dimension is unbounded, the search is skipped, so maxPixels stays at MAX_VALUE
        // and every item counts as suitable.
        if (!(width == Integer.MAX_VALUE || height == Integer.MAX_VALUE)) {
            for (int k = 0; k < itemSet.length; k++) {
                ItemSize itemSize = itemSet.sizes[k];
                int itemWidth = itemSize.width;
                int itemHeight = itemSize.height;
                if (itemWidth > 0 && itemHeight > 0) {
                    int boundWidth;
                    int boundHeight;
                    // Swap the bounds when the item and the bounds differ in orientation
                    if (orientationMayChange && (itemWidth > itemHeight) != (width > height)) {
                        boundWidth = height;
                        boundHeight = width;
                    } else {
                        boundWidth = width;
                        boundHeight = height;
                    }
                    int scaledWidth = itemWidth * boundHeight;
                    int scaledHeight = itemHeight * boundWidth;
                    Point fitted;
                    // Compares aspect ratios by cross-multiplying; e.g. a 720x1280 item in
                    // 1080x1920 bounds gives 1382400 on both sides, so fitted is (1080,
                    // ceil(1382400/720)) = (1080, 1920).
                    if (scaledWidth >= scaledHeight) {
                        fitted = new Point(boundWidth, MathUtil.ceilDivide(scaledHeight, itemWidth));
                    } else {
                        fitted = new Point(MathUtil.ceilDivide(scaledWidth, itemHeight), boundHeight);
                    }
                    int pixels = itemSize.width * itemHeight;
                    // An item qualifies when it covers at least 98% of the fitted size in both
                    // dimensions; in that example 720 is below 1058 and fails, while a 1080x1920
                    // item passes with 2073600 pixels.
                    if (itemSize.width >= (int) (fitted.x * 0.98f) && itemHeight >= (int) (fitted.y * 0.98f) && pixels < maxPixels) {
                        maxPixels = pixels;
                    }
                }
            }
        }
        ItemListBuilder builder = ItemList.builder();
        for (int k = 0; k < itemSet.length; k++) {
            int pixels;
            int itemWidth = itemSet.sizes[k].width;
            // A dimension of -1 marks an unknown size, which is suitable only when no threshold
            // was found.
            if (itemWidth == -1 || itemSet.sizes[k].height == -1) {
                pixels = -1;
            } else {
                pixels = itemWidth * itemSet.sizes[k].height;
            }
            boolean suitable = maxPixels == Integer.MAX_VALUE || (pixels != -1 && pixels <= maxPixels);
            ItemEntry entry = new ItemEntry(index, itemSet, k, this.config, supports[k], this.tag, span, suitable);
            builder.add(entry);
        }
        return builder.build();
    }
}
