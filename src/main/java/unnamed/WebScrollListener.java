/*
 * Re-evaluated on every scroll change in the view tree: the swipe layout is enabled only at scroll
 * offset 0, so pulling down mid-page scrolls the page instead of reloading it.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.android.vending.activities.WebActivity;

/** Pull to refresh only starts when the page is scrolled to its top. */
public final class WebScrollListener implements ViewTreeObserver.OnScrollChangedListener {
   public final WebActivity activity;

   public WebScrollListener(WebActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onScrollChanged() {
      this.activity.binding.swipeRefresh.setEnabled(this.activity.webView.getScrollY() == 0);
   }
}
