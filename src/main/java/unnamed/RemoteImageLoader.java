/*
 * Adapter from the app's ImageRequestQueue to Coil. Each request goes straight to the wrapped
 * loader, and Coil's Disposable comes back so the caller can cancel it.
 */
package unnamed;

import coil.ImageLoader;
import coil.request.Disposable;
import coil.request.ImageRequest;

/** The app's image loader: hands each request to Coil's loader. */
public final class RemoteImageLoader implements ImageRequestQueue {
    private final ImageLoader loader;

    public RemoteImageLoader(ImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public Disposable enqueue(ImageRequest request) {
        return loader.enqueue(request);
    }
}
