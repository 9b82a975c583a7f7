package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calrolin.sports.R;

import unnamed.BindingUtils;
import unnamed.Component;
import unnamed.ExceptionUtils;

/**
 * Binding for activity_crash_report: the report texts in contentView and the four buttons in
 * controlsView.
 */
public final class ActivityCrashReportBinding implements Component {
  public final LinearLayout root;

  public final ScrollView contentView;

  public final LinearLayout controlsView;

  public final TextView titleView;

  public final TextView messageView;

  public final TextView summaryView;

  public final TextView reportView;

  public final Button restartButton;

  public final Button copyButton;

  public final Button bugReportButton;

  public final Button shareButton;

  public ActivityCrashReportBinding(LinearLayout root, ScrollView contentView,
      LinearLayout controlsView, TextView titleView, TextView messageView, TextView summaryView,
      TextView reportView, Button restartButton, Button copyButton, Button bugReportButton,
      Button shareButton) {
    this.root = root;
    this.contentView = contentView;
    this.controlsView = controlsView;
    this.titleView = titleView;
    this.messageView = messageView;
    this.summaryView = summaryView;
    this.reportView = reportView;
    this.restartButton = restartButton;
    this.copyButton = copyButton;
    this.bugReportButton = bugReportButton;
    this.shareButton = shareButton;
  }

  public static ActivityCrashReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crash_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCrashReportBinding bind(View rootView) {
    int[] ids = {R.id.content_view, R.id.controls_view, R.id.title_view, R.id.message_view,
        R.id.summary_view, R.id.report_view, R.id.restart_button, R.id.copy_button,
        R.id.bug_report_button, R.id.share_button};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ExceptionUtils.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        BindingUtils.throwMissingView("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
        return null;
      }
    }
    return new ActivityCrashReportBinding((LinearLayout) rootView, (ScrollView) views[0],
        (LinearLayout) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4],
        (TextView) views[5], (Button) views[6], (Button) views[7], (Button) views[8],
        (Button) views[9]);
  }
}
