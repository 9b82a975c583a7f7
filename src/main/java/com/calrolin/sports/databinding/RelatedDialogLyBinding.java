/*
 * Binds the related_dialog_ly layout: a ConstraintLayout with a close button and a RecyclerView of
 * related channels. inflate builds the layout and delegates to bind, which requires close_btn,
 * related_channels and textView in that order and stores only the first two.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calrolin.sports.R;

import unnamed.Component;
import unnamed.ExceptionUtils;
import unnamed.ThrowHelper;

public final class RelatedDialogLyBinding implements Component {
  public final ConstraintLayout rootView;

  public final ImageButton closeBtn;

  /**
   * RecyclerView found by related_channels; nothing in this class sets its adapter or layout
   * manager, so the caller must supply both before it shows items.
   */
  public final RecyclerView relatedChannels;

  public RelatedDialogLyBinding(ConstraintLayout rootView,
      ImageButton closeBtn, RecyclerView relatedChannels) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.relatedChannels = relatedChannels;
  }

  public static RelatedDialogLyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RelatedDialogLyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.related_dialog_ly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RelatedDialogLyBinding bind(View rootView) {
    ImageButton closeBtn = ExceptionUtils.findChildView(rootView, R.id.close_btn);
    if (closeBtn == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.close_btn)));
      return null;
    }

    RecyclerView relatedChannels = ExceptionUtils.findChildView(rootView, R.id.related_channels);
    if (relatedChannels == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.related_channels)));
      return null;
    }

    // textView must be present for bind to succeed, even though the binding keeps no field for it;
    // without it in the layout, every bind fails with its resource name.
    TextView textView = ExceptionUtils.findChildView(rootView, R.id.textView);
    if (textView == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.textView)));
      return null;
    }

    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new RelatedDialogLyBinding((ConstraintLayout) rootView, closeBtn, relatedChannels);
  }
}
