/*
 * Wraps the list_item layout, whose root must be a TextView, in a binding with no fields. bind
 * only rejects a null root and checks the root type.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrolin.sports.R;

import unnamed.Component;
import unnamed.ErrorReporter;

public final class ListItemBinding implements Component {
  public ListItemBinding() {
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; addView does that when attachToParent is true, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      ErrorReporter.fail("rootView");
      return null;
    }
    // Verifies the root view type.
    TextView root = (TextView) rootView;
    return new ListItemBinding();
  }
}
