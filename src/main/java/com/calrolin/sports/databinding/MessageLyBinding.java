/*
 * Holds references to the message_ly layout: a card root and the message text view found inside
 * it. inflate builds the layout and hands the root to bind, which looks up message_txt, fails if
 * it is absent and otherwise stores both views.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrolin.sports.R;
import com.calrolin.sports.Utf8SafeTextView;
import com.google.android.material.card.MaterialCardView;

import unnamed.Component;
import unnamed.ExceptionUtils;
import unnamed.ThrowHelper;

public final class MessageLyBinding implements Component {
  public final MaterialCardView rootView;

  /**
   * Required child with ID message_txt; it is never null in a binding that bind returns.
   */
  public final Utf8SafeTextView messageTxt;

  public MessageLyBinding(MaterialCardView rootView,
      Utf8SafeTextView messageTxt) {
    this.rootView = rootView;
    this.messageTxt = messageTxt;
  }

  public static MessageLyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MessageLyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_ly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageLyBinding bind(View rootView) {
    MaterialCardView view = (MaterialCardView) rootView;
    Utf8SafeTextView messageTxt = ExceptionUtils.findChildView(rootView, R.id.message_txt);
    if (messageTxt == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.message_txt)));
      return null;
    }

    // The stored root is the same view cast to MaterialCardView, so the layout's root must be a
    // card or the cast throws ClassCastException.
    return new MessageLyBinding((MaterialCardView) rootView, messageTxt);
  }
}
