/*
 * Binds the media_btn layout, whose root is a media route button, and returns a binding that holds
 * no view; inflate creates the root and delegates to bind.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.mediarouter.app.MediaRouteButton;

import com.calrolin.sports.R;

import unnamed.Component;
import unnamed.ThrowHelper;

public final class MediaBtnBinding implements Component {

  public static MediaBtnBinding bind(View rootView) {
    if (rootView == null) {
      ThrowHelper.fail("rootView");
      return null;
    }

    MediaRouteButton view = (MediaRouteButton) rootView;
    return new MediaBtnBinding();
  }

  public static MediaBtnBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MediaBtnBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.media_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
