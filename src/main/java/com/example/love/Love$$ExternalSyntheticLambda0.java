/*
 * Click listener that captures a checkbox, shared preferences and a dialog, then on each click
 * passes all three and the clicked view to PaintBridge.invokeCheckboxClick. The static helpers
 * forward the same four values to Love._lambda$show$0, each gated by a LambdaBridge check.
 */
package com.example.love;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

public final class Love$$ExternalSyntheticLambda0 implements View.OnClickListener {
   public final Dialog f$2;
   public final CheckBox f$0;
   public final SharedPreferences f$1;

   /**
    * Field numbering differs from parameter order: f$0 is the checkbox, f$1 the preferences and
    * f$2 the dialog.
    */
   public Love$$ExternalSyntheticLambda0(CheckBox box, SharedPreferences preferences, Dialog dialog) {
      this.f$0 = box;
      this.f$1 = preferences;
      this.f$2 = dialog;
   }

   public static void applyCheckboxChoice(Object checkBox, Object preferences, Object dialog, Object view) {
      if (LambdaBridge.primaryCheck() <= 0) {
         Love._lambda$show$0((CheckBox)checkBox, (SharedPreferences)preferences, (Dialog)dialog, (View)view);
      }
   }

   /**
    * Reaches Love._lambda$show$0 only when secondaryCheck and then primaryCheck both return zero
    * or less.
    */
   public static void applyCheckboxChoiceIfSet(Object checkBox, Object preferences, Object dialog, Object view) {
      if (LambdaBridge.secondaryCheck() <= 0) {
         applyCheckboxChoice((CheckBox)checkBox, (SharedPreferences)preferences, (Dialog)dialog, (View)view);
      }
   }

   @Override
   public final void onClick(View view) {
      PaintBridge.invokeCheckboxClick(TextBridge.getCheckBox(this), IntentBridge.getPreferences(this), LambdaBridge.getDialog(this), view);
   }
}
