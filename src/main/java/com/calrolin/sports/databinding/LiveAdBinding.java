/*
 * Inflates or wraps the live_ad layout and checks that it contains the ad_live_container child.
 * Both inflate overloads end in bind, so every path runs that check, and the returned binding
 * carries no view references.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calrolin.sports.R;
import com.google.android.material.card.MaterialCardView;

import unnamed.Component;
import unnamed.ExceptionUtils;
import unnamed.ThrowHelper;

public final class LiveAdBinding implements Component {

  public static LiveAdBinding bind(View rootView) {
    // A missing container is reported through ThrowHelper.fail with the package-qualified resource
    // name, one ending in :id/ad_live_container; if fail returns, bind yields null.
    LinearLayout adLiveContainer = ExceptionUtils.findChildView(rootView, R.id.ad_live_container);
    if (adLiveContainer == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.ad_live_container)));
      return null;
    }

    MaterialCardView view = (MaterialCardView) rootView;
    return new LiveAdBinding();
  }

  public static LiveAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiveAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
