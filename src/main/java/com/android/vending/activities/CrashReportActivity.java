/*
 * Displays a crash report read from the file named by the "extra_report_path" extra. onCreate
 * reads the file once into reportText and takes a message from its first "Message:" line. It then
 * builds a summary from the header lines and shows the full text, falling back to fixed texts when
 * the file is absent or blank. Four buttons get CrashReportClickListener actions by index, and
 * keyboard or remote focus moves a single selected state between them, starting on the copy
 * button.
 */
package com.android.vending.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.calrolin.sports.databinding.ActivityCrashReportBinding;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import unnamed.BaseActivity;
import unnamed.CrashReportClickListener;

public final class CrashReportActivity extends BaseActivity {
   public static final int $stable;
   /**
    * reportFile is null when no path was given or the file does not exist; reportText is never
    * null, since it starts empty and falls back to empty.
    */
   public ActivityCrashReportBinding binding;
   public File reportFile;
   public String reportText;

   static {
      $stable = 0;
   }

   public CrashReportActivity() {
      this.reportText = "";
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Content then draws behind the system bars, and the inset listeners below pad for them.
      EdgeToEdge.enable(this);
      super.onCreate(savedInstanceState);
      this.binding = ActivityCrashReportBinding.inflate(this.getLayoutInflater(), null, false);
      this.setContentView(this.binding.root);
      ActivityCrashReportBinding ui = this.binding;
      View contentView = ui.contentView;
      View controlsView = ui.controlsView;
      // Padding is captured once, outside the listeners, so each inset pass adds to the original
      // values instead of stacking on earlier ones; for example, a 16 px top padding plus a 24 px
      // status bar gives 40 px on every pass.
      int contentStart = contentView.getPaddingStart();
      int contentTop = contentView.getPaddingTop();
      int contentEnd = contentView.getPaddingEnd();
      int contentBottom = contentView.getPaddingBottom();
      int controlsStart = controlsView.getPaddingStart();
      int controlsTop = controlsView.getPaddingTop();
      int controlsEnd = controlsView.getPaddingEnd();
      int controlsBottom = controlsView.getPaddingBottom();
      // The report scrolls below the status bar; the buttons stay above the navigation bar.
      ViewCompat.setOnApplyWindowInsetsListener(contentView, (v, insets) -> {
         Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
         v.setPaddingRelative(contentStart + bars.left, contentTop + bars.top, contentEnd + bars.right, contentBottom);
         return insets;
      });
      ViewCompat.setOnApplyWindowInsetsListener(controlsView, (v, insets) -> {
         Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
         v.setPaddingRelative(controlsStart + bars.left, controlsTop, controlsEnd + bars.right, controlsBottom + bars.bottom);
         return insets;
      });
      String reportPath = this.getIntent().getStringExtra("extra_report_path");
      File candidate;
      File reportFile;
      if (reportPath != null) {
         candidate = new File(reportPath);
         reportFile = candidate.exists() ? candidate : null;
      } else {
         reportFile = null;
      }

      this.reportFile = reportFile;
      String text;
      if (reportFile != null) {
         text = FilesKt.readText(reportFile, Charsets.UTF_8);
      } else {
         text = null;
      }

      if (text == null) {
         text = "";
      }

      this.reportText = text;
      String messageLabel = "Message:";
      String messageLine = null;
      // Matching is case-sensitive and stops at the first line that starts with the label.
      for (String line : StringsKt.lines(text)) {
         if (StringsKt.startsWith(line, messageLabel, false)) {
            messageLine = line;
            break;
         }
      }

      String defaultMessage = "A technical report was created with the information needed to investigate the problem.";
      String message = defaultMessage;
      if (messageLine != null) {
         // Takes the text after the label and trims it, so "Message:  Boom " gives "Boom"; a blank
         // result or "No message" keeps the default sentence.
         String found = StringsKt.trim(StringsKt.substringAfter(messageLine, messageLabel, messageLine)).toString();
         if (!StringsKt.isBlank(found) && !found.equals("No message")) {
            message = found;
         }
      }

      ui.titleView.setText("Something went wrong");
      ui.messageView.setText("Streamora stopped unexpectedly. ".concat(message));
      TextView summaryView = ui.summaryView;
      String summary;
      if (StringsKt.isBlank(this.reportText)) {
         summary = "No diagnostic report was found.";
      } else {
         // Keep only the header lines of the report for the summary
         List<String> labels = CollectionsKt.listOf("Report Time:", "App Version:", "Thread:", "Exception:", "Message:", "Android:", "Model:");
         // Lines that start with any of the labels are kept in report order and joined with
         // newlines; all other lines are dropped.
         summary = StringsKt.lines(this.reportText).stream()
               .filter(line -> labels.stream().anyMatch(line::startsWith))
               .collect(Collectors.joining("\n"));
      }

      summaryView.setText(summary);
      TextView reportView = ui.reportView;
      String fullReport = this.reportText;
      reportView.setText(StringsKt.isBlank(fullReport) ? "Crash report file was not available." : fullReport);
      ui = this.binding;
      ui.restartButton.setOnClickListener(new CrashReportClickListener(this, 0));
      ui = this.binding;
      ui.copyButton.setOnClickListener(new CrashReportClickListener(this, 1));
      ui = this.binding;
      ui.bugReportButton.setOnClickListener(new CrashReportClickListener(this, 2));
      ui = this.binding;
      ui.shareButton.setOnClickListener(new CrashReportClickListener(this, 3));
      ui = this.binding;
      List<Button> buttons = CollectionsKt.listOf(ui.copyButton, ui.restartButton, ui.bugReportButton, ui.shareButton);
      // Only the focused button shows as selected (remote and keyboard navigation).
      View.OnFocusChangeListener focusListener = (view, hasFocus) -> {
         // Only gaining focus changes the selection; losing focus changes nothing, so exactly one
         // button stays selected.
         if (hasFocus) {
            for (Button button : buttons) {
               button.setSelected(button == view);
            }
         }
      };

      for (Button button : buttons) {
         button.setOnFocusChangeListener(focusListener);
      }

      ui = this.binding;
      ui.copyButton.setSelected(true);
      ui = this.binding;
      // Focus is requested in a posted runnable, so it runs after onCreate returns, once the view
      // is in the window.
      ui.copyButton.post(ui.copyButton::requestFocus);
   }
}
