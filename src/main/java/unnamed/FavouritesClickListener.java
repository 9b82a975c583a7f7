/*
 * Runs one action for a favourite channel. Kind 1 asks the fragment's view model to remove it. Any
 * other kind starts playback in MainActivity with the item's request headers, DRM string and
 * title.
 */
package unnamed;

import com.android.vending.activities.MainActivity;
import com.android.vending.fragments.FavouriteFragment;
import com.android.vending.models.PlaylistItem;
import com.calrolin.sports.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A favourite channel's actions: kind 0 plays it (with its headers and DRM licence), kind 1 removes it. */
public final class FavouritesClickListener implements Function1<PlaylistItem, Unit> {
    private final FavouriteFragment fragment;
    private final int kind;

    public FavouritesClickListener(FavouriteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(PlaylistItem item) {
        if (kind == 1) {
            fragment.getViewModel().remove(item);
            return Unit.INSTANCE;
        }
        // The LinkedHashMap keeps the four headers in the order they are added.
        Map<String, String> headers = new LinkedHashMap<>();
        putHeader(headers, "User-Agent", item.getUserAgent());
        putHeader(headers, "Referer", item.getReferrer());
        putHeader(headers, "Origin", item.getOrigin());
        putHeader(headers, "Cookie", item.getCookie());
        // The player reads a licence as "licence*scheme", as for a network stream.
        String drm = item.getDrmLicense() == null || item.getDrmLicense().isEmpty() ? "" : item.getDrmLicense() + "*" + item.getDrmScheme();
        String name = item.getName() == null ? "" : item.getName();
        // 326: no type id, no web link, no related list; the label (the channel's name) is the title.
        MainActivity.playStream((MainActivity) fragment.requireHostActivity(), item.getLink(), 0, null, drm,
                headers.isEmpty() ? null : headers, null, name.isEmpty() ? fragment.resolveString(R.string.favourites) : name, null, 326);
        return Unit.INSTANCE;
    }

    private static void putHeader(Map<String, String> headers, String key, String value) {
        // Null, empty and whitespace-only values are skipped, so no header is added blank;
        // non-blank values keep their own spacing.
        if (value != null && !value.trim().isEmpty()) {
            headers.put(key, value);
        }
    }
}
