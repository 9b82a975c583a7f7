/*
 * MediaUtils subtype that carries a single final Uri.
 */
package unnamed;

import android.net.Uri;

public final class UriRequest extends MediaUtils
{

    public final Uri uri;

    public UriRequest(Uri uri)
    {
        this.uri = uri;
    }

}
