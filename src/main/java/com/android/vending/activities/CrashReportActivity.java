package com.android.vending.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calrolin.sports.databinding.ActivityCrashReportBinding;

import java.io.File;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.SavedStateHook;
import unnamed.LineIterator;
import unnamed.ContextReadyListener;
import unnamed.FocusChangeListener;
import unnamed.BaseActivity;
import unnamed.ViewInsetsHelper;
import unnamed.EdgeToEdgeHelper;
import unnamed.SequenceUtils;
import unnamed.FileReading;
import unnamed.ViewCompatRegistry;
import unnamed.CrashReportClickListener;
import unnamed.PaddingInsetsListener;
import unnamed.FilteredIterable;
import unnamed.IndexedRunnable;
import unnamed.StringsKt;
import unnamed.CompatUtils;
import unnamed.Dispatcher2;
import unnamed.StringPrefixUtils;
import unnamed.IndexIterable;

public final class CrashReportActivity extends BaseActivity {
   public static final int $stable;
   public ActivityCrashReportBinding binding;
   public File reportFile;
   public String reportText;

   static {
      $stable = 0;
   }

   public CrashReportActivity() {
      this.getSavedStateRegistry().registerSavedStateProvider("androidx:appcompat", new SavedStateHook(this));
      this.addOnContextAvailableListener(new ContextReadyListener(this));
      this.reportText = "";
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      EdgeToEdgeHelper.enable(this, null, 3);
      super.onCreate(savedInstanceState);
      this.binding = ActivityCrashReportBinding.inflate(this.getLayoutInflater(), null, false);
      this.setContentView(this.binding.root);
      ActivityCrashReportBinding ui = this.binding;
      View contentView = ui.contentView;
      View controlsView = ui.controlsView;
      int contentStart = contentView.getPaddingStart();
      int contentTop = contentView.getPaddingTop();
      int contentEnd = contentView.getPaddingEnd();
      int contentBottom = contentView.getPaddingBottom();
      int controlsStart = controlsView.getPaddingStart();
      int controlsTop = controlsView.getPaddingTop();
      int controlsEnd = controlsView.getPaddingEnd();
      int controlsBottom = controlsView.getPaddingBottom();
      PaddingInsetsListener contentListener = new PaddingInsetsListener(contentStart, contentTop, contentEnd, contentBottom, 0);
      WeakHashMap viewTags = ViewCompatRegistry.tags;
      ViewInsetsHelper.setOnApplyWindowInsetsListener(contentView, contentListener);
      ViewInsetsHelper.setOnApplyWindowInsetsListener(controlsView, new PaddingInsetsListener(controlsStart, controlsTop, controlsEnd, controlsBottom, 1));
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
         text = FileReading.readText(reportFile);
      } else {
         text = null;
      }

      if (text == null) {
         text = "";
      }

      this.reportText = text;
      String messageLabel = "Message:";
      LineIterator lines = new LineIterator(text);
      String messageLine = null;
      while (lines.hasNext()) {
         String line = (String) lines.next();
         if (StringPrefixUtils.startsWith(line, messageLabel, false)) {
            messageLine = line;
            break;
         }
      }

      String defaultMessage = "A technical report was created with the information needed to investigate the problem.";
      String message = defaultMessage;
      if (messageLine != null) {
         String found = StringsKt.trim(StringsKt.substringAfter(messageLine, messageLabel)).toString();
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
         List labels = CompatUtils.listOf(new String[]{"Report Time:", "App Version:", "Thread:", "Exception:", "Message:", "Android:", "Model:"});
         String report = this.reportText;
         IndexIterable reportLines = new IndexIterable(report, 4);
         Dispatcher2 labelFilter = new Dispatcher2(labels, 6);
         summary = SequenceUtils.joinToString(new FilteredIterable(reportLines, true, labelFilter), "\n");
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
      List<Button> buttons = CompatUtils.listOf(new Button[]{ui.copyButton, ui.restartButton, ui.bugReportButton, ui.shareButton});
      FocusChangeListener focusListener = new FocusChangeListener(buttons, 1);

      for (Button button : buttons) {
         button.setOnFocusChangeListener(focusListener);
      }

      ui = this.binding;
      ui.copyButton.setSelected(true);
      ui = this.binding;
      ui.copyButton.post(new IndexedRunnable(this, 12));
   }
}
