/*
 * Wraps Coil's singleton loader for the context in a new RemoteImageLoader on each call; requester
 * returns that wrapper as an ImageRequestQueue.
 */
package unnamed;

import android.content.Context;

import coil.Coil;

/** The app's shared image loader (Coil's singleton). */
public final class ImageLoaders {
    private ImageLoaders() {
    }

    public static RemoteImageLoader get(Context context) {
        return new RemoteImageLoader(Coil.imageLoader(context));
    }

    public static ImageRequestQueue requester(Context context) {
        return get(context);
    }
}
