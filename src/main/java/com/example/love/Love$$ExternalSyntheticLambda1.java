/*
 * Click listener that keeps one Context and on click passes it, with the clicked view, to
 * LambdaBridge.invokeLinkClick. The static helpers reach Love._lambda$show$1 only when
 * secondaryCheck is negative and primaryCheck is at most zero.
 */
package com.example.love;

import android.content.Context;
import android.view.View;

public final class Love$$ExternalSyntheticLambda1 implements View.OnClickListener {
   public final Context f$0;

   public Love$$ExternalSyntheticLambda1(Context context) {
      this.f$0 = context;
   }

   public static void showContextAction(Object context, Object view) {
      if (LambdaBridge.primaryCheck() <= 0) {
         Love._lambda$show$1((Context)context, (View)view);
      }
   }

   public static void showContextActionIfSet(Object context, Object view) {
      if (LambdaBridge.secondaryCheck() < 0) {
         showContextAction((Context)context, (View)view);
      }
   }

   @Override
   public final void onClick(View view) {
      LambdaBridge.invokeLinkClick(LambdaBridge.getContext(this), view);
   }
}
