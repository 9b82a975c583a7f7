/*
 * Layout parameters that add an anchorIndex and an order to the inherited ones; every constructor
 * starts anchorIndex at -1.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class FlowLayoutParams extends kx2 {
    public int anchorIndex;


    /**
     * Only the width/height constructor sets this explicitly, but the others still leave it at
     * Java's default of 0.
     */
    public int order;

    public FlowLayoutParams(int width, int height) {
        super(width, height);
        this.anchorIndex = -1;
        this.order = 0;
    }


    public FlowLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        this.anchorIndex = -1;
    }


    public FlowLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
        this.anchorIndex = -1;
    }
    public FlowLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.anchorIndex = -1;
    }

}
