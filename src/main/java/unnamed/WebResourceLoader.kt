/*
 * Builds coroutine blocks that resolve a stream source, either directly or by loading its URL in
 * an off-screen WebView. The WebView path suspends until the capturing client, a 15 second timeout
 * or cancellation ends the wait. These three share the settled and destroyed flags, the result
 * reference, the handler and the view reference, so they all act on the same WebView and state.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

fun StreamResolver.resolveBlock(source: StreamSource): suspend CoroutineScope.() -> Any? = {
    resolve(source)
}

// Loads the source in an off-screen WebView and waits for the capturing client to settle.
fun StreamResolver.webViewBlock(source: StreamSource): suspend CoroutineScope.() -> Any? = {
    suspendCancellableCoroutine<Any?> { continuation ->
        val pendingRef = AtomicReference<Any?>(null)
        val resultRef = AtomicReference<Any?>(null)
        val settled = AtomicBoolean(false)
        val destroyed = AtomicBoolean(false)
        val handler = Handler(Looper.getMainLooper())
        // Seeded with the starting URL, so it already counts as seen before any navigation.
        val seenUrls = mutableSetOf(source.url)
        // Caller headers go in first, and the two cache headers then replace any caller entries
        // with exactly the same key.
        val headers = buildMap<String, String> {
            source.headers?.let { putAll(it) }
            put("Cache-Control", "no-cache, no-store, max-age=0")
            put("Pragma", "no-cache")
        }
        val webViewRef = Ref.ObjectRef<WebView>()
        val onFinished = WebCallback(resultRef, settled, continuation, handler, source, destroyed, webViewRef)
        val view = WebView(context.applicationContext)
        // The user agent is looked up case-insensitively among the caller's headers, and a fixed
        // mobile browser string is used when none is given.
        val userAgent = source.headers?.entries
            ?.firstOrNull { it.key.equals("user-agent", ignoreCase = true) }
            ?.value
            ?: "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Mobile Safari/537.36"
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val settings = view.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.loadsImagesAutomatically = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.javaScriptCanOpenWindowsAutomatically = false
        settings.setSupportMultipleWindows(false)
        settings.mediaPlaybackRequiresUserGesture = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        settings.displayZoomControls = false
        settings.allowFileAccess = false
        settings.allowContentAccess = false
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // A blank user agent is skipped, which keeps the WebView default.
        userAgent.takeUnless { it.isBlank() }?.let { settings.userAgentString = it }
        // Assigned after LOAD_DEFAULT, so LOAD_NO_CACHE is the mode in effect.
        view.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // The view is stored before the client and callbacks run, so each of them can reach and
        // destroy the same view.
        webViewRef.element = view
        view.webChromeClient = WebChromeClient2()
        webViewRef.element.webViewClient = StreamCaptureClient(
            pendingRef, continuation, settled, handler, source, resultRef,
            onFinished, seenUrls, webViewRef, headers, destroyed
        )
        webViewRef.element.loadUrl(source.url, headers)
        // Scheduled fallback after 15 seconds
        val onTimeout = WebCallback(settled, resultRef, source, continuation, handler, destroyed, webViewRef)
        handler.postDelayed(onTimeout, 15000L)
        // On cancellation, this cleanup gets the same handler, destroyed flag and view reference
        // as the load.
        continuation.invokeOnCancellation(WebViewCleanup(1, handler, destroyed, webViewRef))
    }
}
