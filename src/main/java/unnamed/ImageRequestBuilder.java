/*
 * data and scale are read only in build, so they must be set before it is called; target is passed
 * to the Coil builder at once. Each build reuses the same Coil builder.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import coil.request.ImageRequest;
import coil.size.Scale;

/** Builds a Coil image request: what to load ({@link #data}), into which view and, if set, with which scale. */
public final class ImageRequestBuilder {
    private final ImageRequest.Builder builder;
    public Object data;
    public Scale scale;

    public ImageRequestBuilder(Context context) {
        this.builder = new ImageRequest.Builder(context);
    }

    public ImageRequestBuilder target(ImageView imageView) {
        builder.target(imageView);
        return this;
    }

    public ImageRequest build() {
        builder.data(data);
        // With no scale set, Coil's own default applies.
        if (scale != null) {
            builder.scale(scale);
        }
        return builder.build();
    }
}
