/*
 * Gives typed access to the controls of the fragment_update layout: close, later, manage and web
 * buttons, a message text, and a download area with a progress bar and two progress texts. inflate
 * builds the tree, and bind resolves ten IDs in a fixed order. It builds the binding only when all
 * of them exist and the root is a ConstraintLayout. The first missing ID ends the search, and its
 * resource name is passed to ErrorReporter.fail, so callers get either a complete binding or a
 * failure report.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrolin.sports.R;

import unnamed.Component;
import unnamed.ErrorReporter;
import unnamed.ViewFinder;

public final class FragmentUpdateBinding implements Component {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final Button laterButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView progressPercentText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final Button updateManageButton;

  @NonNull
  public final Button webButton;

  public FragmentUpdateBinding(@NonNull ImageButton closeButton,
      @NonNull LinearLayout downloadLayout, @NonNull ProgressBar downloadProgress,
      @NonNull Button laterButton, @NonNull TextView messageText,
      @NonNull TextView progressPercentText, @NonNull TextView progressText,
      @NonNull Button updateManageButton, @NonNull Button webButton) {
    this.closeButton = closeButton;
    this.downloadLayout = downloadLayout;
    this.downloadProgress = downloadProgress;
    this.laterButton = laterButton;
    this.messageText = messageText;
    this.progressPercentText = progressPercentText;
    this.progressText = progressText;
    this.updateManageButton = updateManageButton;
    this.webButton = webButton;
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added with addView only when it is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after any break, it identifies the missing view. For
    // example, with the first nine views found and web_btn absent, it holds R.id.web_btn.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageButton closeButton = (ImageButton) ViewFinder.findById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.download_layout;
      LinearLayout downloadLayout = (LinearLayout) ViewFinder.findById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.download_progress;
      ProgressBar downloadProgress = (ProgressBar) ViewFinder.findById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.later_btn;
      Button laterButton = (Button) ViewFinder.findById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.message_txt_update;
      TextView messageText = (TextView) ViewFinder.findById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.progress_percent;
      TextView progressPercentText = (TextView) ViewFinder.findById(rootView, id);
      if (progressPercentText == null) {
        break missingId;
      }

      id = R.id.progress_txt;
      TextView progressText = (TextView) ViewFinder.findById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // update_ly must exist for bind to succeed, and a null here ends the search like any other
      // required view.
      id = R.id.update_ly;
      LinearLayout updateLy = (LinearLayout) ViewFinder.findById(rootView, id);
      if (updateLy == null) {
        break missingId;
      }

      id = R.id.update_manage_btn;
      Button updateManageButton = (Button) ViewFinder.findById(rootView, id);
      if (updateManageButton == null) {
        break missingId;
      }

      id = R.id.web_btn;
      Button webButton = (Button) ViewFinder.findById(rootView, id);
      if (webButton == null) {
        break missingId;
      }

      // Verifies the root view type.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // Argument order must match the constructor's parameter order. Several parameters share a
      // type (three Buttons and three TextViews), so a swap would still compile.
      return new FragmentUpdateBinding(closeButton, downloadLayout,
          downloadProgress, laterButton, messageText, progressPercentText, progressText,
          updateManageButton, webButton);
    }
    // getResourceName gives the package:type/entry form of the ID, such as
    // com.calrolin.sports:id/web_btn, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
