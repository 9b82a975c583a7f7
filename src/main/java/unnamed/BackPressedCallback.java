/*
 * Decides what back does on the main screen, in this order: drawer, navigation back stack, then a
 * two-press exit. The time of the first press and its toast are kept on the activity, so they
 * persist between calls.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;

import com.android.vending.activities.MainActivity;

/**
 * Back on the main screen: closes the drawer, else goes back in the navigation, else exits when
 * pressed twice within two seconds (the first press shows a toast).
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final MainActivity activity;
    public final boolean isTv;

    public BackPressedCallback(MainActivity activity, boolean isTv) {
        // Enabled from construction, so it receives every back press while registered.
        super(true);
        this.activity = activity;
        this.isTv = isTv;
    }

    @Override
    public void handleOnBackPressed() {
        if (activity.getBinding().drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activity.getBinding().drawerLayout.closeDrawer(GravityCompat.START);
        } else if (activity.navController.getPreviousBackStackEntry() != null) {
            activity.navController.popBackStack();
        } else if (SystemClock.elapsedRealtime() - activity.lastBackPressTime < 2000) {
            // Reached when the second press comes within 2000 elapsed milliseconds. A first press
            // at 10000 and a second at 11500 give 1500, which exits; a second at 12500 gives 2500,
            // so the else branch restarts the window.
            if (activity.toast != null) {
                activity.toast.cancel();
            }
            activity.finish();
        } else {
            activity.lastBackPressTime = SystemClock.elapsedRealtime();
            activity.toast = Toast.makeText(activity, "Press back again to exit", Toast.LENGTH_SHORT);
            activity.toast.show();
        }
    }
}
