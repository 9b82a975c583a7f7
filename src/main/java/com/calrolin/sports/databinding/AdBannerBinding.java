/*
 * Binds the ad_banner layout: bind finds the single container child by id and casts the root to
 * FrameLayout. ActivityPlayerBinding calls bind on the included banner's root, so a missing
 * container stops the player binding as well.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrolin.sports.R;

import unnamed.Component;
import unnamed.ExceptionUtils;
import unnamed.ThrowHelper;

/**
 * Holds the views of ad_banner, included in activity_player: the banner frame and the
 * LinearLayout a banner is placed in.
 */
public final class AdBannerBinding implements Component {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout container;

  public AdBannerBinding(@NonNull FrameLayout root, @NonNull LinearLayout container) {
    this.root = root;
    this.container = container;
  }

  @NonNull
  public static AdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here. Attaching is a separate addView that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBannerBinding bind(@NonNull View rootView) {
    // With one child there is no labeled block, so a null container goes straight to the report
    // with its full resource name.
    int id = R.id.container;
    LinearLayout container = ExceptionUtils.findChildViewById(rootView, id);
    if (container == null) {
      String missingId = rootView.getResources().getResourceName(id);
      ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
      return null;
    }
    // A root that is not a FrameLayout fails this cast with ClassCastException.
    return new AdBannerBinding((FrameLayout) rootView, container);
  }
}
