/*
 * Pads vertically scrolling descendants, and any view with the error layout id, by a stored bottom
 * overlay height so their content can scroll clear of whatever covers the bottom.
 * setBottomOverlayHeight stores the height and posts a task, while applyBottomPadding walks the
 * tree from this layout.
 */
package com.android.vending.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.calrolin.sports.R;

import unnamed.TaskRunnable;

public final class OverlayInsetsLayout extends FrameLayout {
    public int bottomOverlayHeight;

    public OverlayInsetsLayout(Context context) {
        this(context, null);
    }

    public OverlayInsetsLayout(Context context, AttributeSet set) {
        super(context, set);
    }

    public final void setBottomOverlayHeight(final int height) {
        this.bottomOverlayHeight = height;
        // The height is stored first so that any later padding pass reads the new value.
        post(new TaskRunnable(this, 9));
    }

    public static void applyBottomPadding(OverlayInsetsLayout layout) {
        // The walk starts at the layout itself, so its own children and all deeper views are
        // visited.
        layout.applyPaddingRecursive(layout);
    }

    // Gives vertically scrolling views, and the error layout, bottom padding so their content clears the overlay
    public final void applyPaddingRecursive(View view) {
        int headerId;
        // A RecyclerView counts only when its layout manager is a vertical grid, linear or
        // staggered grid manager; with no manager or a horizontal one it is left alone.
        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            boolean isVertical;
            if (layoutManager instanceof GridLayoutManager) {
                isVertical = ((GridLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL;
            } else if (layoutManager instanceof LinearLayoutManager) {
                isVertical = ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL;
            } else {
                isVertical = layoutManager instanceof StaggeredGridLayoutManager && ((StaggeredGridLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL;
            }
            if (isVertical) {
                // Turning off clip-to-padding lets items scroll through the padded strip instead
                // of being cut off at it.
                recyclerView.setClipToPadding(false);
                // The bottom padding is replaced, not added to, so repeated passes with the same
                // height give the same result.
                view.setPadding(
                    view.getPaddingLeft(),
                    view.getPaddingTop(),
                    view.getPaddingRight(),
                    this.bottomOverlayHeight
                );
            }
        } else if (view instanceof ScrollView || view instanceof NestedScrollView || view instanceof ListView) {
            ((ViewGroup) view).setClipToPadding(false);
            view.setPadding(
                view.getPaddingLeft(),
                view.getPaddingTop(),
                view.getPaddingRight(),
                this.bottomOverlayHeight
            );
        } else {
            // Views that do not scroll only get padding when their id is the error layout.
            headerId = R.id.error_layout;
            if (view.getId() == headerId) {
                view.setPadding(
                    view.getPaddingLeft(),
                    view.getPaddingTop(),
                    view.getPaddingRight(),
                    this.bottomOverlayHeight
                );
            }
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            // Children of every ViewGroup are visited, including those of a padded RecyclerView,
            // so a nested vertical list inside an item is padded as well.
            for (int i = 0; i < childCount; i++) {
                View child = viewGroup.getChildAt(i);
                applyPaddingRecursive(child);
            }
        }
    }
}
