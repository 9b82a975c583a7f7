/*
 * Checks that the sponsor_ly layout contains sponsor_image and returns a binding with no view
 * references. Both inflate overloads inflate the layout and delegate to bind, so the image check
 * runs on every path.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrolin.sports.R;

import unnamed.Component;
import unnamed.ExceptionUtils;
import unnamed.ThrowHelper;

public final class SponsorLyBinding implements Component {

  public static SponsorLyBinding bind(View rootView) {
    // This is the only required child; if it is absent, the error names it by its full resource
    // name, and bind returns null if fail returns.
    ImageView sponsorImage = ExceptionUtils.findChildView(rootView, R.id.sponsor_image);
    if (sponsorImage == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.sponsor_image)));
      return null;
    }

    ConstraintLayout view = (ConstraintLayout) rootView;
    return new SponsorLyBinding();
  }

  public static SponsorLyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SponsorLyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sponsor_ly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
