/*
 * Defers a call on a full-screen WebView display until invoke() runs, then returns the result of
 * one of two static accessors chosen by kind.
 */
package unnamed;

import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;

public final class DisplayAction implements Invokable {
   // Selects which of the display's accessors invoke() returns.
   public final int kind;
   public final FullScreenWebViewDisplay display;

   public DisplayAction(FullScreenWebViewDisplay display, int kind) {
      this.kind = kind;
      this.display = display;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            return FullScreenWebViewDisplay.y(this.display);
         // Any kind other than 0 takes this branch.
         default:
            return FullScreenWebViewDisplay.z(this.display);
      }
   }
}
