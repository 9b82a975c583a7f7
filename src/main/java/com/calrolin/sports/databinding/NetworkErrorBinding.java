/*
 * Binds the network_error panel's four buttons into typed fields. bind looks them up in order
 * (exit, retry, Wi-Fi, wireless), casts the root to LinearLayout and builds the binding only if
 * all four exist. ActivitySplashBinding reaches this code through bind on the included panel's
 * root.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrolin.sports.R;

import unnamed.Component;
import unnamed.ExceptionUtils;
import unnamed.ThrowHelper;

/**
 * Holds the views of network_error, the splash screen's offline panel. Its buttons match the
 * SplashButtonListener actions: 0 exit, 1 retry, 2 Wi-Fi settings, 3 wireless settings.
 */
public final class NetworkErrorBinding implements Component {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button exitButton;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final Button wifiButton;

  @NonNull
  public final Button wirelessButton;

  public NetworkErrorBinding(@NonNull LinearLayout root, @NonNull Button exitButton,
      @NonNull Button retryButton, @NonNull Button wifiButton, @NonNull Button wirelessButton) {
    this.root = root;
    this.exitButton = exitButton;
    this.retryButton = retryButton;
    this.wifiButton = wifiButton;
    this.wirelessButton = wirelessButton;
  }

  @NonNull
  public static NetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the panel's root. Attaching happens
    // through addView, which needs a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkErrorBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so a break leaves it on the first button that was not found.
    int id;
    missingId: {
      id = R.id.exit_button;
      Button exitButton = ExceptionUtils.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ExceptionUtils.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.wifi_button;
      Button wifiButton = ExceptionUtils.findChildViewById(rootView, id);
      if (wifiButton == null) {
        break missingId;
      }

      id = R.id.wireless_button;
      Button wirelessButton = ExceptionUtils.findChildViewById(rootView, id);
      if (wirelessButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new NetworkErrorBinding((LinearLayout) rootView, exitButton, retryButton,
          wifiButton, wirelessButton);
    }
    // Reached only after a break. getResourceName gives the package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
