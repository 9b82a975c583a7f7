/*
 * Supplies one of two lazy values for the playlists fragment by kind: 0 gets the
 * PlaylistsViewModel from a provider keyed to the host activity, so the activity's fragments share
 * one instance; any other kind builds a new CatAdapter.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.android.vending.fragments.PlaylistsFragment;

import kotlin.jvm.functions.Function0;

/** The playlists screen's lazies: kind 0 the playlists view model shared through the activity, 1 the list adapter. */
public final class ViewModelProviderFactory implements Function0<Object> {
    private final PlaylistsFragment fragment;
    private final int kind;

    public ViewModelProviderFactory(PlaylistsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // requireActivity throws while the fragment is detached, so this lazy must be read while
        // attached.
        if (kind == 0)
            return new ViewModelProvider(fragment.requireActivity()).get(PlaylistsViewModel.class);
        return new CatAdapter(fragment);
    }
}
