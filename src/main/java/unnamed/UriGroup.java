/*
 * Holds URIs under string keys with one key marked current, plus a list of itags. A group starts
 * with one URI, which is current, and at most one itag.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

public final class UriGroup {
    public final MediaGroup owner;

    public final HashMap uris;

    public String currentKey;

    public final ArrayList itags;
    public UriGroup(MediaGroup owner, String key, Uri uri, int itag) {
        this.owner = owner;

        uris = new HashMap();
        uris.put(key, uri);
        currentKey = key;

        itags = new ArrayList();
        // -1 means no itag. For example, itag 22 gives the list [22], while -1 leaves it empty.
        if (itag != -1) {
            itags.add(itag);
        }
    }

    public final ImmutableList getUriKeys() {
        return ImmutableList.copyOf(uris.keySet());
    }

    public final Uri getCurrentUri() {
        Uri currentUri = (Uri) uris.get(currentKey);
        // Throws NullPointerException when currentKey maps to no URI.
        currentUri.getClass();
        return currentUri;
    }
}
