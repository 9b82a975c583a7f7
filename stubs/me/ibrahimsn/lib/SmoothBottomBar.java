// Stand-in for SmoothBottomBar (me.ibrahimsn.lib), which no served registry carries: a small working
// bottom bar that shows the items of its menu (app:menu), marks the active one and reports a selection.
package me.ibrahimsn.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import com.calrolin.sports.R;

import unnamed.BarAnimationListener;

public class SmoothBottomBar extends View {
    /** Called with the index of the item the user picks. */
    public interface OnItemSelectedListener {
        boolean onItemSelect(int pos);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Menu menu;
    private int activeIndex;
    private OnItemSelectedListener listener;
    /** Left edge of the active item's indicator, animated by BarAnimationListener kind 0. */
    public float indicatorLeft;
    /** Colour of the active item's text, animated by BarAnimationListener kind 1. */
    public int activeItemColor = Color.WHITE;

    public SmoothBottomBar(Context context) {
        this(context, null);
    }

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only app:menu is read in this stub; the library's bar also takes colours and sizes from
        // its own attributes, such as the indicator and text colours.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmoothBottomBar);
        int menuRes = a.getResourceId(R.styleable.SmoothBottomBar_menu, 0);
        a.recycle();
        if (menuRes != 0) {
            PopupMenu popup = new PopupMenu(context, this);
            popup.inflate(menuRes);
            menu = popup.getMenu();
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getItemActiveIndex() {
        return activeIndex;
    }

    public void setItemActiveIndex(int index) {
        if (menu == null || index < 0 || index >= menu.size() || index == activeIndex) {
            return;
        }
        activeIndex = index;
        float itemWidth = getWidth() / (float) menu.size();
        ValueAnimator move = ValueAnimator.ofFloat(indicatorLeft, index * itemWidth);
        move.addUpdateListener(new BarAnimationListener(this, 0));
        move.addUpdateListener(animation -> invalidate());
        move.start();
        ValueAnimator fade = ValueAnimator.ofArgb(Color.GRAY, Color.WHITE);
        fade.addUpdateListener(new BarAnimationListener(this, 1));
        fade.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (menu != null && menu.size() > 0) {
            indicatorLeft = activeIndex * w / (float) menu.size();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (menu == null || menu.size() == 0) {
            return;
        }
        float itemWidth = getWidth() / (float) menu.size();
        paint.setColor(getContext().getColor(R.color.primary));
        canvas.drawRoundRect(indicatorLeft + 8, 8, indicatorLeft + itemWidth - 8, getHeight() - 8, 24, 24, paint);
        float baseline = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        // Only each item's title is drawn in this stub; the library's bar also draws each item's
        // icon.
        for (int i = 0; i < menu.size(); i++) {
            paint.setColor(i == activeIndex ? activeItemColor : getContext().getColor(R.color.bottom_bar_item));
            canvas.drawText(String.valueOf(menu.getItem(i).getTitle()), itemWidth * i + itemWidth / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && menu != null && menu.size() > 0) {
            int index = (int) (event.getX() / (getWidth() / (float) menu.size()));
            index = Math.max(0, Math.min(index, menu.size() - 1));
            if (index != activeIndex && (listener == null || listener.onItemSelect(index))) {
                setItemActiveIndex(index);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
