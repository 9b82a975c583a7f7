/*
 * A null Uri means the pick was cancelled and is ignored. Otherwise read access is kept when the
 * provider allows it, and the dialog opens with a new playlist whose path is the Uri string.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.android.vending.fragments.PlaylistsFragment;
import com.android.vending.models.M3UPlaylist;

/** A playlist file picked from storage: kept readable and offered in the add dialog under its file name. */
public final class PickerCallback implements ActivityResultCallback<Uri> {
    private final PlaylistsFragment fragment;

    public PickerCallback(PlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Uri uri) {
        if (uri == null)
            return;
        try {
            // A persisted grant survives device restarts. The call throws SecurityException when
            // no persistable grant was offered.
            fragment.requireContext().getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (SecurityException e) {
            // The provider grants no lasting access: the file stays readable for this session
        }
        // A Uri with no path segment gives null, which becomes an empty title.
        String name = uri.getLastPathSegment();
        fragment.showPlaylistDialog(true, new M3UPlaylist(null, name == null ? "" : name, uri.toString()));
    }
}
