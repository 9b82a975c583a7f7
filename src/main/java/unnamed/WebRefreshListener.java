/*
 * Reloads the web view when the user pulls to refresh; WebViewClientImpl.onPageFinished stops the
 * refresh spinner once the reload ends.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.vending.activities.WebActivity;

/** WebActivity's pull to refresh (kind 1): reloads the page. */
public final class WebRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   public final WebActivity activity;
   public final int kind;

   public WebRefreshListener(WebActivity activity, int kind) {
      this.activity = activity;
      this.kind = kind;
   }

   @Override
   public final void onRefresh() {
      this.activity.webView.reload();
   }
}
