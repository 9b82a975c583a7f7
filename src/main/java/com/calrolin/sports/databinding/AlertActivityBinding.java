/*
 * Inflates the alert_activity layout and checks that it contains the four views deviceInfoText,
 * exitButton, messageText and titleText, in that order, and that its root is a ConstraintLayout.
 * The binding it returns stores none of them, so callers get no view references from it; a missing
 * ID is reported by resource name through Checks.fail.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrolin.sports.R;
import com.google.android.material.button.MaterialButton;

import unnamed.Checks;
import unnamed.Component;
import unnamed.ExceptionUtils;

public final class AlertActivityBinding implements Component {
  public AlertActivityBinding() {
  }

  @NonNull
  public static AlertActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the layout's own root, which bind then inspects;
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.alert_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.deviceInfoText;
      TextView deviceInfoText = ExceptionUtils.findChildView(rootView, id);
      if (deviceInfoText == null) {
        break missingId;
      }

      id = R.id.exitButton;
      MaterialButton exitButton = ExceptionUtils.findChildView(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ExceptionUtils.findChildView(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ExceptionUtils.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a missing ID is reported before a
      // wrong root type shows up as a ClassCastException.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;
      return new AlertActivityBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
