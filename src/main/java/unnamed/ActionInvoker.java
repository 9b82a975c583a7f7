/*
 * Adapts five different one-argument callbacks behind one function type, picking the behaviour
 * from `kind` and casting both `target` and the argument to the types that branch expects. Kind 0
 * passes a throwable on to `UnityAdsModule.b` and returns its result. Kind 1 copies header pairs
 * into an OkHttp request builder. Kind 2 marks a list item as selected. Kind 3 and every other
 * value handle a back press in a web page. The side-effect branches return `KotlinUnit.INSTANCE`;
 * kind 2 returns the item itself.
 */
package unnamed;

import android.webkit.WebView;

import com.android.vending.activities.WebActivity;
import com.android.vending.fragments.WebFragment;
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository;
import com.unity3d.services.core.di.UnityAdsModule;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Request;

public final class ActionInvoker implements ObjectFunction {
    /**
     * Values 0 to 3 pick a branch, and any other value falls to the web fragment branch.
     */
    public final int kind;
    /**
     * Must have the type the chosen branch casts it to, or `invoke` throws `ClassCastException`.
     */
    public final Object target;

    public ActionInvoker(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final KotlinUnit instance = KotlinUnit.INSTANCE;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                return UnityAdsModule.b((DiagnosticEventRepository) target, (Throwable)o);
            }
            case 1: {
                final HeadersBuilder headersBuilder = (HeadersBuilder) target;
                final RequestConfig config = (HttpRequestConfig)o;
                // `getClass()` here acts only as a null check, so a null argument throws
                // `NullPointerException` before the builder is touched.
                config.getClass();
                final Request.Builder builder = config.requestBuilder;
                final Iterator<Map.Entry> iterator = ((Iterable<Map.Entry>) (MapEntrySet) headersBuilder.entrySet()).iterator();
                while (iterator.hasNext()) {
                    final Map.Entry entry = iterator.next();
                    final String k = (String) entry.getKey();
                    final String v = (String) entry.getValue();
                    k.getClass();
                    v.getClass();
                    // OkHttp's `header` replaces any earlier value under the same name, so each
                    // key ends up with one value.
                    builder.header(k, v);
                }
                // The tag is stored under `ReadMode.class`, so it can be read back with
                // `Request.tag(ReadMode.class)` from the built request.
                builder.tag(ReadMode.class, ReadMode.REQUEST_THEN_READ);
                return instance;
            }
            case 2: {
                final HashSet set = (HashSet) target;
                final Item item = (Item)o;
                // The flag is overwritten in both directions, so an item whose key is not in the
                // set is cleared to false even if it was selected before.
                item.selected = set.contains(item.key);
                return item;
            }
            case 3: {
                final WebActivity webActivity = (WebActivity) target;
                ((BackPressCallback) o).getClass();
                final WebView webView = webActivity.webView;
                // Throws if the property has not been set yet.
                if (webView == null) {
                    KotlinIntrinsics.throwUninitializedProperty("webView");
                    throw null;
                }
                // Steps back one page while the page history allows it, and closes the activity
                // only when there is nothing left to go back to.
                if (webView.canGoBack()) {
                    final WebView webView2 = webActivity.webView;
                    if (webView2 == null) {
                        KotlinIntrinsics.throwUninitializedProperty("webView");
                        throw null;
                    }
                    webView2.goBack();
                }
                else {
                    webActivity.finish();
                }
                return instance;
            }
            default: {
                final WebFragment webFragment = (WebFragment) target;
                ((BackPressCallback) o).getClass();
                if (webFragment.getBinding().webView.canGoBack()) {
                    webFragment.getBinding().webView.goBack();
                }
                else {
                    // The fragment version leaves through the navigation controller instead of
                    // finishing an activity.
                    NavigationHelper.findNavController(webFragment).navigateUp();
                }
                return instance;
            }
        }
    }
}
