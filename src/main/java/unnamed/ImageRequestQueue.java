/*
 * Has one method: it queues a Coil request and returns a Disposable that can cancel it.
 */
package unnamed;

import coil.request.Disposable;
import coil.request.ImageRequest;

/** What MainActivity calls the app's image loader ({@link ImageLoaders#requester}): it queues a request. */
public interface ImageRequestQueue {
    Disposable enqueue(ImageRequest request);
}
