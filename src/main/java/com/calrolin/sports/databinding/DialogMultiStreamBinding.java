/*
 * Turns the dialog_multi_stream layout into typed view references. inflate builds the tree, adds
 * it to a parent if asked, and hands the root to bind. bind finds four children by id and keeps
 * three of them, along with the root, in final fields. A lookup that yields null ends bind and
 * reports that id's resource name.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrolin.sports.R;

import unnamed.ExceptionUtils;
import unnamed.BindingUtils;
import unnamed.Component;

public final class DialogMultiStreamBinding implements Component {
  public final ConstraintLayout rootView;

  public final LinearLayout cancelBtn;

  public final ImageView dialogLogo;

  public final LinearLayout streamsContainer;

  public DialogMultiStreamBinding(ConstraintLayout rootView,
      LinearLayout cancelBtn, ImageView dialogLogo,
      LinearLayout streamsContainer) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.dialogLogo = dialogLogo;
    this.streamsContainer = streamsContainer;
  }

  public static DialogMultiStreamBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  public static DialogMultiStreamBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false and addView does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_multi_stream, parent, false);
    if (attachToParent) {
       parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMultiStreamBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that came back null,
    // which is the first such view in this order.
    missingId: {
      id = R.id.cancel_btn;
      LinearLayout cancelBtn = ExceptionUtils.findRequiredView(rootView, R.id.cancel_btn);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_logo;
      ImageView dialogLogo = ExceptionUtils.findRequiredView(rootView, R.id.dialog_logo);
      if (dialogLogo == null) {
        break missingId;
      }

      // header must be present for bind to succeed, though no field keeps it.
      id = R.id.header;
      LinearLayout header = ExceptionUtils.findRequiredView(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.streams_container;
      LinearLayout streamsContainer = ExceptionUtils.findRequiredView(rootView, R.id.streams_container);
      if (streamsContainer == null) {
        break missingId;
      }

      return new DialogMultiStreamBinding((ConstraintLayout) rootView, cancelBtn, dialogLogo,
          streamsContainer);
    }
    BindingUtils.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
