/*
 * Wraps an inflated dialog layout with typed references to its child views. Either inflate
 * overload builds the view tree from R.layout.track_selection_dialog and hands it to bind. bind
 * looks up each required child by ID in a fixed order and constructs the binding only if every one
 * is present. Three looked-up views (actionsRow, dialogContent, titleText) must exist but are not
 * kept as fields. On the first missing ID, bind stops and reports that ID's resource name through
 * BindingErrors.missingView.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrolin.sports.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import unnamed.BindingErrors;
import unnamed.Component;
import unnamed.ExceptionUtils;

public final class TrackSelectionDialogBinding implements Component {
  /**
   * Root of the inflated tree; bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View tabsDivider;

  @NonNull
  public final FrameLayout trackContent;

  @NonNull
  public final TabLayout trackTabs;

  public TrackSelectionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull MaterialButton cancelButton,
      @NonNull View dividerView, @NonNull FrameLayout iconContainer,
      @NonNull TextView subtitleText, @NonNull View tabsDivider,
      @NonNull FrameLayout trackContent, @NonNull TabLayout trackTabs) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.dividerView = dividerView;
    this.iconContainer = iconContainer;
    this.subtitleText = subtitleText;
    this.tabsDivider = tabsDivider;
    this.trackContent = trackContent;
    this.trackTabs = trackTabs;
  }

  @NonNull
  public static TrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done separately below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.track_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackSelectionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, then breaks out of this labeled block on null, so
    // after the block id names the first missing view. For example, if actionsRow and applyButton
    // are found but cancelButton is not, id holds R.id.cancelButton and the later lookups never
    // run.
    missingId: {
      id = R.id.actionsRow;
      LinearLayout actionsRow = ExceptionUtils.findViewById(rootView, R.id.actionsRow);
      if (actionsRow == null) {
        break missingId;
      }

      id = R.id.applyButton;
      MaterialButton applyButton = ExceptionUtils.findViewById(rootView, R.id.applyButton);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ExceptionUtils.findViewById(rootView, R.id.cancelButton);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialogContent;
      ConstraintLayout dialogContent = ExceptionUtils.findViewById(rootView, R.id.dialogContent);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ExceptionUtils.findViewById(rootView, R.id.dividerView);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      FrameLayout iconContainer = ExceptionUtils.findViewById(rootView, R.id.iconContainer);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ExceptionUtils.findViewById(rootView, R.id.subtitleText);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tabsDivider;
      View tabsDivider = ExceptionUtils.findViewById(rootView, R.id.tabsDivider);
      if (tabsDivider == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ExceptionUtils.findViewById(rootView, R.id.titleText);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.trackContent;
      FrameLayout trackContent = ExceptionUtils.findViewById(rootView, R.id.trackContent);
      if (trackContent == null) {
        break missingId;
      }

      id = R.id.trackTabs;
      TabLayout trackTabs = ExceptionUtils.findViewById(rootView, R.id.trackTabs);
      if (trackTabs == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new TrackSelectionDialogBinding((ConstraintLayout) rootView, applyButton, cancelButton,
          dividerView, iconContainer, subtitleText, tabsDivider, trackContent, trackTabs);
    }
    // Turns the numeric ID into its full resource name so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.missingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
