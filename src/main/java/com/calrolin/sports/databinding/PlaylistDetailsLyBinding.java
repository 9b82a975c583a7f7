/*
 * Exposes the views of the playlist_details_ly layout: title and path inputs, the path input's
 * container, a title label, a divider, and cancel, close, delete and save controls. inflate builds
 * the ConstraintLayout root and passes it to bind, which looks up thirteen IDs in a fixed order
 * and stops at the first missing one. Three of those IDs are checked for presence but not stored,
 * so the layout must still contain them for bind to succeed.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrolin.sports.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.Component;
import unnamed.ExceptionUtils;
import unnamed.ThrowHelper;

public final class PlaylistDetailsLyBinding implements Component {
  public final ConstraintLayout rootView;

  /**
   * A LinearLayout rather than a Button, as are deleteBtn and saveBtn; code using it gets only
   * LinearLayout and View methods.
   */
  public final LinearLayout cancelBtn;

  public final ImageView closeBtn;

  public final LinearLayout deleteBtn;

  public final View dividerLine;

  /**
   * Kept separately from pathInput; bind looks each one up by its own ID rather than reading the
   * edit text from this container.
   */
  public final TextInputLayout pathContainer;

  public final TextInputEditText pathInput;

  public final LinearLayout saveBtn;

  public final TextView saveLabel;

  public final TextInputEditText titleInput;

  public final TextView titleTv;

  /**
   * Stores the views as given, without checks; bind is the path that guarantees none of the ten is
   * null.
   */
  public PlaylistDetailsLyBinding(ConstraintLayout rootView,
      LinearLayout cancelBtn, ImageView closeBtn,
      LinearLayout deleteBtn, View dividerLine,
      TextInputLayout pathContainer, TextInputEditText pathInput,
      LinearLayout saveBtn, TextView saveLabel,
      TextInputEditText titleInput, TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.closeBtn = closeBtn;
    this.deleteBtn = deleteBtn;
    this.dividerLine = dividerLine;
    this.pathContainer = pathContainer;
    this.pathInput = pathInput;
    this.saveBtn = saveBtn;
    this.saveLabel = saveLabel;
    this.titleInput = titleInput;
    this.titleTv = titleTv;
  }

  public static PlaylistDetailsLyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlaylistDetailsLyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent, and bind needs
    // that root to find children and to cast it.
    View root = inflater.inflate(R.layout.playlist_details_ly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the IDs alphabetically, from buttons_layout to title_tv; if both delete_btn and
   * save_label are missing, the message names delete_btn, since the method returns after the first
   * failure.
   */
  public static PlaylistDetailsLyBinding bind(View rootView) {
    // buttons_layout is required but kept in no field; if it is absent, binding still stops.
    LinearLayout buttonsLayout = ExceptionUtils.findChildView(rootView, R.id.buttons_layout);
    if (buttonsLayout == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.buttons_layout)));
      return null;
    }

    LinearLayout cancelBtn = ExceptionUtils.findChildView(rootView, R.id.cancel_btn);
    if (cancelBtn == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.cancel_btn)));
      return null;
    }

    ImageView closeBtn = ExceptionUtils.findChildView(rootView, R.id.close_btn);
    if (closeBtn == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.close_btn)));
      return null;
    }

    LinearLayout deleteBtn = ExceptionUtils.findChildView(rootView, R.id.delete_btn);
    if (deleteBtn == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.delete_btn)));
      return null;
    }

    // Typed as a plain View, so the divider can be any view class in the layout.
    View dividerLine = ExceptionUtils.findChildView(rootView, R.id.divider_line);
    if (dividerLine == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.divider_line)));
      return null;
    }

    // Like buttons_layout, icon_tile and inputs_scroll are presence checks only; the binding
    // exposes no field for either.
    FrameLayout iconTile = ExceptionUtils.findChildView(rootView, R.id.icon_tile);
    if (iconTile == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.icon_tile)));
      return null;
    }

    ScrollView inputsScroll = ExceptionUtils.findChildView(rootView, R.id.inputs_scroll);
    if (inputsScroll == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.inputs_scroll)));
      return null;
    }

    TextInputLayout pathContainer = ExceptionUtils.findChildView(rootView, R.id.path_container);
    if (pathContainer == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.path_container)));
      return null;
    }

    TextInputEditText pathInput = ExceptionUtils.findChildView(rootView, R.id.path_input);
    if (pathInput == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.path_input)));
      return null;
    }

    LinearLayout saveBtn = ExceptionUtils.findChildView(rootView, R.id.save_btn);
    if (saveBtn == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.save_btn)));
      return null;
    }

    TextView saveLabel = ExceptionUtils.findChildView(rootView, R.id.save_label);
    if (saveLabel == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.save_label)));
      return null;
    }

    // titleInput and pathInput share the TextInputEditText type, so swapping their IDs in the
    // layout would not fail here but would swap the fields.
    TextInputEditText titleInput = ExceptionUtils.findChildView(rootView, R.id.title_input);
    if (titleInput == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.title_input)));
      return null;
    }

    TextView titleTv = ExceptionUtils.findChildView(rootView, R.id.title_tv);
    if (titleTv == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.title_tv)));
      return null;
    }

    // The root must be a ConstraintLayout or the cast throws ClassCastException; the arguments
    // follow the constructor's parameter order, which matches the field order.
    return new PlaylistDetailsLyBinding((ConstraintLayout) rootView, cancelBtn, closeBtn,
        deleteBtn, dividerLine, pathContainer, pathInput, saveBtn, saveLabel, titleInput, titleTv);
  }
}
