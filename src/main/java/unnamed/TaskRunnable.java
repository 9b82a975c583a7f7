/*
 * Carries a target object and an int selector so one action can run wherever a Runnable is
 * accepted. run does that action on each call and keeps no state between calls. Mode 3 makes the
 * toolbar title scroll as a marquee, 9 reapplies bottom padding on an overlay layout, 12 redraws a
 * player view, 15 stops a handler thread, 19 opens the soft keyboard for a view, 26 moves focus
 * into a track list, and the default branch puts a web page into full screen.
 */
package unnamed;

import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.TrackSelectionView;

import com.android.vending.activities.MainActivity;
import com.android.vending.activities.WebActivity;
import com.android.vending.ui.OverlayInsetsLayout;
import com.calrolin.sports.databinding.ActivityWebBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Runs one small action chosen by mode against target. The target must be the type that mode casts
 * to, or run throws ClassCastException. Any other mode falls to the default branch, which
 * treats target as a WebActivity.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run and must match the runtime type of target.
     */
    public final int mode;
    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 3:
                MainActivity mainActivity = (MainActivity) this.target;
                MaterialToolbar toolbar = mainActivity.getBinding().toolbar;
                TextView textView = null;
                // Find the toolbar's title view by comparing its text with the toolbar title. Other
                // children, such as the ActionMenuView of the menu items, are no TextView.
                for (int i = 0; i < toolbar.getChildCount(); i++) {
                    Object child = toolbar.getChildAt(i);
                    // A child matches only when its text equals the current title, so a title
                    // change made between creating and running this task leaves no match.
                    if (child instanceof TextView && KotlinIntrinsics.areEqual(((TextView) child).getText(), toolbar.getTitle())) {
                        textView = (TextView) child;
                        break;
                    }
                }
                // When no child matches, the toolbar is left untouched.
                if (textView != null) {
                    textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    // -1 repeats the marquee without end.
                    textView.setMarqueeRepeatLimit(-1);
                    // The marquee scrolls only text that is kept to one line.
                    textView.setSingleLine(true);
                    // The marquee runs only while the view is selected.
                    textView.setSelected(true);
                }
                return;
            case 9:
                OverlayInsetsLayout.applyBottomPadding((OverlayInsetsLayout) this.target);
                return;
            case 12:
                ((PlayerView) this.target).invalidate();
                return;
            case 15:
                ((HandlerThread) this.target).quit();
                return;
            case 19:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 26:
                TrackSelectionView trackSelectionView = (TrackSelectionView) this.target;
                View focusTarget = null;
                // Focus the first enabled child that carries a tag
                for (int i = 0; i < trackSelectionView.getChildCount(); i++) {
                    View trackChild = trackSelectionView.getChildAt(i);
                    if (trackChild.isEnabled() && trackChild.getTag() != null) {
                        focusTarget = trackChild;
                        break;
                    }
                }
                if (focusTarget != null) {
                    focusTarget.setFocusable(true);
                    // With focusableInTouchMode false, requestFocus fails while the device is in
                    // touch mode, so focus moves here only during key or D-pad navigation.
                    focusTarget.setFocusableInTouchMode(false);
                    focusTarget.requestFocus();
                    return;
                }
                // When no enabled, tagged child exists, focus stays where it was.
                return;
            default:
                WebActivity webActivity = (WebActivity) this.target;
                // This is set before any binding check, so it stays true even when this branch
                // throws below.
                webActivity.resumed = true;
                ActivityWebBinding activityWebBinding = webActivity.binding;
                if (activityWebBinding != null) {
                    // 0 is View.VISIBLE.
                    activityWebBinding.backButton.setVisibility(0);
                    Window window = webActivity.getWindow();
                    // Without a window, the system bars stay as they are and only the back button
                    // has changed.
                    if (window != null) {
                        ActivityWebBinding activityWebBinding2 = webActivity.binding;
                        if (activityWebBinding2 != null) {
                            WebView webView = activityWebBinding2.webView;
                            // Full screen: the system bars hide and come back for a while on a swipe.
                            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, webView);
                            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                            controller.hide(WindowInsetsCompat.Type.systemBars());
                            return;
                        }
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                }
                // A null binding is reported through throwUninitializedPropertyAccessException
                // with the property name binding.
                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
