/*
 * Binds activity_splash's animation and the included network_error panel into typed fields. bind
 * looks up the animation first, then the panel's root. It binds the panel through
 * NetworkErrorBinding.bind, so the panel's four buttons are checked too, and it casts the root to
 * FrameLayout.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.calrolin.sports.R;

import unnamed.Component;
import unnamed.ExceptionUtils;
import unnamed.ThrowHelper;

/**
 * Holds the views of activity_splash: the start animation and the included network error panel.
 */
public final class ActivitySplashBinding implements Component {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final NetworkErrorBinding networkError;

  public ActivitySplashBinding(@NonNull FrameLayout root,
      @NonNull LottieAnimationView animationView, @NonNull NetworkErrorBinding networkError) {
    this.root = root;
    this.animationView = animationView;
    this.networkError = networkError;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the return is this layout's root. attachToParent adds it
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the first view not
    // found.
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ExceptionUtils.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.network_error;
      View networkError = ExceptionUtils.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }
      // A missing button in the panel is reported by NetworkErrorBinding.bind with that button's
      // id, not by this method.
      NetworkErrorBinding binding_networkError = NetworkErrorBinding.bind(networkError);

      return new ActivitySplashBinding((FrameLayout) rootView, animationView,
          binding_networkError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
