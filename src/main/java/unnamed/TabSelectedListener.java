/*
 * Turns a tab selection on the playlist screen into the view model's selected group, keyed by the
 * tab's label text; unselect and reselect do nothing, so tapping the current tab again never calls
 * selectGroup a second time.
 */
package unnamed;

import com.android.vending.fragments.PlaylistFragment;
import com.google.android.material.tabs.TabLayout;

/** A group tab picked on the playlist screen becomes the selected group. */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final PlaylistFragment fragment;

    public TabSelectedListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab without text passes the string "null" through String.valueOf.
        fragment.getViewModel().selectGroup(String.valueOf(tab.getText()));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
