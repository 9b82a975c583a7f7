/*
 * Produces a binding for the live_anim layout, whose root is a Lottie animation view; inflate
 * builds the view and then calls bind, which checks only for a null root.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.calrolin.sports.R;

import unnamed.Component;
import unnamed.ThrowHelper;

public final class LiveAnimBinding implements Component {

  public static LiveAnimBinding bind(View rootView) {
    // There is no child ID lookup here, and the failure message is just the parameter name rather
    // than a resource name.
    if (rootView == null) {
      ThrowHelper.fail("rootView");
      return null;
    }

    LottieAnimationView view = (LottieAnimationView) rootView;
    return new LiveAnimBinding();
  }

  public static LiveAnimBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiveAnimBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
