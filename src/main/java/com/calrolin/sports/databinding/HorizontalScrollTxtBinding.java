/*
 * Wraps the horizontal_scroll_txt layout, whose root must itself be a TextView. The binding has no
 * child lookups and stores nothing.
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

public final class HorizontalScrollTxtBinding implements Component {
  public HorizontalScrollTxtBinding() {
  }

  @NonNull
  public static HorizontalScrollTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalScrollTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_scroll_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalScrollTxtBinding bind(@NonNull View rootView) {
    // With no IDs to search, the only check before the root cast is for a null root, which is
    // reported under the name rootView.
    if (rootView == null) {
      ErrorReporter.fail("rootView");
      return null;
    }
    // Verifies the root view type.
    TextView root = (TextView) rootView;
    // The cast above throws ClassCastException for any root that is not a TextView.
    return new HorizontalScrollTxtBinding();
  }
}
