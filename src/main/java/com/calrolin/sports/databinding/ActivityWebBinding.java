/*
 * Builds a typed holder for the views of the activity_web layout: inflate creates the layout root
 * without attaching it, optionally adds it to a parent, and hands it to bind, which looks up seven
 * child views by ID in a fixed order. Each found view ends up in a public final field, with the
 * error section wrapped in its own ErrorLayoutBinding. The first ID that finds nothing stops the
 * lookups and is reported by its resource name through Checks.fail.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrolin.sports.R;

import unnamed.Checks;
import unnamed.Component;
import unnamed.ExceptionUtils;

public final class ActivityWebBinding implements Component {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FrameLayout closeButton;

  /**
   * Nested binding made by ErrorLayoutBinding.bind from the view with ID error_ly_web, not the raw
   * view itself.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final WebView webView;

  public ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull FrameLayout closeButton, @NonNull ErrorLayoutBinding errorLayout,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView timeText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.errorLayout = errorLayout;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.timeText = timeText;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, the value bind needs,
    // whether or not it is attached next; a true attachToParent with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.back_btn;
      // ExceptionUtils.findChildView is given the root and this ID; a null result counts as
      // missing and jumps past the return to the error lines below.
      ImageButton backButton = ExceptionUtils.findChildView(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_btn;
      FrameLayout closeButton = ExceptionUtils.findChildView(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.error_ly_web;
      View errorLayout = ExceptionUtils.findChildView(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);

      id = R.id.pb_web;
      ProgressBar progressBar = ExceptionUtils.findChildView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swipeRefresh = ExceptionUtils.findChildView(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ExceptionUtils.findChildView(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.web;
      WebView webView = ExceptionUtils.findChildView(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebBinding((ConstraintLayout) rootView, backButton, closeButton,
          binding_errorLayout, progressBar, swipeRefresh, timeText, webView);
    }
    // Reached only by a break, so id still holds the failed lookup; for example, with back_btn
    // found and close_btn absent, id is R.id.close_btn and getResourceName gives a name of the
    // form package:id/close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
