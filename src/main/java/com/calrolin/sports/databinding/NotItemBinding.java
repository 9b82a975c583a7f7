/*
 * Wraps the not_item card layout and exposes four child views: content, date, read and title.
 * inflate creates the card and delegates to bind, which looks up each child in turn and stops at
 * the first one missing. A binding that bind returns therefore has all four fields set.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrolin.sports.R;
import com.google.android.material.card.MaterialCardView;

import unnamed.Component;
import unnamed.ExceptionUtils;
import unnamed.ThrowHelper;

public final class NotItemBinding implements Component {
  public final MaterialCardView rootView;

  public final TextView content;

  public final TextView date;

  /**
   * Typed as a plain View rather than a TextView, so callers can use only View methods on it, such
   * as visibility, without a cast.
   */
  public final View read;

  public final TextView title;

  public NotItemBinding(MaterialCardView rootView, TextView content,
      TextView date, View read, TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.read = read;
    this.title = title;
  }

  public static NotItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NotItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.not_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order content, date, read, title; if both date and title are missing, only
   * date is reported, because the method returns right after the first failure.
   */
  public static NotItemBinding bind(View rootView) {
    TextView content = ExceptionUtils.findChildView(rootView, R.id.content);
    if (content == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.content)));
      return null;
    }

    TextView date = ExceptionUtils.findChildView(rootView, R.id.date);
    if (date == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.date)));
      return null;
    }

    MaterialCardView view = (MaterialCardView) rootView;
    View read = ExceptionUtils.findChildView(rootView, R.id.read);
    if (read == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.read)));
      return null;
    }

    TextView title = ExceptionUtils.findChildView(rootView, R.id.title);
    if (title == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.title)));
      return null;
    }

    // Requires the root to be a MaterialCardView; any other root type makes the cast throw
    // ClassCastException.
    return new NotItemBinding((MaterialCardView) rootView, content, date, read, title);
  }
}
