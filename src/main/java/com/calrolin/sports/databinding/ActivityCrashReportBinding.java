/*
 * Binds the crash report screen's views to typed fields, so the screen can fill them and wire them
 * up without its own lookups. inflate builds activity_crash_report and hands the root to bind.
 * bind finds each child by id in a fixed order, casts the root to LinearLayout and stores
 * everything in final fields. A binding is built only once all ten child views are found; the
 * first missing id is reported by its resource name.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrolin.sports.R;

import unnamed.Component;
import unnamed.ExceptionUtils;
import unnamed.ThrowHelper;

/**
 * Holds the views of activity_crash_report: a scrolling report (contentView) above a panel of
 * four buttons (controlsView).
 */
public final class ActivityCrashReportBinding implements Component {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button bugReportButton;

  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final LinearLayout controlsView;

  @NonNull
  public final Button copyButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView reportView;

  @NonNull
  public final Button restartButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView titleView;

  public ActivityCrashReportBinding(@NonNull LinearLayout root, @NonNull Button bugReportButton,
      @NonNull ScrollView contentView, @NonNull LinearLayout controlsView,
      @NonNull Button copyButton, @NonNull TextView messageView, @NonNull TextView reportView,
      @NonNull Button restartButton, @NonNull Button shareButton, @NonNull TextView summaryView,
      @NonNull TextView titleView) {
    this.root = root;
    this.bugReportButton = bugReportButton;
    this.contentView = contentView;
    this.controlsView = controlsView;
    this.copyButton = copyButton;
    this.messageView = messageView;
    this.reportView = reportView;
    this.restartButton = restartButton;
    this.shareButton = shareButton;
    this.summaryView = summaryView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityCrashReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrashReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root rather than the
    // parent. When attachToParent is set, the root is added by hand, and that needs a non-null
    // parent. The parent is still passed so that the root's layout params are made for it.
    View root = inflater.inflate(R.layout.activity_crash_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrashReportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before it searches. A null result breaks out of this block with id still
    // naming that view, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.bug_report_button;
      Button bugReportButton = ExceptionUtils.findChildViewById(rootView, id);
      if (bugReportButton == null) {
        break missingId;
      }

      id = R.id.content_view;
      ScrollView contentView = ExceptionUtils.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.controls_view;
      LinearLayout controlsView = ExceptionUtils.findChildViewById(rootView, id);
      if (controlsView == null) {
        break missingId;
      }

      id = R.id.copy_button;
      Button copyButton = ExceptionUtils.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ExceptionUtils.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.report_view;
      TextView reportView = ExceptionUtils.findChildViewById(rootView, id);
      if (reportView == null) {
        break missingId;
      }

      id = R.id.restart_button;
      Button restartButton = ExceptionUtils.findChildViewById(rootView, id);
      if (restartButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ExceptionUtils.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.summary_view;
      TextView summaryView = ExceptionUtils.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ExceptionUtils.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityCrashReportBinding((LinearLayout) rootView, bugReportButton, contentView,
          controlsView, copyButton, messageView, reportView, restartButton, shareButton,
          summaryView, titleView);
    }
    // getResourceName gives the full package:type/entry name, so the message names the exact view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
