/*
 * One click listener class serves all four buttons of the crash report screen and picks its action
 * from kind. Every action reads the report text or the report file from the activity.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.android.vending.activities.CrashReportActivity;

/**
 * The crash report's buttons by kind: 0 restarts the app, 1 copies the report, 2 sends it as a bug
 * report by email, 3 shares the report file through the app's FileProvider.
 */
public final class CrashReportClickListener implements View.OnClickListener {
   public final CrashReportActivity activity;
   public final int kind;

   public CrashReportClickListener(CrashReportActivity activity, int kind) {
      this.activity = activity;
      this.kind = kind;
   }

   @Override
   public final void onClick(View view) {
      CrashReportActivity activity = this.activity;
      switch (this.kind) {
         case 0: {
            // This is null when the package has no launcher activity, and then the app only
            // closes.
            Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            if (launch != null) {
               // NEW_TASK together with CLEAR_TASK starts the app in a fresh task and removes the
               // old activities.
               launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
               activity.startActivity(launch);
            }
            // Finishes this activity and the activities below it in its task.
            activity.finishAffinity();
            return;
         }
         case 1: {
            ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
            clipboard.setPrimaryClip(ClipData.newPlainText("Crash report", activity.reportText));
            Toast.makeText(activity, "Report copied", Toast.LENGTH_SHORT).show();
            return;
         }
         case 2: {
            // The support address is the config's "email", saved encoded by ConfigManager.
            String email = activity.getSharedPreferences("rtstv", 0).getString("email", "");
            // SENDTO with a bare "mailto:" URI lets only email apps answer, and the recipient goes
            // in EXTRA_EMAIL.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            // decodeValue turns the saved value back into the address.
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{RangeFactory.decodeValue(email)});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Bug report");
            intent.putExtra(Intent.EXTRA_TEXT, activity.reportText);
            start(Intent.createChooser(intent, "Send bug report"));
            return;
         }
         default: {
            // When no report file is saved, only a toast is shown.
            if (activity.reportFile == null) {
               Toast.makeText(activity, "Crash report file was not available.", Toast.LENGTH_SHORT).show();
               return;
            }
            // The authority, which is the package name plus ".provider", must match a FileProvider
            // declared for the app, and that provider's paths must cover the file.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", activity.reportFile);
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                  .putExtra(Intent.EXTRA_STREAM, uri)
                  .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            start(Intent.createChooser(intent, "Share crash report"));
         }
      }
   }

   /**
    * Any exception while starting, such as no app being able to handle the intent, ends in a "No
    * app found" toast.
    */
   private void start(Intent intent) {
      try {
         this.activity.startActivity(intent);
      } catch (Exception e) {
         Toast.makeText(this.activity, "No app found", Toast.LENGTH_SHORT).show();
      }
   }
}
