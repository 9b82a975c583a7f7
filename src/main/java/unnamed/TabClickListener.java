/*
 * Routes clicks from two playlist-screen buttons by the kind fixed at construction: one asks the
 * playlist view model to load again, and the other shows the category chooser as a dialog owned by
 * the playlist fragment's child manager.
 */
package unnamed;

import android.view.View;

import com.android.vending.fragments.CategorySelectionFragment;
import com.android.vending.fragments.PlaylistFragment;

/** The playlist screen's buttons: kind 0 retries the load, kind 1 opens the category chooser. */
public final class TabClickListener implements View.OnClickListener {
    private final PlaylistFragment fragment;
    private final int kind;

    public TabClickListener(PlaylistFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 0 reloads; every other value opens the chooser.
        if (kind == 0) {
            fragment.getViewModel().loadPlaylist();
        } else {
            // The chooser shares the playlist's view model through its parent fragment.
            new CategorySelectionFragment().show(fragment.getChildFragmentManager(), "categories");
        }
    }
}
