/*
 * Binds the switch_ly layout, whose root is a LinearLayout, and returns a binding without view
 * fields; inflate always ends in bind.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calrolin.sports.R;

import unnamed.Component;
import unnamed.ThrowHelper;

public final class SwitchLyBinding implements Component {

  public static SwitchLyBinding bind(View rootView) {
    // A null root is the only explicit check; the message passed to ThrowHelper.fail is just the
    // parameter name, rootView.
    if (rootView == null) {
      ThrowHelper.fail("rootView");
      return null;
    }

    LinearLayout view = (LinearLayout) rootView;
    return new SwitchLyBinding();
  }

  public static SwitchLyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SwitchLyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.switch_ly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
