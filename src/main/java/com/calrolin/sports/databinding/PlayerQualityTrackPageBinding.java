/*
 * Checks the player_quality_track_page layout, a scroll view root holding a media3
 * TrackSelectionView, and returns a binding that keeps no view references. Both inflate overloads
 * reach bind, so the check for quality_track_selection_view applies to every way of building this
 * binding.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.media3.ui.TrackSelectionView;

import com.calrolin.sports.R;

import unnamed.Component;
import unnamed.ExceptionUtils;
import unnamed.ThrowHelper;

public final class PlayerQualityTrackPageBinding implements Component {

  public static PlayerQualityTrackPageBinding bind(View rootView) {
    // A null lookup triggers a message built with getResourceName, which gives the
    // package-qualified name ending in :id/quality_track_selection_view rather than the raw
    // integer ID.
    TrackSelectionView qualityTrackSelectionView = ExceptionUtils.findChildView(rootView, R.id.quality_track_selection_view);
    if (qualityTrackSelectionView == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.quality_track_selection_view)));
      return null;
    }

    ScrollView view = (ScrollView) rootView;
    return new PlayerQualityTrackPageBinding();
  }

  public static PlayerQualityTrackPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlayerQualityTrackPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_quality_track_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
