/*
 * Registered on a NavController, it runs after each destination change and recomputes the refresh
 * item's visibility from the new destination's id.
 */
package unnamed;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.android.vending.activities.MainActivity;
import com.calrolin.sports.R;

import java.util.Set;

/** Shows the toolbar's refresh item only on the destinations that can reload, on phone and TV. */
public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final boolean isTv;
    public final MainActivity activity;
    public final Set<Integer> refreshDestinations;

    public NavDestinationListener(boolean isTv, MainActivity activity, Set<Integer> refreshDestinations) {
        this.isTv = isTv;
        this.activity = activity;
        this.refreshDestinations = refreshDestinations;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        MenuItem refreshItem = activity.getBinding().toolbar.getMenu().findItem(R.id.refresh_btn_top);
        // findItem gives null when the toolbar menu has no refresh item, and the change is then
        // ignored.
        if (refreshItem != null) {
            // Visibility is set both ways every time. With destination id 5 in the set, moving to
            // 5 shows the item and moving to any other id hides it again.
            refreshItem.setVisible(refreshDestinations.contains(destination.getId()));
        }
    }
}
