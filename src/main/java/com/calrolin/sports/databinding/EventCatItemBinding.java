/*
 * Binds the event_cat_item layout, a MaterialCardView root holding a count text view and an image
 * view. inflate creates the tree and attaches it if asked, and bind resolves both children or
 * reports the one that is missing.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrolin.sports.R;
import com.google.android.material.card.MaterialCardView;

import unnamed.ExceptionUtils;
import unnamed.BindingUtils;
import unnamed.Component;

public final class EventCatItemBinding implements Component {
  public final MaterialCardView rootView;

  public final TextView catItemCount;

  public final ImageView eventCatImage;

  public EventCatItemBinding(MaterialCardView rootView, TextView catItemCount,
      ImageView eventCatImage) {
    this.rootView = rootView;
    this.catItemCount = catItemCount;
    this.eventCatImage = eventCatImage;
  }

  public static EventCatItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  public static EventCatItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes the addView call below fail, so supply a parent
    // whenever attaching.
    View root = inflater.inflate(R.layout.event_cat_item, parent, false);
    if (attachToParent) {
       parent.addView(root);
    }
    return bind(root);
  }

  public static EventCatItemBinding bind(View rootView) {
    int id;
    missingId: {
      // The count view is looked up first, so if both children are absent the message names
      // cat_item_count.
      id = R.id.cat_item_count;
      TextView catItemCount = ExceptionUtils.findRequiredView(rootView, R.id.cat_item_count);
      if (catItemCount == null) {
        break missingId;
      }

      id = R.id.event_cat_image;
      ImageView eventCatImage = ExceptionUtils.findRequiredView(rootView, R.id.event_cat_image);
      if (eventCatImage == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a MaterialCardView.
      return new EventCatItemBinding((MaterialCardView) rootView, catItemCount, eventCatImage);
    }
    BindingUtils.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
