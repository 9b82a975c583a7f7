/*
 * One click listener closes whichever dialog it was built with. When it was built with playlist
 * details, it first checks the URL and then saves the playlist.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.webkit.URLUtil;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.android.vending.models.M3UPlaylist;
import com.calrolin.sports.R;
import com.calrolin.sports.databinding.PlaylistDetailsLyBinding;

/**
 * The close, cancel, later and OK buttons of the main screen's dialogs: each closes its dialog. kind
 * names the button (1 later and 2 close of the start alert, 3 close and 4 cancel of the stream dialog,
 * 5 OK of the copyright dialog, 6 cancel and 7 OK of the toggle dialog). With the playlist details, kind 2
 * is the playlist dialog's save: a bad URL is marked invalid_url, else the playlist is added or updated.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;
    /**
     * These are set only by the playlist constructor, and a non-null details selects the save
     * path.
     */
    private PlaylistDetailsLyBinding details;
    private Fragment fragment;
    private M3UPlaylist playlist;

    public DialogButtonListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    public DialogButtonListener(PlaylistDetailsLyBinding details, Fragment fragment, M3UPlaylist playlist, Dialog dialog, int kind) {
        this(dialog, kind);
        this.details = details;
        this.fragment = fragment;
        this.playlist = playlist;
    }

    @Override
    public void onClick(View view) {
        if (details != null) {
            // Both inputs are trimmed, and a null text reads as "null".
            String title = String.valueOf(details.titleInput.getText()).trim();
            String path = String.valueOf(details.pathInput.getText()).trim();
            if (!URLUtil.isValidUrl(path)) {
                details.pathContainer.setError(fragment.getString(R.string.invalid_url));
                // Returning here keeps the dialog open with the error showing.
                return;
            }
            // The old playlist's id is reused, so an existing playlist is updated in place. The
            // view model is scoped to the fragment.
            new ViewModelProvider(fragment).get(PlaylistsViewModel.class).save(new M3UPlaylist(playlist.getId(), title, path));
        }
        dialog.dismiss();
    }
}
