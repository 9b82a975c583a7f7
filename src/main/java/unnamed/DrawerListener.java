/*
 * A drawer listener that refreshes the crash-handling menu item every time the drawer opens, so
 * the item matches the preference at that moment.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.android.vending.activities.MainActivity;

/** Each time the drawer opens, its crash-handling item shows the current preference. */
public final class DrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final MainActivity activity;
    public final MenuItem crashItem;

    public DrawerListener(MainActivity activity, MenuItem crashItem) {
        this.activity = activity;
        this.crashItem = crashItem;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        activity.updateCrashMenuItem(crashItem);
    }
}
