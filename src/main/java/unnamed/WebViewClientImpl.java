/*
 * Drives WebActivity's loading chrome: a page start resets the failure flag and shows the spinner,
 * main-frame errors set the flag, and the finish shows either the page or the error layout,
 * starting the page timer after the first load that did not fail.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.vending.activities.WebActivity;
import com.calrolin.sports.databinding.ActivityWebBinding;

/**
 * WebActivity's page client (kind 0): the progress bar while a page loads, the error layout when
 * the main frame fails, and the page timer once the first page has loaded.
 */
public final class WebViewClientImpl extends WebViewClient {
   public final WebActivity activity;
   public final int kind;
   /**
    * Set by errors between a page's start and finish; only main-frame errors count, so a broken
    * image or script leaves the page shown.
    */
   public boolean loadFailed;

   public WebViewClientImpl(WebActivity activity, int kind) {
      this.activity = activity;
      this.kind = kind;
   }

   @Override
   public final void onPageStarted(WebView view, String url, Bitmap favicon) {
      this.loadFailed = false;
      ActivityWebBinding binding = this.activity.binding;
      // 0 is View.VISIBLE and 8 is View.GONE.
      binding.progressBar.setVisibility(0);
      binding.errorLayout.rootView.setVisibility(8);
   }

   @Override
   public final void onPageFinished(WebView view, String url) {
      ActivityWebBinding binding = this.activity.binding;
      binding.progressBar.setVisibility(8);
      // Also ends a pull-to-refresh spinner started by WebRefreshListener.
      binding.swipeRefresh.setRefreshing(false);
      binding.webView.setVisibility(this.loadFailed ? 8 : 0);
      binding.errorLayout.rootView.setVisibility(this.loadFailed ? 0 : 8);
      // activity.ready makes the timer start once: reloads, retries and later pages never restart
      // the countdown, and a failed first load leaves it unstarted until a later load succeeds.
      if (!this.loadFailed && !this.activity.ready) {
         this.activity.ready = true;
         WebPageTimer.start(this.activity);
      }
   }

   @Override
   public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      if (request != null && request.isForMainFrame()) {
         this.loadFailed = true;
      }
   }

   @Override
   public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
      if (request != null && request.isForMainFrame()) {
         this.loadFailed = true;
      }
   }
}
