/*
 * Binding for the adapter_track layout, whose root must be a TextView; the returned object holds
 * no view fields, so bind only checks that the root is non-null and of that type.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrolin.sports.R;

import unnamed.Checks;
import unnamed.Component;

public final class AdapterTrackBinding implements Component {
  @NonNull
  public static AdapterTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTrackBinding bind(@NonNull View rootView) {
    // A null root is reported through Checks.fail with the text "rootView" and null is returned
    // before the cast is reached.
    if (rootView == null) {
      Checks.fail("rootView");
      return null;
    }

    // The root of this layout must be a TextView.
    TextView textRoot = (TextView) rootView;
    return new AdapterTrackBinding();
  }
}
