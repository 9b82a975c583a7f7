/*
 * Decides, for each navigation of the banner's web view, whether it leaves the app, using the flag
 * BannerTouchListener sets on touch.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Ref;

/** Rule 4's web banner: a link the user tapped opens through UnlockManager.openLink; the banner's own loads stay inside. */
public final class BannerWebViewClient extends WebViewClient {
    public final Ref.BooleanRef touched;
    public final UnlockManager manager;
    public final Context context;

    public BannerWebViewClient(Ref.BooleanRef touched, UnlockManager manager, Context context) {
        this.touched = touched;
        this.manager = manager;
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Without a preceding touch, the web view loads the URL itself.
        if (!touched.element) {
            return false;
        }
        // Cleared first, so one touch lets only one navigation out, and a redirect after it stays
        // inside.
        touched.element = false;
        manager.openLink(context, request.getUrl().toString());
        return true;
    }
}
