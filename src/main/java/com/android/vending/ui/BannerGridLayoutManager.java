/*
 * Extends a grid layout manager so that, while a lazily read feature flag is on, moving focus down
 * through the grid scrolls one row ahead. A SpanLookup built from this manager and the span count
 * is stored only when an adapter is given.
 */
package com.android.vending.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import unnamed.BaseAdapter;
import unnamed.LayoutManagerBase;
import unnamed.FeatureFlag;
import unnamed.SpanLookup;
import unnamed.LazyValue;

public final class BannerGridLayoutManager extends GridLayoutManager {
    public static final int DEFAULT_VALUE = 0;
    public final BaseAdapter adapter;
    public final LazyValue enabled;

    public BannerGridLayoutManager(Context context, int spanCount, BaseAdapter adapter) {
        super(context, spanCount);
        this.adapter = adapter;
        this.enabled = new LazyValue(new FeatureFlag(context, DEFAULT_VALUE));
        if (adapter != null) {
            // With a null adapter, nothing is assigned here.
            this.K = new SpanLookup(this, spanCount);
        }
    }

    @Override
    public final void Y(View view, int direction) {
        if (((Boolean) this.enabled.getValue()).booleanValue()) {
            try {
                int position = LayoutManagerBase.getPosition(view);
                int itemCount = B();
                int spanCount = F;
                int nextRowPosition = position + spanCount;
                // Moving focus down scrolls to the item one row below
                if (direction == 130 && position > spanCount && nextRowPosition < itemCount) {
                    r0(nextRowPosition);
                }
            } catch (Exception e) {
                // Any exception is printed and swallowed, so a failed scroll never leaves this
                // method.
                e.printStackTrace();
            }
        }
    }
}
