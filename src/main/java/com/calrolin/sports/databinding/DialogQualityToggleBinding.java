/*
 * Binds the dialog_quality_toggle layout, a LinearLayout root with nine required children, among
 * them a spinner, a switch and several text and image views. inflate creates the tree, attaches it
 * to the given parent only on request, and calls bind. bind finds the nine children in a fixed
 * order, stops at the first that is null, and stores every one of them in final fields. The
 * reported failure names a single id, so a layout missing several views shows only the earliest in
 * that order.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.calrolin.sports.R;

import unnamed.ExceptionUtils;
import unnamed.BindingUtils;
import unnamed.Component;

public final class DialogQualityToggleBinding implements Component {
  public final LinearLayout rootView;

  public final LinearLayout closeAction;

  public final ImageView closeBtn;

  public final LinearLayout countContainer;

  public final Spinner countSpinner;

  public final ImageView icon;

  public final TextView msgTv;

  public final SwitchCompat switchToggle;

  public final TextView titleTv;

  public final TextView toggleLabel;

  public DialogQualityToggleBinding(LinearLayout rootView,
      LinearLayout closeAction, ImageView closeBtn,
      LinearLayout countContainer, Spinner countSpinner,
      ImageView icon, TextView msgTv, SwitchCompat switchToggle,
      TextView titleTv, TextView toggleLabel) {
    this.rootView = rootView;
    this.closeAction = closeAction;
    this.closeBtn = closeBtn;
    this.countContainer = countContainer;
    this.countSpinner = countSpinner;
    this.icon = icon;
    this.msgTv = msgTv;
    this.switchToggle = switchToggle;
    this.titleTv = titleTv;
    this.toggleLabel = toggleLabel;
  }

  public static DialogQualityToggleBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  public static DialogQualityToggleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets a non-null parent supply layout parameters for the
    // root, while attachment stays under this method's control.
    View root = inflater.inflate(R.layout.dialog_quality_toggle, parent, false);
    if (attachToParent) {
       // A null parent with attachToParent true fails at this call.
       parent.addView(root);
    }
    return bind(root);
  }

  public static DialogQualityToggleBinding bind(View rootView) {
    int id;
    missingId: {
      // Each lookup first records its id; on null, the labelled block exits through a break that
      // skips the constructor, so no partial binding is built.
      id = R.id.close_action;
      LinearLayout closeAction = ExceptionUtils.findRequiredView(rootView, R.id.close_action);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ExceptionUtils.findRequiredView(rootView, R.id.close_btn);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.count_container;
      LinearLayout countContainer = ExceptionUtils.findRequiredView(rootView, R.id.count_container);
      if (countContainer == null) {
        break missingId;
      }

      id = R.id.count_spinner;
      Spinner countSpinner = ExceptionUtils.findRequiredView(rootView, R.id.count_spinner);
      if (countSpinner == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ExceptionUtils.findRequiredView(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      TextView msgTv = ExceptionUtils.findRequiredView(rootView, R.id.msg_tv);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.switch_toggle;
      SwitchCompat switchToggle = ExceptionUtils.findRequiredView(rootView, R.id.switch_toggle);
      if (switchToggle == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ExceptionUtils.findRequiredView(rootView, R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toggle_label;
      TextView toggleLabel = ExceptionUtils.findRequiredView(rootView, R.id.toggle_label);
      if (toggleLabel == null) {
        break missingId;
      }

      // Reached only with every lookup non-null; the root must be a LinearLayout for this cast to
      // succeed.
      return new DialogQualityToggleBinding((LinearLayout) rootView, closeAction, closeBtn,
          countContainer, countSpinner, icon, msgTv, switchToggle, titleTv, toggleLabel);
    }
    // getResourceName turns the failing numeric id into its resource name for the message.
    BindingUtils.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
