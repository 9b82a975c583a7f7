/*
 * Drives a fragment's web view and pull-to-refresh layout from page-load events. onPageStarted
 * clears the fragment's loadFailed flag and shows the web view with the spinner running.
 * Main-frame errors from either error callback set that flag. onPageFinished stops the spinner and
 * shows either the web view or the error layout, depending on the flag. onPageCommitVisible shows
 * the web view and, for one matching host, injects a layout script.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.vending.fragments.WebFragment;
import com.calrolin.sports.databinding.FragmentWebBinding;

import kotlin.text.StringsKt;

public final class WebPageClient extends WebViewClient {
   public final WebFragment fragment;
   public final FragmentWebBinding binding;

   public WebPageClient(WebFragment fragment, FragmentWebBinding binding) {
      this.fragment = fragment;
      this.binding = binding;
   }

   @Override
   public final void onPageCommitVisible(WebView view, String url) {
      WebView webView = this.binding.webView;
      // 0 is View.VISIBLE, so the page appears as soon as its content is committed, before loading
      // finishes.
      webView.setVisibility(0);
      WebFragment fragment = this.fragment;
      // This is a case-sensitive substring test on the fragment's argument URL rather than on the
      // url parameter.
      if (StringsKt.contains(fragment.args.getValue().url, "crex.live", false)) {
         // Removes the site's banner and top spacing, reapplied every 100 ms.
         String script = "(function () {\n\n    function fixCrexLayout() {\n\n        const banner = document.querySelector(\".banner-wrap\");\n        if (banner) banner.remove();\n\n        const app = document.querySelector(\"app-root\");\n        if (app) app.style.marginTop = \"0px\";\n\n        const body = document.body;\n        if (body) body.style.paddingTop = \"0px\";\n\n        const wrappers = document.querySelectorAll(\".content, .main-content, .container\");\n        wrappers.forEach(el => {\n            el.style.marginTop = \"0px\";\n            el.style.paddingTop = \"0px\";\n        });\n\n    }\n\n    fixCrexLayout();\n    setInterval(fixCrexLayout, 100);\n\n})();";
         // A null callback means the script's result is ignored.
         webView.evaluateJavascript(script, null);
      }
   }

   @Override
   public final void onPageFinished(WebView view, String url) {
      this.binding.rootView.setRefreshing(false);
      WebFragment fragment = this.fragment;
      // loadFailed is true only if a main-frame error arrived after the most recent onPageStarted,
      // because onPageStarted resets it.
      if (!fragment.loadFailed) {
         FragmentWebBinding fragmentBinding = fragment.getBinding();
         fragmentBinding.rootView.setRefreshing(false);
         fragmentBinding.webView.setVisibility(0);
         View errorView = fragmentBinding.errorLayout.rootView;
         // 8 is View.GONE, so the hidden error layout takes up no space.
         errorView.setVisibility(8);
      } else {
         FragmentWebBinding fragmentBinding = fragment.getBinding();
         fragmentBinding.rootView.setRefreshing(false);
         // On failure the web view is set to GONE and the error layout takes its place.
         fragmentBinding.webView.setVisibility(8);
         View errorView = fragmentBinding.errorLayout.rootView;
         errorView.setVisibility(0);
      }
   }

   @Override
   public final void onPageStarted(WebView view, String url, Bitmap favicon) {
      WebFragment fragment = this.fragment;
      // The flag is reset before the new load so that an earlier page's error does not show the
      // error layout for this one.
      fragment.loadFailed = false;
      FragmentWebBinding fragmentBinding = fragment.getBinding();
      fragmentBinding.rootView.setRefreshing(true);
      fragmentBinding.webView.setVisibility(0);
      View errorView = fragmentBinding.errorLayout.rootView;
      errorView.setVisibility(8);
   }

   @Override
   public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      // Subresource errors are ignored; only a main-frame failure marks the page as failed.
      if (request != null) {
         if (request.isForMainFrame()) {
            this.fragment.loadFailed = true;
            return;
         }
      }

   }

   @Override
   public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
      // HTTP error statuses on the main document also count as failures, so a 404 page still ends
      // in the error layout.
      if (request != null) {
         if (request.isForMainFrame()) {
            this.fragment.loadFailed = true;
            return;
         }
      }

   }
}
