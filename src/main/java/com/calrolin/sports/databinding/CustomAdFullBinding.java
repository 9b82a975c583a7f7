/*
 * Binds the custom_ad_full layout: a ConstraintLayout root with an ImageView, a Media3 PlayerView,
 * two FrameLayout buttons and a time label. bind looks them up in the order ad_img, ad_player,
 * close_btn, skip_btn, tv_time, stopping at the first missing one and naming it through
 * Checks.fail; the root is cast only once all five are found.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.calrolin.sports.R;

import unnamed.Checks;
import unnamed.Component;
import unnamed.ExceptionUtils;

public final class CustomAdFullBinding implements Component {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView adImage;

  /**
   * Media3 PlayerView from ad_player; this binding only holds it and attaches no player.
   */
  @NonNull
  public final PlayerView adPlayer;

  /**
   * closeButton and skipButton are FrameLayouts, not Button widgets, from close_btn and skip_btn.
   */
  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final FrameLayout skipButton;

  @NonNull
  public final TextView timeText;

  public CustomAdFullBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adImage,
      @NonNull PlayerView adPlayer, @NonNull FrameLayout closeButton,
      @NonNull FrameLayout skipButton, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.adPlayer = adPlayer;
    this.closeButton = closeButton;
    this.skipButton = skipButton;
    this.timeText = timeText;
  }

  @NonNull
  public static CustomAdFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAdFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_ad_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAdFullBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ad_img;
      ImageView adImage = ExceptionUtils.findChildView(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_player;
      PlayerView adPlayer = ExceptionUtils.findChildView(rootView, id);
      if (adPlayer == null) {
        break missingId;
      }

      // R.id.close_btn and R.id.tv_time are the same constants ActivityWebBinding looks up; which
      // view is found depends on the rootView passed in.
      id = R.id.close_btn;
      FrameLayout closeButton = ExceptionUtils.findChildView(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      FrameLayout skipButton = ExceptionUtils.findChildView(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ExceptionUtils.findChildView(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every lookup
      // has succeeded.
      return new CustomAdFullBinding((ConstraintLayout) rootView, adImage, adPlayer, closeButton,
          skipButton, timeText);
    }
    // id is the ID of the first failed lookup; for example, with ad_img and ad_player found but no
    // close_btn, the message names close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
