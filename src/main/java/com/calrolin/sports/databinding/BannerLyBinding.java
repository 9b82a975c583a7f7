/*
 * Binds the banner_ly layout, whose root is a MaterialCardView holding one LinearLayout found
 * under ad_native. bind casts the root first and then looks up that single child, reporting a
 * missing ID by resource name through Checks.fail.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrolin.sports.R;
import com.google.android.material.card.MaterialCardView;

import unnamed.Checks;
import unnamed.Component;
import unnamed.ExceptionUtils;

public final class BannerLyBinding implements Component {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final LinearLayout nativeAdContainer;

  public BannerLyBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout nativeAdContainer) {
    this.rootView = rootView;
    this.nativeAdContainer = nativeAdContainer;
  }

  @NonNull
  public static BannerLyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerLyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_ly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerLyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before ad_native is searched; the same cast is repeated for the
      // constructor.
      MaterialCardView view = (MaterialCardView) rootView;

      id = R.id.ad_native;
      // nativeAdContainer holds the ad_native LinearLayout; a null result breaks to the error
      // lines with id set to R.id.ad_native.
      LinearLayout nativeAdContainer = ExceptionUtils.findChildView(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      return new BannerLyBinding((MaterialCardView) rootView, nativeAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
