/*
 * Bundles a WebView with its content URL, allowed origin and context type, plus a list and a map
 * for resources. The SessionPartner passed to the constructor is not stored.
 */
package unnamed;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;

public final class WebViewBridge {
    public final String allowedOrigin;

    public final BridgeContextType contextType;
    public final ArrayList resources;
    public final String contentUrl;
    public final HashMap resourceMap;
    public final WebView webView;

    public WebViewBridge(SessionPartner partner, WebView webView, String contentUrl, String allowedOrigin, BridgeContextType contextType) {
        // Both collections start empty and the fields are final, so callers fill them in place.
        this.resources = new ArrayList<>();
        this.resourceMap = new HashMap();
        this.webView = webView;
        this.contextType = contextType;
        this.contentUrl = contentUrl;
        this.allowedOrigin = allowedOrigin;
    }
}
