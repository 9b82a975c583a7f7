/*
 * Handles WebActivity's buttons: back goes through the back-press dispatcher so any registered
 * callback sees it before the activity finishes, retry reloads the web view, and any other kind
 * closes the activity.
 */
package unnamed;

import android.view.View;

import com.android.vending.activities.WebActivity;

/**
 * WebActivity's buttons by kind: 0 the back button (page history first), 1 retry after an error,
 * 2 close.
 */
public final class WebClickListener implements View.OnClickListener {
   public final WebActivity activity;
   public final int kind;

   public WebClickListener(WebActivity activity, int kind) {
      this.activity = activity;
      this.kind = kind;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            this.activity.getOnBackPressedDispatcher().onBackPressed();
            return;
         case 1:
            this.activity.webView.reload();
            return;
         default:
            this.activity.finish();
      }
   }
}
