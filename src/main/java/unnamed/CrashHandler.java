/*
 * Turns an uncaught exception into a plain-text crash report in the app's private files directory,
 * opens CrashReportActivity with the report's path, then kills the process. uncaughtException
 * handles only the first crash, and only once application is set; every other crash goes to
 * defaultHandler if one is set. writeCrashReport keeps at most ten older reports, then collects
 * app version, installer, device, locale, screen, memory and stack trace into one UTF-8 text file.
 * If the version or installer lookup fails, "Unknown" is written instead and the report still gets
 * written.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;
import android.util.DisplayMetrics;

import com.android.vending.activities.CrashReportActivity;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
   /**
    * Must be set before a crash can be reported; while it is null, uncaughtException hands every
    * crash to defaultHandler.
    */
   public static Application application;
   /**
    * Receives the crashes this handler passes on; when it is null, those crashes are not forwarded
    * anywhere.
    */
   public static Thread.UncaughtExceptionHandler defaultHandler;
   /**
    * Set by the first handled crash and never cleared, so a second crash on any thread during
    * reporting or shutdown is passed to defaultHandler. It is volatile so that other threads see
    * the change at once.
    */
   public static volatile boolean crashing;
   public static final CrashHandler INSTANCE = new CrashHandler();

   /**
    * Any exception from directory, resource or file access reaches the caller, which then treats
    * the crash as having no report.
    */
   public static File writeCrashReport(Thread t, Throwable throwable) {
      File reportsDir = new File(application.getFilesDir(), "crash_reports");
      // The result of mkdirs is ignored; if the directory is missing, listFiles returns null,
      // pruning is skipped, and writeText fails later.
      reportsDir.mkdirs();
      File[] files = reportsDir.listFiles();
      if (files != null) {
         ArrayList<File> reportFiles = new ArrayList<>();

         for (int i = 0; i < files.length; i++) {
            File f2 = files[i];
            if (f2.isFile()) {
               reportFiles.add(f2);
            }
         }

         // Keep the ten newest files and delete the rest.
         for (File oldFile : CollectionsKt.drop(CollectionsKt.sortedWith(reportFiles, Comparator.<File>comparingLong(File::lastModified).reversed()), 10)) {
            try {
               // Pruning runs before the new file is written: with 15 old reports, 5 are deleted
               // and the new one brings the total to 11.
               oldFile.delete();
            } catch (Throwable ignored) {
            }
         }
      }

      String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z", Locale.US).format(new Date());
      long ts = System.currentTimeMillis();
      String uuid = UUID.randomUUID().toString();
      uuid.getClass();
      // This gives names such as crash-<millis>-<first 8 UUID chars>.txt; the random suffix keeps
      // two crashes in the same millisecond from sharing one file.
      File reportFile = new File(reportsDir, "crash-" + ts + "-" + StringsKt.take(uuid, 8) + ".txt");
      timestamp.getClass();

      Object versionResult;
      try {
         PackageInfo pkgInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
         String versionCode;
         // getLongVersionCode exists only from API 28; older releases fall back to the int
         // versionCode field.
         if (Build.VERSION.SDK_INT >= 28) {
            versionCode = String.valueOf(pkgInfo.getLongVersionCode());
         } else {
            versionCode = String.valueOf(pkgInfo.versionCode);
         }

         versionResult = pkgInfo.versionName + " (" + versionCode + ")";
      } catch (Throwable error) {
         versionResult = ResultKt.createFailure(error);
      }

      String installer = "Unknown";
      // A failed lookup is stored as Result.Failure and shown as "Unknown"; a success reads like
      // "name (code)".
      String appVersion = (String) (versionResult instanceof Result.Failure ? "Unknown" : versionResult);

      Object installerResult;
      try {
         // getInstallSourceInfo exists only from API 30; older releases use
         // getInstallerPackageName.
         installerResult = Build.VERSION.SDK_INT >= 30 ? application.getPackageManager().getInstallSourceInfo(application.getPackageName()).getInstallingPackageName() : application.getPackageManager().getInstallerPackageName(application.getPackageName());
      } catch (Throwable error) {
         installerResult = ResultKt.createFailure(error);
      }

      // A null package name and a failed lookup both leave installer as "Unknown".
      String installerName = (String) (installerResult instanceof Result.Failure ? null : installerResult);
      if (installerName != null) {
         installer = installerName;
      }

      StringWriter writer = new StringWriter();
      // printStackTrace also writes the cause chain and any suppressed exceptions, so the report
      // holds the full trace.
      throwable.printStackTrace(new PrintWriter(writer));
      String stackTrace = writer.toString();
      stackTrace.getClass();
      Runtime runtime = Runtime.getRuntime();
      DisplayMetrics metrics = application.getResources().getDisplayMetrics();
      Locale locale = application.getResources().getConfiguration().getLocales().get(0);
      StringBuilder builder = new StringBuilder("Exampleapp Crash Report\n===================\n").append("Report Time: ").append(timestamp).append('\n').append("Package: ").append(application.getPackageName()).append('\n').append("App Version: ").append(appVersion).append('\n').append("Installer: ").append(installer).append("\n\nCrash\n-----\n").append("Thread: " + t.getName() + " (" + t.getId() + ")").append('\n').append("Exception: ").append(throwable.getClass().getName()).append('\n');
      String message = throwable.getMessage();
      if (message == null) {
         message = "No message";
      }

      builder.append("Message: " + message).append("\n\nDevice\n------\n").append("Manufacturer: " + Build.MANUFACTURER).append('\n').append("Brand: " + Build.BRAND).append('\n').append("Model: " + Build.MODEL).append('\n').append("Device: " + Build.DEVICE).append('\n').append("Product: " + Build.PRODUCT).append('\n').append("Android: " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")").append('\n').append("Build ID: " + Build.ID).append('\n');
      String[] supportedABIS = Build.SUPPORTED_ABIS;
      supportedABIS.getClass();
      // Memory is shown in whole megabytes by integer division, so 536870912 bytes shows as 512 MB
      // and anything under 1 MB shows as 0.
      builder.append("ABI: ".concat(String.join(", ", supportedABIS))).append('\n').append("Locale: " + locale).append('\n').append(new StringBuilder("Screen: ").append(metrics.widthPixels).append("x").append(metrics.heightPixels).append(" @ ").append(metrics.density).append("x").toString()).append("\n\nRuntime\n-------\n").append("Processors: " + runtime.availableProcessors()).append('\n').append("Max Memory: " + runtime.maxMemory() / 1024L / 1024L + " MB").append('\n').append("Total Memory: " + runtime.totalMemory() / 1024L / 1024L + " MB").append('\n').append("Free Memory: " + runtime.freeMemory() / 1024L / 1024L + " MB").append("\n\nStack Trace\n-----------\n").append(stackTrace);
      String report = builder.toString();
      // If a file with the same name exists, it is overwritten.
      FilesKt.writeText(reportFile, report, Charsets.UTF_8);
      return reportFile;
   }

   @Override
   public final void uncaughtException(Thread t, Throwable throwable) {
      t.getClass();
      throwable.getClass();
      if (!crashing && application != null) {
         crashing = true;
         File file = null;

         Object reportResult;
         try {
            // Any throwable from report writing leaves file null, so no activity is started, but
            // the process is still killed.
            reportResult = writeCrashReport(t, throwable);
         } catch (Throwable error) {
            reportResult = ResultKt.createFailure(error);
         }

         if (!(reportResult instanceof Result.Failure)) {
            file = (File) reportResult;
         }

         if (file != null) {
            Intent intent = new Intent(application, CrashReportActivity.class);
            intent.addFlags(268468224);
            intent.putExtra("extra_report_path", file.getAbsolutePath());

            try {
               // A failed launch is ignored so that the process still gets killed below.
               application.startActivity(intent);
            } catch (Throwable ignored) {
            }
         }

         Process.killProcess(Process.myPid());
         // System.exit runs in case killProcess returns; the throw below is reached only if exit
         // returns as well.
         System.exit(10);
         throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
      } else {
         Thread.UncaughtExceptionHandler previousHandler = defaultHandler;
         if (previousHandler != null) {
            previousHandler.uncaughtException(t, throwable);
         }
      }
   }
}
