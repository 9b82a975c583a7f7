/*
 * Creates an HttpUriFetcher only for URIs whose scheme is http or https. It passes the URI text,
 * the options and both lazy values through, and returns null for any other scheme.
 */
package unnamed;

import android.net.Uri;

public final class HttpUriFetcherFactory implements UriFetcherFactory {
    public final LazyValue primaryFetcher;

    public final LazyValue secondaryFetcher;

    public HttpUriFetcherFactory(LazyValue primaryFetcher, LazyValue secondaryFetcher) {
        this.primaryFetcher = primaryFetcher;
        this.secondaryFetcher = secondaryFetcher;
    }

    @Override
    public final UriFetcher create(Object data, ImageRequestOptions options) {
        Uri uri = (Uri) data;
        // Exact string comparison against the two lowercase schemes.
        if (KotlinIntrinsics.areEqual(uri.getScheme(), "http") || KotlinIntrinsics.areEqual(uri.getScheme(), "https")) {
            HttpUriFetcher httpUriFetcher = new HttpUriFetcher(uri.toString(), options, primaryFetcher, secondaryFetcher);
            return httpUriFetcher;
        }

        return null;
    }
}
