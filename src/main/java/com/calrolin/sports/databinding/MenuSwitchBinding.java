/*
 * Binds the menu_switch layout, whose root is a SwitchCompat; both inflate overloads end in bind,
 * which only guards against a null root.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.calrolin.sports.R;

import unnamed.Component;
import unnamed.ThrowHelper;

public final class MenuSwitchBinding implements Component {

  public static MenuSwitchBinding bind(View rootView) {
    if (rootView == null) {
      ThrowHelper.fail("rootView");
      return null;
    }

    SwitchCompat view = (SwitchCompat) rootView;
    return new MenuSwitchBinding();
  }

  public static MenuSwitchBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes get no container to produce layout
    // parameters, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  public static MenuSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
