/*
 * Inflates the track-selection dialog layout and checks its shape. bind requires
 * exo_track_selection_view beneath the root and requires the root itself to be a ScrollView. The
 * binding it returns holds no view references, so a non-null result only confirms that these
 * checks passed.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.vending.helpers.TrackSelectionView;
import com.calrolin.sports.R;

import unnamed.BindingUtils;
import unnamed.Component;
import unnamed.ExceptionUtils;

public final class ExoTrackSelectionDialogBinding implements Component{
  @Nullable
  public static ExoTrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters; attaching is done by hand
    // below, and that step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.exo_track_selection_dialog, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ExoTrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static ExoTrackSelectionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exo_track_selection_view;
      TrackSelectionView exoTrackSelectionView = ExceptionUtils.findChildViewById(rootView, id);
      if (exoTrackSelectionView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ScrollView.
      ScrollView scrollView = (ScrollView) rootView;
      return new ExoTrackSelectionDialogBinding();
    }
    BindingUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
