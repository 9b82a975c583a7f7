/*
 * Supplies the fragment as the owner of its own view models, so they live and are cleared with it;
 * the kind is ignored.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * The owner of a fragment's view model: the fragment itself (kinds 4 Home, 5 Notifications,
 * 7 Playlist, 8 Playlists), as Fragment.viewModels() gives by default.
 */
public final class Lambda implements Function0<ViewModelStoreOwner> {
    private final Fragment fragment;

    public Lambda(Fragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return fragment;
    }
}
