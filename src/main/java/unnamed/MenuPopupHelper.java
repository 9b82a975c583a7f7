/*
 * Builds and shows the popup for a menu. The popup is created lazily on first use: a single-level
 * popup on small screens and a cascading one otherwise. It is reused until onPopupDismissed drops
 * it, so the next request builds a fresh one. Gravity, callback, forceShowIcon and the anchor are
 * copied into the popup only when it is built, so later changes to these fields don't reach a
 * popup that already exists.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.calrolin.sports.R;

public class MenuPopupHelper
{
    public View anchorView;
    public DialogHost callback;
    public final Context context;
    public int gravity;
    public final PopupDismissListener dismissWrapper;
    public final boolean overflowOnly;
    public PopupWindow.OnDismissListener dismissListener;
    public MenuPopup popup;
    public final MenuItemData menu;
    public boolean forceShowIcon;
    public final int popupStyleAttr;
    
    public MenuPopupHelper(final Context context, final MenuItemData menuItemData, final View view, final boolean overflowOnly, final int popupStyleAttr, final int popupStyleRes) {
        // 8388611 is Gravity.START.
        this.gravity = 8388611;
        this.dismissWrapper = new PopupDismissListener(this);
        this.context = context;
        this.menu = menuItemData;
        this.anchorView = view;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
    }
    
    public final MenuPopup getMenuPopup() {
        MenuPopup menuPopup;
        if (this.popup == null) {
            // The smaller side of the real display size decides the popup type. For example, a
            // 1080×2400 screen gives 1080, which is compared with the
            // abc_cascading_menus_min_smallest_width dimension.
            final Display defaultDisplay = ((WindowManager)this.context.getSystemService("window")).getDefaultDisplay();
            final Point point = new Point();
            defaultDisplay.getRealSize(point);
            final int min = Math.min(point.x, point.y);
            if (min < this.context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
                menuPopup = new StandardMenuPopup(this.context, this.anchorView, this.popupStyleAttr, this.overflowOnly);
            }
            else {
                menuPopup = new CascadingMenuPopup(this.context, this.menu, this.anchorView, this.popupStyleAttr, this.overflowOnly);
            }
            // The menu is given to the popup here; StandardMenuPopup does not receive it at
            // construction.
            menuPopup.addMenu(this.menu);
            menuPopup.setOnDismissListener(this.dismissWrapper);
            menuPopup.setAnchorView(this.anchorView);
            menuPopup.setCallback(this.callback);
            menuPopup.setForceShowIcon(this.forceShowIcon);
            menuPopup.setGravity(this.gravity);
            this.popup = menuPopup;
        }
        return this.popup;
    }
    
    public final boolean isShowing() {
        final ShowableMenu popup = this.popup;
        // This is false when no popup has been built yet or after a dismissal has cleared it.
        return popup != null && popup.isShowing();
    }
    
    /**
     * Clearing the popup first means a listener that shows the menu again gets a newly built
     * popup.
     */
    public void onPopupDismissed() {
        this.popup = null;
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }
    }
    
    public final void showAt(final int n, final int n2, final boolean b, final boolean b2) {
        final MenuPopup menuPopup = this.getMenuPopup();
        menuPopup.setShowTitle(b2);
        // Offsets and the epicenter are set only when b is true; otherwise the popup keeps its
        // default placement.
        if (b) {
            int n3 = n;
            // When the absolute horizontal gravity is right (0x5), the x offset is moved left by
            // the anchor's width.
            if ((Gravity.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection()) & 0x7) == 0x5) {
                n3 = n - this.anchorView.getWidth();
            }
            menuPopup.setHorizontalOffset(n3);
            menuPopup.setVerticalOffset(n2);
            // Half of 48 dp in pixels. At density 2 with point (100,200) it is 48, giving an
            // epicenter of Rect(52,152,148,248).
            final int n4 = (int)(48.0f * this.context.getResources().getDisplayMetrics().density / 2.0f);
            menuPopup.epicenterBounds = new Rect(n3 - n4, n2 - n4, n3 + n4, n2 + n4);
        }
        menuPopup.show();
    }
}
