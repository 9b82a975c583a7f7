/*
 * Handles the TV top bar: search expands and focuses the search view, the drawer button opens the
 * drawer from the start edge, and every other kind navigates to the destination at its index
 * unless that screen is already shown.
 */
package unnamed;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;

import com.android.vending.activities.MainActivity;
import com.calrolin.sports.R;

/**
 * The TV top bar's buttons: 0 events (home), 1 search, 2 sports, 3 categories, 4 favourites,
 * 5 playlists, 6 the drawer.
 */
public final class TvClickListener implements View.OnClickListener {
    /**
     * Indexed by kind; slot 1 holds 0 because search never navigates, and kind 6 lies past the end
     * and is handled before any lookup.
     */
    private static final int[] DESTINATIONS = {R.id.navigation_home, 0, R.id.navigation_sports, R.id.catFragment, R.id.favouriteFragment, R.id.playlistsFragment};
    public final MainActivity activity;
    public final int kind;

    public TvClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            activity.getBinding().tvSearchView.setIconified(false);
            activity.getBinding().tvSearchView.requestFocus();
        } else if (kind == 6) {
            activity.getBinding().drawerLayout.openDrawer(GravityCompat.START);
        } else {
            NavController navController = activity.navController;
            // A null current destination also navigates, while a tap on the screen already shown
            // adds nothing. Example: on sports, tapping favourites pops back to the start
            // destination, saving sports' state, then adds favourites, so one back returns home.
            if (navController.getCurrentDestination() == null || navController.getCurrentDestination().getId() != DESTINATIONS[kind]) {
                // As the phone's bottom bar (NavigationUI.onNavDestinationSelected): back to the start destination first.
                navController.navigate(DESTINATIONS[kind], null, new NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true)
                        .setPopUpTo(NavGraph.findStartDestination(navController.getGraph()).getId(), false, true).build());
            }
        }
    }
}
