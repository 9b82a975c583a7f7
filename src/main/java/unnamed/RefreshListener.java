/*
 * SwipeRefreshLayout listener shared by two screens, where kind chooses which view model reloads.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.vending.fragments.HomeFragment;
import com.android.vending.fragments.PlaylistFragment;

/** Pull to refresh: kind 1 reloads Home's events, kind 13 the playlist's channels. */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final Object fragment;
    private final int kind;

    public RefreshListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        // Any kind other than 13 counts as Home, and the stored fragment is cast to match. A
        // fragment paired with the wrong kind throws ClassCastException on refresh.
        if (kind == 13) {
            ((PlaylistFragment) fragment).getViewModel().loadPlaylist();
        } else {
            ((HomeFragment) fragment).getViewModel().load();
        }
    }
}
