/*
 * Holds only the context and WebView passed at construction; nothing else is stored.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

/** The "AndroidInterface" object that rule 4's web banner gets; the banner's script calls nothing that the app names. */
public final class BannerJsInterface {
    public final Context context;
    public final WebView webView;

    public BannerJsInterface(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }
}
