/*
 * The menu's item ids decide the action. Id 1 opens the dialog with a blank playlist and a null
 * id. Id 2 launches the fragment's pick launcher with an open-document intent for openable files
 * of any type.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.android.vending.fragments.PlaylistsFragment;
import com.android.vending.models.M3UPlaylist;

/** The add button's menu on the playlists screen: 1 opens an empty playlist dialog, 2 picks a playlist file. */
public final class PlaylistAddMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final PlaylistsFragment fragment;

    public PlaylistAddMenuListener(PlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == 1) {
            fragment.showPlaylistDialog(true, new M3UPlaylist(null, "", ""));
        } else if (menuItem.getItemId() == 2) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            fragment.pickLauncher.launch(intent);
        }
        // true is returned for every item, unknown ids included, so the click always counts as
        // handled.
        return true;
    }
}
