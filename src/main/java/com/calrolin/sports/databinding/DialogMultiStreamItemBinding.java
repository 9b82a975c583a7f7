/*
 * Binds the dialog_multi_stream_item layout, a LinearLayout root with three required children.
 * inflate creates the tree and defers to bind, which looks up each child in turn. bind either
 * returns a binding holding all four views or reports the first id it finds missing.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrolin.sports.R;

import unnamed.ExceptionUtils;
import unnamed.BindingUtils;
import unnamed.Component;

public final class DialogMultiStreamItemBinding implements Component {
  public final LinearLayout rootView;

  public final TextView hdBadge;

  public final ImageView streamLogo;

  public final TextView streamName;

  public DialogMultiStreamItemBinding(LinearLayout rootView, TextView hdBadge,
      ImageView streamLogo, TextView streamName) {
    this.rootView = rootView;
    this.hdBadge = hdBadge;
    this.streamLogo = streamLogo;
    this.streamName = streamName;
  }

  /**
   * With no parent, the inflated root is neither attached nor given layout parameters from a
   * container.
   */
  public static DialogMultiStreamItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  public static DialogMultiStreamItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_multi_stream_item, parent, false);
    if (attachToParent) {
       parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMultiStreamItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.hd_badge;
      TextView hdBadge = ExceptionUtils.findRequiredView(rootView, R.id.hd_badge);
      if (hdBadge == null) {
        break missingId;
      }

      id = R.id.stream_logo;
      ImageView streamLogo = ExceptionUtils.findRequiredView(rootView, R.id.stream_logo);
      if (streamLogo == null) {
        break missingId;
      }

      id = R.id.stream_name;
      TextView streamName = ExceptionUtils.findRequiredView(rootView, R.id.stream_name);
      if (streamName == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast requires the root to be a
      // LinearLayout.
      return new DialogMultiStreamItemBinding((LinearLayout) rootView, hdBadge, streamLogo,
          streamName);
    }
    // Builds the message from the resource name of the id that failed; if throwMissingView
    // returns, bind returns null.
    BindingUtils.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
