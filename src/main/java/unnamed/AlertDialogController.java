/*
 * Holds the state for building an alert dialog: title, message, list, custom views, icon and three
 * buttons, plus layout resource IDs read from the theme's alert dialog style at construction.
 * Button clicks go through a handler that holds the dialog only weakly, and setButton stores each
 * button's text and prebuilt click Message in the positive, negative or neutral slot. The static
 * helpers search a view tree for text editors and choose between an optional view and a fallback
 * container.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.calrolin.sports.R;

import java.lang.ref.WeakReference;

public final class AlertDialogController {
    public final Context context;
    public final DialogHolder dialog;
    public final Window window;
    public CharSequence title;
    public CharSequence message;
    public AlertController$RecycleListView listView;
    public View customView;
    public View customTitleView;
    public int spacingLeft;
    public int spacingTop;
    public int spacingRight;
    public int spacingBottom;
    public boolean spacingSpecified = false;
    public int checkedItem = -1;
    public ListAdapter listAdapter;
    public Button positiveButton;
    public CharSequence positiveText;
    public Message positiveMessage;
    public Button negativeButton;
    public CharSequence negativeText;
    public Message negativeMessage;
    public Button neutralButton;
    public CharSequence neutralText;
    public Message neutralMessage;
    public NestedScrollView scrollView;
    public Drawable icon;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public final ButtonClickHandler buttonClickListener = new ButtonClickHandler(this, 1);
    public final ButtonHandler buttonHandler;
    public final int dialogLayoutId;
    public final int listLayoutId;
    public final int listItemLayoutId;
    public final int buttonPanelLayoutId;
    public final boolean showTitle;

    public AlertDialogController(Context context, DialogHolder dialogInterface, Window window) {
        this.context = context;
        this.dialog = dialogInterface;
        this.window = window;
        ButtonHandler handler = new ButtonHandler();
        // The handler reaches the dialog only through a WeakReference, so a queued click message
        // does not keep a dismissed dialog reachable.
        handler.dialogRef = new WeakReference<>(dialogInterface);
        this.buttonHandler = handler;
        // Attributes are read by their index in StyleableIds.alertDialogAttrs; a missing resource
        // ID reads as 0, and showTitle defaults to true.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, StyleableIds.alertDialogAttrs, R.attr.alertDialogStyle, 0);
        this.dialogLayoutId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.getResourceId(2, 0);
        this.listLayoutId = obtainStyledAttributes.getResourceId(4, 0);
        obtainStyledAttributes.getResourceId(5, 0);
        this.listItemLayoutId = obtainStyledAttributes.getResourceId(7, 0);
        this.buttonPanelLayoutId = obtainStyledAttributes.getResourceId(3, 0);
        this.showTitle = obtainStyledAttributes.getBoolean(6, true);
        obtainStyledAttributes.getDimensionPixelSize(1, 0);
        // A TypedArray must be recycled after use, so no attribute may be read from it after this
        // line.
        obtainStyledAttributes.recycle();
        dialogInterface.getDelegate().requestFeature(1);
    }



    /**
     * Depth-first search that returns true as soon as the view or any descendant reports it can be
     * a text editor; children are visited from the last index down to the first.
     */
    public static boolean hasTextEditor(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        while (childCount > 0) {
            childCount--;
            if (hasTextEditor(viewGroup.getChildAt(childCount))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Picks the container to use. When view is null, view2 is used, inflated first if it is a
     * ViewStub. Otherwise view2 is detached from its parent and view is used, inflated if it is a
     * stub. Both null gives null, and a result that is not a ViewGroup throws ClassCastException
     * at the cast.
     */
    public static ViewGroup resolveViewGroup(View view, View view2) {
        if (view == null) {
            if (view2 instanceof ViewStub) {
                view2 = ((ViewStub) view2).inflate();
            }
            return (ViewGroup) view2;
        }
        if (view2 != null) {
            ViewParent parent = view2.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view2);
            }
        }
        if (view instanceof ViewStub) {
            view = ((ViewStub) view).inflate();
        }
        return (ViewGroup) view;
    }

    /**
     * Ids follow DialogInterface: -1 is positive, -2 negative and -3 neutral. The click Message
     * carries the id as what and the listener as obj; a null listener leaves the slot with a null
     * Message. Any other id is only reported through AppLog and nothing is stored.
     */
    public final void setButton(int i, CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        Message message;
        if (onClickListener != null) {
            message = this.buttonHandler.obtainMessage(i, onClickListener);
        } else {
            message = null;
        }
        if (i == -3) {
            this.neutralText = charSequence;
            this.neutralMessage = message;
        } else if (i == -2) {
            this.negativeText = charSequence;
            this.negativeMessage = message;
        } else if (i == -1) {
            this.positiveText = charSequence;
            this.positiveMessage = message;
        } else {
           AppLog.reportError("Button does not exist");
        }
    }
}
