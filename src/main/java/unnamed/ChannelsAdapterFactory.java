/*
 * Serves the playlist screen according to kind: kind 0 reloads the playlist, and any other kind
 * builds a ChannelsAdapter. That adapter plays a channel on tap and toggles its favourite on long
 * press. Playing gathers the channel's non-blank headers, merges them over the view model's
 * getErrorState() value, builds the DRM string and display name, then starts MainActivity's
 * player.
 */
package unnamed;

import com.android.vending.activities.MainActivity;
import com.android.vending.fragments.PlaylistFragment;
import com.android.vending.models.PlaylistItem;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

/**
 * The playlist screen's parts: kind 0 is its refresh task (reloads the playlist), kind 1 makes its channels adapter,
 * where a tap plays a channel and a long press adds it to or removes it from the favourites.
 */
public final class ChannelsAdapterFactory implements Action0 {
    private final PlaylistFragment fragment;
    private final int kind;

    public ChannelsAdapterFactory(PlaylistFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            fragment.getViewModel().loadPlaylist();
            return Unit.INSTANCE;
        }
        return new ChannelsAdapter(item -> {
            play((PlaylistItem) item);
            return Unit.INSTANCE;
        }, item -> {
            fragment.getViewModel().toggleFavourite((PlaylistItem) item);
            return Unit.INSTANCE;
        });
    }

    /** Plays the channel with the playlist link's headers and its own, and its DRM licence as "licence*scheme". */
    private void play(PlaylistItem item) {
        PlaylistViewModel viewModel = fragment.getViewModel();
        Map<String, String> own = new LinkedHashMap<>();
        putHeader(own, "User-Agent", item.getUserAgent());
        putHeader(own, "Referer", item.getReferrer());
        putHeader(own, "Origin", item.getOrigin());
        putHeader(own, "Cookie", item.getCookie());
        // Later maps win in mergeHeaders, so the channel's own User-Agent replaces one of any
        // letter case from the first map.
        Map<String, String> headers = CompatUtils.mergeHeaders(viewModel.getErrorState().getValue(), own);
        // An empty or null licence gives ""; licence L with scheme S gives "L*S".
        String drm = item.getDrmLicense() == null || item.getDrmLicense().isEmpty() ? "" : item.getDrmLicense() + "*" + item.getDrmScheme();
        // A null or empty channel name falls back to the view model's title.
        String name = item.getName() == null || item.getName().isEmpty() ? viewModel.getTitle() : item.getName();
        // 326: no type id, no web link, no related list; the label (the channel's name) is the title.
        MainActivity.playStream((MainActivity) fragment.requireActivity(), item.getLink(), 0, null, drm,
                headers.isEmpty() ? null : headers, null, name, null, 326);
    }

    private static void putHeader(Map<String, String> headers, String key, String value) {
        // Null, empty or whitespace-only values leave the header out entirely.
        if (value != null && !value.trim().isEmpty()) {
            headers.put(key, value);
        }
    }
}
