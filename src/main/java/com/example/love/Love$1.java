/*
 * Clickable text span that starts an activity from the captured Context when tapped. The
 * activity's intent uses a URI and an action decoded from segments of one shared short array. When
 * drawn, the span takes its paint color from a third decoded segment and turns off underlining.
 * Each static accessor returns its value only if bridge checks pass, and null otherwise.
 */
package com.example.love;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class Love$1 extends ClickableSpan {
   // $FF: synthetic field
   final Context val$context;
   // Encoded strings, decoded at runtime by offset, length and key
   private static final short[] encodedText = new short[]{1082, 1062, 1062, 1058, 1057, 1128, 1149, 1149, 1086, 1083, 1084, 1081, 1057, 1148, 1084, 1083, 1077, 1075, 1084, 1058, 1056, 1085, 1148, 1073, 1085, 1087, 3281, 3294, 3284, 3266, 3295, 3289, 3284, 3230, 3289, 3294, 3268, 3285, 3294, 3268, 3230, 3281, 3283, 3268, 3289, 3295, 3294, 3230, 3302, 3321, 3317, 3303, 923, 1022, 1022, 906, 1021, 910, 1020};

   Love$1(Context context) {
      this.val$context = context;
   }

   public static Context getContextOfSpan(Object span) {
      return FieldBridge.fieldCheck() < 0 ? ((Love$1)span).val$context : null;
   }

   public static short[] getEncodedText() {
      return FieldBridge.fieldCheck() < 0 ? encodedText : null;
   }

   public static short[] getEncodedTextOrNull() {
      return PaintBridge.textCheck() < 0 ? getEncodedText() : null;
   }

   /**
    * Yields the context only when contextCheck is positive, spanCheck negative and fieldCheck
    * negative, in that order.
    */
   public static Context getContextIfPositive(Object span) {
      return PaintBridge.contextCheck() > 0 ? getContextOrNull(span) : null;
   }

   public static Context getContextOrNull(Object span) {
      return PaintBridge.spanCheck() < 0 ? getContextOfSpan((Love$1)span) : null;
   }

   /**
    * Requires primaryCheck at most zero, then textCheck and fieldCheck negative.
    */
   public static short[] getEncodedTextIfSet() {
      return LambdaBridge.primaryCheck() <= 0 ? getEncodedTextOrNull() : null;
   }

   @Override
   public void onClick(View view) {
      Context context = getContextIfPositive(this);
      // Entries 0 to 25, decoded with key 1106, form the URI; the action is entries 26 to 51 with
      // key 3248.
      Uri uri = TextBridge.parseUri(TextBridge.decode(getEncodedTextIfSet(), 0, 26, 1106));
      String action = TextBridge.decodeString(getEncodedTextIfSet(), 26, 26, 3248);
      IntentBridge.startActivity(context, new Intent(action, uri));
   }

   @Override
   public void updateDrawState(TextPaint paint) {
      super.updateDrawState(paint);
      // The color text is the final seven entries (offset 52, key 952), so the three segments
      // cover all 59 array values.
      PaintBridge.setPaintColor(paint, PaintBridge.parseColor(TextBridge.decodeString(getEncodedTextIfSet(), 52, 7, 952)));
      PaintBridge.setUnderline(paint, false);
   }
}
