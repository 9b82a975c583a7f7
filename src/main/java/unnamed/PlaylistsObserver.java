/*
 * Observer for the playlists LiveData. It replaces the adapter's list on every emission and shows
 * the empty text only when the list is empty.
 */
package unnamed;

import android.view.View;

import com.android.vending.fragments.PlaylistsFragment;
import com.calrolin.sports.databinding.FragmentRecyclerNewBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows the user's playlists in the list, and the empty text when there are none. */
public final class PlaylistsObserver implements Function1<Object, Unit> {
    private final PlaylistsFragment fragment;

    public PlaylistsObserver(PlaylistsFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object value) {
        List<?> playlists = (List<?>) value;
        ((CatAdapter) fragment.playlistsAdapter.getValue()).submitList((List) playlists);
        // getView() is null once the fragment's view is gone. In that case only the adapter gets
        // the list, and the empty text is left as it was.
        View view = fragment.getView();
        if (view != null)
            FragmentRecyclerNewBinding.bind(view).emptyErrorText.setVisibility(playlists.isEmpty() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
